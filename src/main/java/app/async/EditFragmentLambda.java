/*
 * One-argument callback for the edit screen whose behaviour is picked by the int given at
 * construction. Code 0 applies an emitted DrawStyle to the editor, stores it on the fragment and
 * refreshes the undo and redo buttons from the view model's stacks. Any other code handles a back
 * press by calling finishEditing.
 */
package app.async;

import android.graphics.Typeface;

import com.garvolor.mersal.data.DrawStyle;
import com.garvolor.mersal.frg.EditFragment;

import com.garvolor.mersal.databinding.EditBinding;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EditFragmentLambda extends Lambda implements Function1 {
    /**
     * 0 means a DrawStyle update; every other value means back-press handling, and obj is then
     * cast to OnBackPressedCallback.
     */
    public final int action;
    public final EditFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = action;
        EditFragment fragment = this.fragment;
        switch (i) {
            case 0:
                DrawStyle drawStyle = (DrawStyle) obj;
                EditBinding editBinding = fragment.binding;
                Intrinsics.checkNotNull(editBinding);
                editBinding.msgEditor.setTypeface(drawStyle.getTextFont());
                // setText failures are swallowed, so the style is still stored and the buttons
                // refreshed even when the text cannot be applied.
                try {
                    EditBinding editBinding1 = fragment.binding;
                    Intrinsics.checkNotNull(editBinding1);
                    editBinding1.msgEditor.setText(drawStyle.getText());
                } catch (Exception unused) {
                }
                // Stored after the editor is updated, so fragment.drawStyle reflects the style
                // just shown in the editor.
                fragment.drawStyle = drawStyle;
                EditBinding editBinding2 = fragment.binding;
                Intrinsics.checkNotNull(editBinding2);
                // The undo and redo buttons stay enabled only while the view model has entries for
                // them.
                editBinding2.undoButton.setEnabled(!fragment.getViewModel().getUndoStack().isEmpty());
                EditBinding editBinding3 = fragment.binding;
                Intrinsics.checkNotNull(editBinding3);
                editBinding3.redoButton.setEnabled(!fragment.getViewModel().getRedoStack().isEmpty());
                return unit;
            default:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                int i2 = EditFragment.CLASS_INIT;
                fragment.finishEditing();
                return unit;
        }
    }

    public EditFragmentLambda(EditFragment editFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = editFragment;
    }
}
