/*
 * Hides the cats fragment's progress bar when run. create pairs a copy with a new continuation,
 * and invoke runs that copy at once and returns Unit.
 */
package app.tasks;

import android.widget.ProgressBar;

import com.garvolor.mersal.activities.CatsFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class CatsProgressHider extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CatsFragment fragment;

    public CatsProgressHider(CatsFragment catsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = catsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CatsProgressHider(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CatsProgressHider catsProgressHider = (CatsProgressHider) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        catsProgressHider.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The binding is read at run time, so if the view is already gone it is null and
        // checkNotNull throws. The catch then prints the trace instead of failing the coroutine.
        try {
            com.garvolor.mersal.databinding.FragmentCatsBinding binding = this.fragment.binding;
            // 8 is the value of View.GONE, so the bar is hidden and stops taking layout space.
            Intrinsics.checkNotNull(binding);
            ((ProgressBar) binding.progressBar).setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
