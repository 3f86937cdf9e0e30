/*
 * Coroutine body that reacts to an emitted ListTypeFactory value by asking the HomeActivity to run
 * its startup check. create makes a new instance for the same activity and stores the emitted
 * value in event; invoke runs the body once on that new instance. The body acts only when the
 * value's name is checked against "Available", remote config reports the activity as active and
 * its initFlag is set.
 */
package app.tasks;

import app.network.ListTypeFactory;
import com.garvolor.mersal.activities.HomeActivity;
import common.RemoteConfig;

public final class AvailableStatusCoroutine
extends nc.i_2
implements tc.p_2 {
    /**
     * Set by create to the emitted value; invokeSuspend casts it to ListTypeFactory, so any other
     * type throws ClassCastException.
     */
    public Object event;
    public final HomeActivity activity;

    public AvailableStatusCoroutine(HomeActivity homeActivity, lc.e_2 continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final lc.e_2 create(Object object, lc.e_2 continuation) {
        AvailableStatusCoroutine coroutine = new AvailableStatusCoroutine(this.activity, continuation);
        coroutine.event = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each emission gets its own instance, so event on this instance is never overwritten.
        AvailableStatusCoroutine coroutine = (AvailableStatusCoroutine) this.create((ListTypeFactory) object, (lc.e_2) continuation);
        hc.l_2 unit = hc.l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        mc.a_2 coroutineSingletons = mc.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(object);
        if (r8.a1_2.d(((ListTypeFactory) this.event).name(), "Available")) {
            HomeActivity homeActivity = this.activity;
            // Both conditions must hold: an "Available" value arriving before initFlag is set does
            // not start the check.
            if (RemoteConfig.isActive(homeActivity) && homeActivity.initFlag.get()) {
                homeActivity.launchStartupCheck();
            }
        }
        return hc.l_2.a;
    }
}
