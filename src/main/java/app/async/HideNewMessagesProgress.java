/*
 * Coroutine body that hides the progress bar of the new-messages screen. It gets the binding from
 * the fragment and skips the work when the binding is null. It catches any Throwable raised on the
 * way, so once the resume check passes, the body completes with Unit.
 */
package app.async;

import android.widget.ProgressBar;

import com.garvolor.mersal.databinding.FragmentNewMessagesBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.garvolor.mersal.frg.NewMessagesFragment;

public final class HideNewMessagesProgress extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A failed resume value is rethrown here, before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        NewMessagesFragment newMessagesFragment = this.fragment;
        try {
            FragmentNewMessagesBinding binding = newMessagesFragment.getBinding();
            // A null binding means there is no view to update, so nothing happens; the 8 below is
            // View.GONE.
            if (binding != null) {
                Intrinsics.checkNotNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(8);
            }
        } catch (Throwable th) {
            // Errors caught here are not rethrown; the body returns Unit either way.
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
