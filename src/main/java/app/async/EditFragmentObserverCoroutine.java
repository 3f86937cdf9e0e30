/*
 * Coroutine body that subscribes the edit screen to its view model's current DrawStyle. It
 * registers an EditFragmentLambda with code 0 as the observer, so each emitted style is applied to
 * the editor and to the undo and redo buttons. The observer is bound to the view's lifecycle
 * owner, so it is dropped when that view is destroyed and does not outlive it.
 */
package app.async;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.MiscHelpersKt;
import com.garvolor.mersal.data.DrawStyle;
import com.garvolor.mersal.frg.EditFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EditFragmentObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFragment fragment;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditFragmentObserverCoroutine(fragment, continuation);
    }

    public EditFragmentObserverCoroutine(EditFragment editFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditFragmentObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MiscHelpersKt.throwOnFailure(obj);
        EditFragment editFragment = fragment;
        LiveData<DrawStyle> liveData = editFragment.getViewModel().getCurrent();
        LifecycleOwner viewLifecycleOwner = editFragment.getViewLifecycleOwner();
        EditFragmentLambda editFragmentLambda = new EditFragmentLambda(editFragment, 0);
        // Each run adds a new observer, so running this twice on the same view would apply each
        // style twice.
        liveData.observe(viewLifecycleOwner, editFragmentLambda::invoke);
        return Unit.INSTANCE;
    }
}
