/*
 * Updates the favourite flag of the message at the given adapter position, then refreshes the home
 * view model if that message was not a favourite.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.CatMessagesFragment
import app.core.HomeViewModel

class ToggleFavoriteTask(
    private val fragment: CatMessagesFragment,
    private val position: Int
) {
    suspend fun run() {
        val message = fragment.messagesAdapter.peek(position) as StatusMessageDetail
        val repository = (fragment.requireActivity().application as StatusApplication).repository
        // Passes the message's isFavorite value as read before this call, along with its id.
        repository.setFavorite(message.isFavorite, message.id)

        if (!message.isFavorite) {
            (fragment.viewModel.value as HomeViewModel).refresh()
        }
    }
}
