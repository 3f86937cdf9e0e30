package app.async;

import androidx.lifecycle.z0_2;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.frg.EditFragment;

import coroutine.Continuation;
import coroutinescope.CoroutineScope;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import hosting.ViewLifecycleOwner;
import observers.ObserverAdapter;
import stdlib.Unit;
import suspend.SuspendLambda;

/**
 * Runs once without suspending. It hands currentStyle, the view lifecycle owner and a
 * style-applying EditFragmentLambda to the observer setup.
 */
public final class EditFragmentObserverCoroutine extends SuspendLambda implements Function2 {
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
        c_2.B0(obj);
        EditFragment editFragment = fragment;
        z0_2 liveData = editFragment.getViewModel().currentStyle;
        ViewLifecycleOwner viewLifecycleOwner = editFragment.getViewLifecycleOwner();
        // Action 0 selects the branch that applies each DrawStyle to the editor.
        EditFragmentLambda editFragmentLambda = new EditFragmentLambda(editFragment, 0);
        liveData.e(viewLifecycleOwner, new ObserverAdapter(5, editFragmentLambda));
        return Unit.INSTANCE;
    }
}
