/*
 * Returns the instant activity to the home screen as a coroutine body, by making one call to
 * returnHome with no suspension. Each call to create yields a new instance tied to the same
 * activity, and invoke runs that instance's body at once with Unit as input.
 */
package app.tasks;

import com.garvolor.mersal.activities.InstantActivity;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class InstantRefreshCoroutine extends SuspendLambda implements Function2 {
    public final InstantActivity activity;

    public InstantRefreshCoroutine(InstantActivity instantActivity, Continuation<? super InstantRefreshCoroutine> continuation) {
        super(2, continuation);
        this.activity = instantActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstantRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstantRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        int i = InstantActivity.DEFAULT_VALUE;
        // The call goes to the activity captured at construction, which must not have been torn
        // down by the time this body runs.
        this.activity.returnHome();
        return Unit.INSTANCE;
    }
}
