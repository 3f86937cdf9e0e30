/*
 * Handles the keyboard's search action on the search field. It hides the soft keyboard, shows the
 * progress indicator, clears the results list and reattaches the adapter, then starts
 * searchMessages with the typed text.
 */
package app.async

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.garvolor.mersal.frg.SearchMessagesFragment

class SearchEditorActionListener(
    private val searchText: TextInputEditText,
    private val fragment: SearchMessagesFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        var handled = false
        val adapter = fragment.adapter

        // Only IME_ACTION_SEARCH is consumed. Returning false for other actions lets the system
        // apply its default behavior.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                val query = v.text.toString()

                // إخفاء الكيبورد
                val imm =
                    fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager

                imm.hideSoftInputFromWindow(
                    searchText.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )

                fragment.binding!!.progress.visibility = View.VISIBLE

                // Submitting an empty list clears the previous results before the new search fills
                // the list.
                adapter.submitList(emptyList())
                fragment.binding!!.recycler.adapter = adapter

                fragment.searchMessages(query)


            } catch (_: Exception) {

            }

            handled = true
        }

        return handled
    }




}
