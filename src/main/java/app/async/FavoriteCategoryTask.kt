/*
 * Reads the bookmarks for the detail's category code from the fragment's database, then hands them
 * and the detail back to the fragment on the main thread.
 */
package app.async

import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.SearchMessagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteCategoryTask(
    private val fragment: SearchMessagesFragment,
    private val detail: StatusMessageDetail
) {
    suspend fun run() {
        val database = fragment.database
        // favorite is null when statusDao() returns null.
        val favorite = database.statusDao()?.getBookmarksByCategory(detail.CategoryCode)

        withContext(Dispatchers.Main) {
            fragment.updateFavoriteCategory(favorite, detail)
        }
    }
}
