/*
 * Flips the favourite flag of the message at a list position, saves it through the application
 * repository and refreshes that row. Any exception, including a failed cast, is swallowed
 * silently.
 */
package app.tasks

import app.core.HomeViewModel
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail

class ToggleFavoriteCoroutine(
    private val position: Int,
    private val messagesFragment: MessagesFragment,
) {
    suspend fun run() {
        try {
            val dataItem = messagesFragment.messagesAdapter.getDataItem(position) as StatusMessageDetail
            if (messagesFragment.activity == null) return
            val application = messagesFragment.requireActivity().application as StatusApplication
            // setFavorite receives the flag as it was before the flip. The interaction is counted
            // only when a message becomes a favourite.
            application.repository.setFavorite(dataItem.IsFavorite, dataItem.Id)
            if (!dataItem.IsFavorite) {
                val value = messagesFragment.viewModel.value
                (value as HomeViewModel).countInteraction()
            }
            dataItem.IsFavorite = !dataItem.IsFavorite
            messagesFragment.messagesAdapter.notifyItemChanged(position, dataItem)
        } catch (ex: Exception) {
        }
    }
}
