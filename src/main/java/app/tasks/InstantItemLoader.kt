/*
 * Loads an item's detail by passing the id string unparsed, as text.
 */
package app.tasks

import com.garvolor.mersal.activities.InstantActivity

class InstantItemLoader(private val activity: InstantActivity, private val itemId: String) {
    suspend fun run() = InstantActivity.loadDetailByText(activity, itemId)
}
