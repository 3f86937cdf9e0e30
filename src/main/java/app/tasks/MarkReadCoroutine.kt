/*
 * Reads the adapter item at position, which must be a StatusMessageDetail or the cast throws, and
 * hands its id with the host to MessageActions.markRead.
 */
package app.tasks

import app.host.FragmentHost
import app.messages.MessageActions
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail

class MarkReadCoroutine(
    private val host: FragmentHost,
    private val messagesFragment: MessagesFragment,
    private val position: Int,
) {
    suspend fun run() {
        val dataItem = messagesFragment.messagesAdapter.getDataItem(position) as StatusMessageDetail
        val id = dataItem.id
        MessageActions.markRead(host, id)
    }
}
