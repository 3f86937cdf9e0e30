/*
 * Coroutine body that puts input focus on the edit screen's message editor and then tries to show
 * the soft keyboard for it. create builds a fresh instance holding the same fragment, and
 * invokeSuspend runs straight through without suspending.
 */
package app.async;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.garvolor.mersal.frg.EditFragment;

import binding.EditBinding;
import coroutine.Continuation;
import coroutinescope.CoroutineScope;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import stdlib.Unit;
import suspend.SuspendLambda;
import util.Checks;
import util.FlowUtils;

public final class EditFragmentFocusCoroutine extends SuspendLambda implements Function2 {
    public final EditFragment fragment;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditFragmentFocusCoroutine(fragment, continuation);
    }

    public EditFragmentFocusCoroutine(EditFragment editFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditFragmentFocusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        EditFragment editFragment = fragment;
        EditBinding editBinding = editFragment.binding;
        Checks.checkNotNull(editBinding);
        // This first binding access sits outside the try, unlike the keyboard step below, so its
        // checks are not absorbed.
        editBinding.msgEditor.requestFocus();
        Context context = editFragment.getContext();
        // Without a context, as when the fragment is not attached, focus is still requested but no
        // keyboard is shown.
        if (context != null) {
            // Failures while showing the keyboard are swallowed, so the focus change stays in
            // place.
            try {
                EditBinding editBinding2 = editFragment.binding;
                Checks.checkNotNull(editBinding2);
                TextInputEditText msgEditor = editBinding2.msgEditor;
                Checks.checkNotNullExpressionValue(msgEditor, "msgEditor");
                FlowUtils.showKeyboard(context, msgEditor);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
