/*
 * Text watcher whose callbacks at most turn the text into a String and discard it, with kind
 * choosing the callback. Kind 4 does so in afterTextChanged, kinds 0 and 5 in beforeTextChanged,
 * and kind 3 in onTextChanged. For any other kind or callback nothing runs, and no kind changes
 * the text or any outside state.
 */
package app.async;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoggingTextWatcher implements TextWatcher {
    public final int kind;

    public LoggingTextWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 4:
                String.valueOf(editable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                String.valueOf(charSequence);
                return;
            case 5:
                String.valueOf(charSequence);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 3:
                String.valueOf(charSequence);
                return;
        }
    }
}
