/*
 * Loads an item's detail by numeric id, parsing the string first. Non-numeric ids throw.
 */
package app.tasks

import com.garvolor.mersal.activities.InstantActivity

class InstantItemUpdater(private val activity: InstantActivity, private val itemId: String) {
    suspend fun run() = InstantActivity.loadDetailById(activity, Integer.parseInt(itemId))
}
