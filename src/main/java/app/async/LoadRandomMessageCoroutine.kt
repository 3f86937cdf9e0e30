/*
 * Opens the message at a list position by reading the item from the fragment's data holder and
 * passing its Id to openMessage.
 */
package app.async

import com.garvolor.mersal.frg.RandomMessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail
import config.RemoteConfig as MessageLoader

class LoadRandomMessageCoroutine(
    private val fragment: RandomMessagesFragment,
    private val position: Int
) {
    suspend operator fun invoke() {
        // Returns quietly when the fragment has no activity.
        val activity = fragment.activity ?: return
        val msgDetail = fragment.dataHolder.getItem(position) as StatusMessageDetail
        MessageLoader.openMessage(activity, msgDetail.Id)
    }
}
