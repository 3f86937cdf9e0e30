/*
 * Coroutine body that calls NewPostFragment.createPost for the fragment it was built with, without
 * suspending. create copies the fragment into a fresh instance, and invoke builds one and runs it
 * at once with Unit as the resumed value.
 */
package app.async;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.frg.NewPostFragment;

import coroutine.Continuation;
import coroutinescope.CoroutineScope;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import stdlib.Unit;
import suspend.SuspendLambda;

public final class NewPostLoadCoroutine extends SuspendLambda implements Function2 {
    public final NewPostFragment fragment;

    public NewPostLoadCoroutine(NewPostFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewPostLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NewPostLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        // Any exception from createPost is not caught here and ends the coroutine with that
        // failure.
        NewPostFragment.createPost(this.fragment);
        return Unit.INSTANCE;
    }
}
