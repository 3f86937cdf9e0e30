/*
 * Sets the favorite state of the message at a list position through the application repository,
 * passing its IsFavorite value and Id. It then reloads the fragment's view-model state when that
 * flag reads false.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.RandomMessagesFragment

class ToggleFavoriteCoroutine(
    private val fragment: RandomMessagesFragment,
    private val position: Int
) {
    suspend operator fun invoke() {
        val msgDetail = fragment.dataHolder.getItem(position) as StatusMessageDetail
        (
                fragment.requireActivity().application as StatusApplication
                ).getRepository().setFavorite(msgDetail.IsFavorite, msgDetail.Id)
        if (!msgDetail.IsFavorite) {
            fragment.viewModel.loadState()
        }
    }
}
