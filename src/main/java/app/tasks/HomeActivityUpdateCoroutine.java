/*
 * Asks the home activity to show its no-connection dialog when run. create ties a copy to a new
 * continuation, and invoke runs that copy at once and returns Unit, since nothing here suspends.
 */
package app.tasks;

import com.garvolor.mersal.activities.HomeActivity;

import dd.CoroutineScope;
import hc.Unit;
import mc.CoroutineSingletons;

public final class HomeActivityUpdateCoroutine extends nc.SuspendLambda implements tc.Function2 {
    public final HomeActivity activity;

    public HomeActivityUpdateCoroutine(HomeActivity homeActivity, lc.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        return new HomeActivityUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeActivityUpdateCoroutine homeActivityUpdateCoroutine = (HomeActivityUpdateCoroutine) create((CoroutineScope) obj, (lc.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeActivityUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        int i = HomeActivity.defaultMode;
        // The activity's state is not checked first, so the call is made even while the activity
        // is finishing.
        this.activity.showNoConnectionDialog();
        return Unit.INSTANCE;
    }
}
