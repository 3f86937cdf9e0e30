/*
 * Loads items for a parsed item id with the category fixed at 0. Non-numeric ids throw.
 */
package app.tasks

import com.garvolor.mersal.activities.InstantActivity

class InstantItemFetcher(private val activity: InstantActivity, private val itemId: String) {
    suspend fun run() = InstantActivity.loadItems(activity, Integer.parseInt(itemId), 0)
}
