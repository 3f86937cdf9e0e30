/*
 * Coroutine body with no work of its own. invokeSuspend rethrows a failed resume value through
 * ResultKt.throwOnFailure, else returns Unit in one step. create makes a fresh instance for the
 * continuation and ignores its first argument, and invoke runs that instance right away.
 */
package app.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IdleCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleCoroutineAlt(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Arity is always 2 for the copy, independent of this instance's arity.
        return new IdleCoroutineAlt(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((IdleCoroutineAlt) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
