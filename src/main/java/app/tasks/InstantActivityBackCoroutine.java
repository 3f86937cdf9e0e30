package app.tasks;

import com.garvolor.mersal.activities.InstantActivity;

import dd.CoroutineScope;
import hc.Unit;
import mc.CoroutineSingletons;

/**
 * Coroutine body that sends the activity back home. The body never suspends.
 */
public final class InstantActivityBackCoroutine extends nc.SuspendLambda implements tc.Function2 {
    public final InstantActivity activity;

    public InstantActivityBackCoroutine(InstantActivity instantActivity, lc.Continuation continuation) {
        super(2, continuation);
        this.activity = instantActivity;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        return new InstantActivityBackCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so every launch has its own continuation. Unit is
        // returned whatever the body yields.
        InstantActivityBackCoroutine instantActivityBackCoroutine = (InstantActivityBackCoroutine) create((CoroutineScope) obj, (lc.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        instantActivityBackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        int i = InstantActivity.DEFAULT_VALUE;
        this.activity.returnHome();
        return Unit.INSTANCE;
    }
}
