/*
 * Suspend lambda whose invokeSuspend only hands the resume result to c_2.B0 and returns Unit. Each
 * invoke call makes a new instance via create with arity 2 and runs its body immediately, so the
 * lambda never suspends.
 */
package app.async;

import app.base.Unit;
import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.lambdas.SuspendLambda;
import app.suspension.CoroutineSingletons;

public final class UnitSuspendLambdaC extends SuspendLambda implements Function2{

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 covers the scope and continuation arguments of invoke.
        return new UnitSuspendLambdaC(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casted scope is never read by the body.
        return ((UnitSuspendLambdaC) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        return Unit.INSTANCE;
    }

    public UnitSuspendLambdaC(int i, Continuation continuation) {
        super(i, continuation);
    }
}
