/*
 * Coroutine body that passes the draw fragment's v() and an ObserverAdapter of kind 4 to e on the
 * editor view model's liveData. The ObserverAdapter wraps a DrawBitmapHandler of kind 2. create
 * copies the fragment into a fresh instance bound to the given continuation, and invoke runs that
 * copy at once with Unit as the resume value.
 */
package app.async;

import com.garvolor.mersal.frg.DrawFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import observer.ObserverAdapter;

public final class DrawFragmentLoader extends SuspendLambda implements Function2 {
    public final DrawFragment fragment;

    public DrawFragmentLoader(DrawFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DrawFragmentLoader(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // create ignores its first argument, so only the continuation differs between runs.
        return ((DrawFragmentLoader) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // COROUTINE_SUSPENDED is read but never returned, so the body finishes in a single step
        // with Unit.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        this.fragment.getEditorViewModel().liveData.e(this.fragment.v(), new ObserverAdapter(4, new DrawBitmapHandler(this.fragment, 2)));
        return Unit.INSTANCE;
    }
}
