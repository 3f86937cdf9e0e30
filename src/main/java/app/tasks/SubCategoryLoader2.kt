/*
 * In a coroutine, checks whether the fragment's category has sub-categories and, if so, constructs
 * MessagesListSetup on the main thread; runCatching absorbs any exception.
 */
package app.tasks

import app.adapter.SpacingItemDecoration
import com.garvolor.mersal.activities.MessagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubCategoryLoader2(
    private val fragment: MessagesFragment,
    private val category: SpacingItemDecoration,
) {
    suspend fun load() {
        runCatching {
            val a = fragment
            // Exits without querying when the fragment has no binding, is detached or has no
            // activity.
            if (a.binding == null || a.isDetached || a.activity == null) return
            val dao = a.database.subCategoryDao()
            // Sub-categories of the current category that have a positive order
            val items = dao?.getAllSubCategories(a.args.categoryCode)
            // A null dao or empty result skips setup.
            if (!items.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    MessagesListSetup(a, category)
                }
            }
        }
    }
}
