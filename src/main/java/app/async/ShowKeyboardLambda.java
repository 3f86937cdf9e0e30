package app.async;

import android.content.Context;

import app.base.Unit;
import app.bindings.NewEditBinding;
import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.lambdas.SuspendLambda;
import app.support.Checks;
import app.support.FlowUtils;
import app.suspension.CoroutineSingletons;
import com.google.android.material.textfield.TextInputEditText;
import com.garvolor.mersal.frg.NewEditFragment;

/**
 * Focuses the message editor and opens the soft keyboard for it.
 */
public final class ShowKeyboardLambda extends SuspendLambda implements Function2{
    public final NewEditFragment fragment;

    public ShowKeyboardLambda(NewEditFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowKeyboardLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowKeyboardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        NewEditFragment newEditFragment = fragment;
        NewEditBinding newEditBinding = newEditFragment.binding;
        // The view must exist when this runs; a null binding throws before anything else happens.
        Checks.checkNotNull(newEditBinding);
        // Focus comes first so the keyboard attaches to the editor.
        newEditBinding.msgEditor.requestFocus();
        Context context = newEditFragment.getContext();
        // A detached fragment has no context; focus is still set but no keyboard opens.
        if (context != null) {
            try {
                NewEditBinding newEditBinding2 = newEditFragment.binding;
                Checks.checkNotNull(newEditBinding2);
                TextInputEditText textInputEditText = newEditBinding2.msgEditor;
                Checks.checkNotNullExpressionValue(textInputEditText, "msgEditor");
                // Failures while opening the keyboard are ignored.
                FlowUtils.showKeyboard(context, textInputEditText);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
