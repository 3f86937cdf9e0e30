package app.tasks;

import android.widget.ProgressBar;

import com.garvolor.mersal.activities.CatsFragment;

import dd.CoroutineScope;
import hc.Unit;
import mc.CoroutineSingletons;
import r8.Intrinsics;

/**
 * Hides the fragment's progress bar by setting it to View.GONE (8).
 */
public final class CatsProgressHider extends nc.SuspendLambda implements tc.Function2 {
    public final CatsFragment fragment;

    public CatsProgressHider(CatsFragment catsFragment, lc.Continuation continuation) {
        super(2, continuation);
        this.fragment = catsFragment;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        return new CatsProgressHider(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CatsProgressHider catsProgressHider = (CatsProgressHider) create((CoroutineScope) obj, (lc.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        catsProgressHider.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        // Once the fragment's view is gone, binding is null and the check throws. That exception
        // is printed and ignored, so a late run changes nothing.
        try {
            g3.FragmentCatsBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ProgressBar) binding.progressBar).setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
