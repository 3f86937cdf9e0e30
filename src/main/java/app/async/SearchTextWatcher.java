/*
 * Text watcher for the search field. The before and after callbacks do nothing, and onTextChanged
 * reads the field's current text instead of the sequence passed in, then tests it for emptiness
 * against the fragment's searchActive flag.
 */
package app.async;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.garvolor.mersal.frg.SearchMessagesFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final TextInputEditText editText;
    public final SearchMessagesFragment fragment;

    public SearchTextWatcher(TextInputEditText textInputEditText, SearchMessagesFragment searchMessagesFragment) {
        this.editText = textInputEditText;
        this.fragment = searchMessagesFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Editable text = this.editText.getText();
        // A null Editable gives a null Boolean and the check on the next line throws, so the field
        // must return non-null text.
        Boolean valueOf = text != null ? Boolean.valueOf(text.length() == 0) : null;
        Intrinsics.checkNotNull(valueOf);
        if (valueOf.booleanValue() && this.fragment.searchActive) {
        }
    }
}
