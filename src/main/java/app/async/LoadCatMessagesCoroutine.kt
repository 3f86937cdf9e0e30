/*
 * Streams the category's messages into the fragment. collectLatest cancels a showMessages call
 * that is still running when newer data arrives.
 */
package app.async

import com.garvolor.mersal.frg.CatMessagesFragment
import kotlinx.coroutines.flow.collectLatest

class LoadCatMessagesCoroutine(
    private val fragment: CatMessagesFragment
) {
    suspend operator fun invoke() {
        try {
            fragment.viewModel.value.messagesFlow.collectLatest {
                fragment.showMessages(it)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
