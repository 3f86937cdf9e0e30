package app.async;

import android.graphics.Typeface;

import com.garvolor.mersal.data.DrawStyle;
import com.garvolor.mersal.frg.EditFragment;

import binding.EditBinding;
import component.OnBackPressedCallback;
import functions.Function1;
import lambda.Lambda;
import stdlib.Unit;
import util.Checks;

/**
 * Holds two callbacks. Action 0 applies a DrawStyle to the editor; any other value handles a back
 * press.
 */
public final class EditFragmentLambda extends Lambda implements Function1 {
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
                Checks.checkNotNull(editBinding);
                editBinding.msgEditor.setTypeface(drawStyle.getTextFont());
                // An error while setting the text is ignored, so the style is still stored and the
                // controls below are still updated.
                try {
                    EditBinding editBinding1 = fragment.binding;
                    Checks.checkNotNull(editBinding1);
                    editBinding1.msgEditor.setText(drawStyle.getText());
                } catch (Exception unused) {
                }
                // The style is stored only after its typeface and text have been applied.
                fragment.drawStyle = drawStyle;
                EditBinding editBinding2 = fragment.binding;
                Checks.checkNotNull(editBinding2);
                // The style name and spacing controls stay enabled only while the view model has
                // entries for them.
                editBinding2.styleNameTv.setEnabled(!fragment.getViewModel().styleNames.isEmpty());
                EditBinding editBinding3 = fragment.binding;
                Checks.checkNotNull(editBinding3);
                editBinding3.spaceTv.setEnabled(!fragment.getViewModel().spaces.isEmpty());
                return unit;
            default:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Checks.checkNotNullParameter(addCallback, "$this$addCallback");
                int i2 = EditFragment.CLASS_INIT;
                // The back press is delegated to the fragment.
                fragment.handleBackPressed();
                return unit;
        }
    }

    public EditFragmentLambda(EditFragment editFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = editFragment;
    }
}
