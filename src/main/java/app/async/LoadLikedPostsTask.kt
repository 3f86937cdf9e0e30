/*
 * Appends the repository's liked posts to the adapter's existing items, then attaches the adapter;
 * binding must be non-null, so the view must exist.
 */
package app.async

import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.frg.LikedPostsFragment

class LoadLikedPostsTask(
    private val fragment: LikedPostsFragment,
    private val repository: StatusMessageRepository
) {
    suspend fun run() {
        val items = fragment.adapter.items
        items.addAll(repository.getLikedPosts())
        fragment.binding!!.recyclerView.adapter = fragment.adapter
    }
}
