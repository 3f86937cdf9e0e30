/*
 * Coroutine body with no work: each run returns Unit right away.
 */
package app.async;

import com.bumptech.glide.c_2;

import coroutine.Continuation;
import coroutinescope.CoroutineScope;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import stdlib.Unit;
import suspend.SuspendLambda;

public final class NoOpCoroutine2 extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, whatever value this instance was built with.
        return new NoOpCoroutine2(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Takes the arity from the caller, unlike the other coroutine bodies in this package, which
     * fix it at 2.
     */
    public NoOpCoroutine2(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        return Unit.INSTANCE;
    }
}
