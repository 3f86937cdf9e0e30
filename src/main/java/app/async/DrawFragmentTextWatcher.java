/*
 * Feeds edits of a text field back to a DrawFragment, with kind choosing the behaviour. For kind
 * 0, afterTextChanged sends the full text to the editor view model and sets the fragment's
 * hasChanges flag to whether the text is non-blank. Any other kind ignores afterTextChanged and
 * instead sets hasChanges to true on every onTextChanged.
 */
package app.async;

import android.text.Editable;
import android.text.TextWatcher;

import com.garvolor.mersal.frg.DrawFragment;

import kotlin.text.StringsKt;

public final class DrawFragmentTextWatcher implements TextWatcher {
    public final int kind;
    public final DrawFragment fragment;

    public DrawFragmentTextWatcher(DrawFragment drawFragment, int kind) {
        this.kind = kind;
        this.fragment = drawFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                DrawFragment drawFragment = this.fragment;
                // String.valueOf turns a null Editable into the text "null", and that text is what
                // the view model receives in that case.
                drawFragment.getEditorViewModel().updateText(String.valueOf(editable));
                boolean hasText = false;
                // Blank text such as "   " counts as no change, so clearing the field sets
                // hasChanges back to false.
                if (!(editable == null || StringsKt.isBlank(editable))) {
                    hasText = true;
                }
                // getAndSet is used only for its write; the previous value is discarded.
                drawFragment.hasChanges.getAndSet(hasText);
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            default:
                this.fragment.hasChanges.getAndSet(true);
                return;
        }
    }
}
