/*
 * Marks the given category message as read in the application's repository, using its id together
 * with its category code.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.CatMessagesFragment

class LoadCategoryMessagesTask(
    private val fragment: CatMessagesFragment,
    private val message: StatusMessageDetail
) {
    suspend fun run() {
        val dao = (fragment.requireActivity().application as StatusApplication).repository
        dao.markAsRead(message.id, message.categoryCode)
    }
}
