/*
 * Opens the message with the detail's Id through RemoteConfig, and does nothing if the fragment is
 * no longer attached to an activity.
 */
package app.async

import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.SearchMessagesFragment
import config.RemoteConfig

class MessageSearchIdTask(
    private val fragment: SearchMessagesFragment,
    private val detail: StatusMessageDetail,
) {
    suspend fun run() {
        fragment.activity?.let { activity ->
            RemoteConfig.openMessage(activity, detail.Id)
        }
    }
}
