/*
 * Coroutine body with no work that completes with Unit without suspending, unless it was resumed
 * with a failure.
 */
package app.async;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class EmptySuspendLambdaTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance of arity 2 is built for each continuation; the scope argument is not
        // kept.
        return new EmptySuspendLambdaTwo(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptySuspendLambdaTwo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held in a failed resume value, so a failure still
        // propagates instead of being turned into Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public EmptySuspendLambdaTwo(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
