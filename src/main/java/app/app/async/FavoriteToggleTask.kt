package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.SearchMessagesFragment

class FavoriteToggleTask(
    private val fragment: SearchMessagesFragment,
    private val detail: StatusMessageDetail
) {
    suspend fun run() {
        (fragment.W().application as StatusApplication).repository.updateBookmarkFavorite(detail.isFavorite, detail.id)
        // An interaction is counted only when the detail is marked favorite.
        if (detail.isFavorite) {
            fragment.homeViewModel.countInteraction()
        }
    }
}
