/*
 * Resets the category's new-message count in the database when it is above zero, then loads the
 * category's bookmarks through the fragment's database dependency. It hands the category and
 * bookmarks to CatSaveCoroutine on the main dispatcher.
 */
package app.tasks

import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.data.BookmarkModel
import com.garvolor.mersal.data.StatusMessageCategory
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.db.StatusAppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryMessageSyncer(private val category: StatusMessageCategory, private val fragment: CatsFragment) {
    suspend fun run() {
        // A failed reset of the new-message counter is ignored.
        if (category.NewCount > 0) try {
            (fragment.requireActivity().application as StatusApplication).database.statusDao()!!.resetNewCount(category.Id)
        } catch (e: Exception) {
        }
        // If the bookmark query fails, run returns early and CatSaveCoroutine never runs. A null
        // dao yields null bookmarks, which are still passed on.
        val bm: BookmarkModel? = try {
            (fragment.catsDependency as StatusAppDatabase).statusDao()?.getBookmarksByCategory(category.Id)
        } catch (e: Exception) {
            e.printStackTrace(); return
        }
        try {
            // Exceptions from CatSaveCoroutine are printed and not rethrown.
            withContext(Dispatchers.Main, CatSaveCoroutine(category, bm, fragment, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
