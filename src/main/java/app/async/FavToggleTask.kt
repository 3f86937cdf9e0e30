/*
 * Saves the current favourite flag of the post at a position to the application repository,
 * without reloading any view state.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.FavMessagesFragment

suspend fun FavMessagesFragment.FavToggleTask(position: Int) {
        val post = dataHolder.getItem(position) as StatusMessageDetail
        (requireActivity().application as StatusApplication).repository
            .setFavorite(post.IsFavorite, post.Id)
    }
