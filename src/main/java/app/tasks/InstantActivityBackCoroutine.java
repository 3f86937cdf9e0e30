/*
 * Sends the instant activity back home when run. create pairs a copy with a new continuation, and
 * invoke runs that copy straight away and returns Unit.
 */
package app.tasks;

import com.garvolor.mersal.activities.InstantActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InstantActivityBackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InstantActivity activity;

    public InstantActivityBackCoroutine(InstantActivity instantActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = instantActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InstantActivityBackCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstantActivityBackCoroutine instantActivityBackCoroutine = (InstantActivityBackCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        instantActivityBackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value carries an exception, so returnHome is not
        // reached when the coroutine resumes with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = InstantActivity.DEFAULT_VALUE;
        // No check of the activity's state is made before returnHome.
        this.activity.returnHome();
        return Unit.INSTANCE;
    }
}
