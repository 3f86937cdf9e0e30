/*
 * Coroutine body that does no work. invokeSuspend rethrows a failed resume value through
 * ResultKt.throwOnFailure and otherwise completes with Unit in one step. create ignores its first
 * argument and builds a fresh instance for the continuation, which invoke runs at once.
 */
package app.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Arity 2 is fixed here, whatever arity this instance was built with.
        return new IdleCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((IdleCoroutine) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
