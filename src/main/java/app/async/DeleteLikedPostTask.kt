/*
 * Saves the liked post at the given list position through the repository, then removes it from the
 * adapter's list and reports the removal at that same index.
 */
package app.async

import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.LikedPostsFragment

class DeleteLikedPostTask(
    private val repository: StatusMessageRepository,
    private val fragment: LikedPostsFragment,
    private val position: Int
) {
    suspend fun run() {
        val message = fragment.adapter.items[position] as UserPost
        repository.updateMessage(message)
        fragment.adapter.items.removeAt(position)
        fragment.adapter.notifyItemRemoved(position)
    }
}
