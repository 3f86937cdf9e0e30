/*
 * Writes the post's current favourite flag to the application repository, then reloads view-model
 * state when the post is no longer a favourite.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.NewMessagesFragment

suspend fun NewMessagesFragment.FavToggleNotifyTask(position: Int) {
        val post = dataHolder.getItem(position) as StatusMessageDetail
        (requireActivity().application as StatusApplication).repository
            .setFavorite(post.IsFavorite, post.Id)

        if (!post.IsFavorite) {
            viewModel.loadState()
        }
    }
