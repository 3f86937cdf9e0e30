package icons

import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.garvolor.mersal.frg.SearchMessagesFragment

/** The search bar's end icon: runs the search on the typed text, as the keyboard's search key does. */
class EndIconClickListener(
    private val kind: Int,
    private val searchText: TextInputEditText,
    private val fragment: SearchMessagesFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Routes through the field's editor action, so the icon and the keyboard's search key end
        // in the same handler.
        searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
}
