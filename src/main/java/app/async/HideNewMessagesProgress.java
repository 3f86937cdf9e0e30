package app.async;

import android.widget.ProgressBar;

import app.common.ContentBinding;
import app.concurrent.CoroutineScope;
import app.continuation.Continuation;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.runtime.Checks;

import com.garvolor.mersal.frg.NewMessagesFragment;

/**
 * Hides the new-messages progress bar once this coroutine runs.
 */
public final class HideNewMessagesProgress extends SuspendLambda implements Function2 {
    public final NewMessagesFragment fragment;

    public HideNewMessagesProgress(NewMessagesFragment newMessagesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = newMessagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideNewMessagesProgress(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideNewMessagesProgress) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        NewMessagesFragment newMessagesFragment = this.fragment;
        try {
            ContentBinding binding = newMessagesFragment.binding;
            // The binding is null when the view is gone; the progress bar is then left alone.
            if (binding != null) {
                Checks.checkNotNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(8);
            }
        } catch (Throwable th) {
            // Failures are wrapped as a result and discarded, so this coroutine never throws from
            // hiding the bar.
            com.bumptech.glide.c_2.r(th);
        }
        return Unit.INSTANCE;
    }
}
