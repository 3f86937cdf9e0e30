/*
 * Coroutine body that connects the draw view model's bitmap holder to the save path. It wraps a
 * variant-0 DrawBitmapHandler in a FunctionObserver and hands it, with the fragment's view
 * lifecycle owner, to that holder. create copies the fragment for each continuation, and invoke
 * runs the body once with Unit without suspending.
 */
package app.async;

import app.concurrent.CoroutineScope;
import app.continuation.Continuation;
import app.core.DrawViewModel;
import app.coroutines.SuspendLambda;
import app.fragment.FragmentViewLifecycleOwner;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.observers.FunctionObserver;

import com.garvolor.mersal.frg.DrawFragment;

public final class DrawEditsObserverCoroutine extends SuspendLambda implements Function2 {
    public final DrawFragment fragment;

    public DrawEditsObserverCoroutine(DrawFragment drawFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = drawFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DrawEditsObserverCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DrawEditsObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        int classInit = DrawFragment.CLASS_INIT;
        DrawFragment drawFragment = this.fragment;
        androidx.lifecycle.z0_2 bitmapData = ((DrawViewModel) drawFragment.viewModelLazy.getValue()).bitmap;
        // The view lifecycle owner, not the fragment itself, is what goes along with the observer.
        FragmentViewLifecycleOwner owner = drawFragment.getViewLifecycleOwner();
        // Variant 0 is the save branch, so each bitmap this handler receives is written to a file
        // and saved rather than shared.
        DrawBitmapHandler drawBitmapHandler = new DrawBitmapHandler(drawFragment, 0);
        bitmapData.e(owner, new FunctionObserver(4, drawBitmapHandler));
        return Unit.INSTANCE;
    }
}
