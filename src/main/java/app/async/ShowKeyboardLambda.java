/*
 * Coroutine body that moves focus to the edit screen's message editor and asks the input method
 * manager to show the soft keyboard for it. It has no suspension points and finishes in one
 * invokeSuspend call.
 */
package app.async;

import android.content.Context;

import kotlin.Unit;
import com.garvolor.mersal.databinding.NewEditBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.material.textfield.TextInputEditText;
import com.garvolor.mersal.frg.NewEditFragment;

public final class ShowKeyboardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewEditFragment fragment;

    public ShowKeyboardLambda(NewEditFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Each launch gets a fresh instance bound to the same fragment.
     */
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
        com.bumptech.glide.MiscHelpersKt.throwOnFailure(obj);
        NewEditFragment newEditFragment = fragment;
        NewEditBinding newEditBinding = newEditFragment.binding;
        // The binding must be non-null, so this must run while the fragment's view exists;
        // otherwise checkNotNull throws.
        Intrinsics.checkNotNull(newEditBinding);
        // Focus is requested before showSoftInput, because the input method manager only shows the
        // keyboard for a view that has focus.
        newEditBinding.msgEditor.requestFocus();
        // getContext is null once the fragment is detached. The keyboard request is then skipped,
        // although focus has already been requested.
        Context context = newEditFragment.getContext();
        if (context != null) {
            // Any exception from the system service or the binding is swallowed, so the coroutine
            // still returns Unit normally.
            try {
                NewEditBinding newEditBinding2 = newEditFragment.binding;
                Intrinsics.checkNotNull(newEditBinding2);
                TextInputEditText textInputEditText = newEditBinding2.msgEditor;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "msgEditor");
                ((android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInputEditText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
