/*
 * Fades the home activity's banner text to fully transparent, running a HomeActionRunnable on the
 * activity as the fade begins. invoke creates a fresh copy with the given continuation and runs it
 * immediately.
 */
package app.tasks;

import android.widget.TextView;

import com.garvolor.mersal.activities.HomeActivity;

import dd.CoroutineScope;
import hc.Unit;
import mc.CoroutineSingletons;
import r8.Intrinsics;

public final class HomeBannerFadeCoroutine extends nc.SuspendLambda implements tc.Function2 {
    public final HomeActivity activity;

    public HomeBannerFadeCoroutine(HomeActivity homeActivity, lc.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        return new HomeBannerFadeCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeBannerFadeCoroutine homeBannerFadeCoroutine = (HomeBannerFadeCoroutine) create((CoroutineScope) obj, (lc.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeBannerFadeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        HomeActivity homeActivity = this.activity;
        // The fade is skipped only when the activity is both destroyed and finishing; if either
        // check is false it proceeds.
        if (!homeActivity.isDestroyed() || !homeActivity.isFinishing()) {
            u8.ActivityHomeBinding binding = homeActivity.binding;
            // A binding that was never set throws UninitializedPropertyAccessException, and the
            // throw null after it is never reached. The start action runs as the animation begins,
            // before any alpha change.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding.bannerText).animate().alpha(0.0f).withStartAction(new HomeActionRunnable(homeActivity, 8)).start();
        }
        return Unit.INSTANCE;
    }
}
