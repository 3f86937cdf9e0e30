/*
 * Prepares the edit screen. It snapshots the view model's message as the original, puts its text
 * into the input and attaches the back-press handler to that input, then runs initEditor on the
 * main thread.
 */
package app.async

import com.garvolor.mersal.frg.EditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditFragmentInitCoroutine(
    private val fragment: EditFragment
) {

    suspend operator fun invoke() {
        fragment.originalMessage = fragment.viewModel.value.message.copy()
        fragment.textInput.setText(fragment.viewModel.value.message.text)
        fragment.backPressCallbackHandler().attach(fragment.textInput)

        withContext(Dispatchers.Main) {
            fragment.initEditor()
        }



    }
}
