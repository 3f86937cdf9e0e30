/*
 * Saves a detail's favorite flag through the application repository and, only when the flag is
 * set, records an interaction on the fragment's home view model.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.SearchMessagesFragment

class FavoriteToggleTask(
    private val fragment: SearchMessagesFragment,
    private val detail: StatusMessageDetail
) {
    suspend fun run() {
        (fragment.requireActivity().application as StatusApplication).repository.updateBookmarkFavorite(detail.IsFavorite, detail.Id)
        if (detail.IsFavorite) {
            fragment.homeViewModel.countInteraction()
        }
    }
}
