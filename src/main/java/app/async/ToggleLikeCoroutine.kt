/*
 * Flips the liked state of the user post at a list position. It writes the post to the repository,
 * inverts IsLiked on the in-memory item, adjusts its like count to match, and asks the adapter to
 * redraw that row.
 */
package app.async

import com.garvolor.mersal.data.UserPost as UserPostModel
import com.garvolor.mersal.frg.PostsSettingsFragment
import app.statusmessage.StatusMessageRepository

class ToggleLikeCoroutine(
    private val fragment: PostsSettingsFragment,
    private val position: Int,
    private val repository: StatusMessageRepository
) {
    suspend operator fun invoke() {
        val adapter = fragment.adapter
        // The branch reads IsLiked before the flip. A liked post, about to become unliked, goes
        // through updateMessage, and an unliked one is inserted.
        if ((adapter.items[position] as UserPostModel).IsLiked){
            repository.updateMessage((adapter.items[position] as UserPostModel))
        }else{
            repository.insertMessage((adapter.items[position] as UserPostModel))
        }

        (adapter.items[position] as UserPostModel).IsLiked =
            !(adapter.items[position] as UserPostModel).IsLiked

        if ((adapter.items[position] as UserPostModel).IsLiked) {
            (adapter.items[position] as UserPostModel).addLike() // Increase likes
        } else {
            (adapter.items[position] as UserPostModel).removeLike() // Decrease likes
        }
        // The non-null payload reaches onBindViewHolder's payload overload, where the row can be
        // updated without a full rebind.
        adapter.notifyItemChanged(position, arrayOf(adapter.items[position]))
    }
}
