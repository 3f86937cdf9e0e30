/*
 * Toggles a post's like: writes it to the store, flips IsLiked, adjusts the like count and
 * interaction counter, then refreshes the adapter row at position.
 */
package app.async

import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import app.statusmessage.StatusMessageRepository

class ToggleLikeTask(
    private val repository: UserPost,
    private val likeStore: StatusMessageRepository,
    private val fragment: PostsFragment,
    private val position: Int,
) {
    suspend fun run() {
        // The store call uses the state before the flip: a liked post is updated and an unliked
        // one is inserted.
        if (repository.IsLiked) {
            likeStore.updateMessage(repository)
        } else {
            likeStore.insertMessage(repository)
        }
        repository.IsLiked = !repository.IsLiked
        if (repository.IsLiked) {
            fragment.postsViewModel.countInteraction()
            repository.addLike()
        } else {
            repository.removeLike()
        }
        fragment.postsAdapter.notifyItemChanged(position, arrayOf(fragment.postsAdapter.items[position]))
    }
}
