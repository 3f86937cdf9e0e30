package b1

import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.FavMessagesFragment

/** FavMessagesFragment's list observer (kind 11): hands each new list of messages to the adapter. */
class ObserverFactory(private val fragment: FavMessagesFragment, @JvmField val kind: Int) : (List<StatusMessageDetail>) -> Unit {
    override fun invoke(messages: List<StatusMessageDetail>) {
        // Each emission replaces the whole list given to the adapter, and nothing is merged here.
        fragment.dataHolder.submitList(messages)
    }
}
