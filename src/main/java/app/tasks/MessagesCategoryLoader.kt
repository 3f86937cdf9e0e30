/*
 * Looks up a category by id in the app database, then runs ToolbarSetupCoroutine with it on the
 * main dispatcher.
 */
package app.tasks

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.MessagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessagesCategoryLoader(private val fragment: MessagesFragment, private val itemId: String) {
    suspend fun run() {
        // A detached fragment, a null dao or a missing category ends run without touching the
        // toolbar.
        val activity = fragment.activity ?: return
        val category = (activity.application as StatusApplication).database.statusDao()?.getCategoryById(itemId) ?: return
        withContext(Dispatchers.Main) { ToolbarSetupCoroutine(fragment, category).invoke() }
    }
}
