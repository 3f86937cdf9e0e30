/*
 * Parses the item and category strings as integers and loads the matching items. Non-numeric
 * strings throw NumberFormatException.
 */
package app.tasks

import com.garvolor.mersal.activities.InstantActivity

class InstantCategoryLoader(private val activity: InstantActivity, private val itemId: String, private val category: String) {
    suspend fun run() = InstantActivity.loadItems(activity, Integer.parseInt(itemId), Integer.parseInt(category))
}
