/*
 * Toggles the message's favourite through RemoteConfig by Id, and nothing runs when the fragment
 * has no attached activity.
 */
package app.async

import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.NewMessagesFragment
import config.RemoteConfig

suspend fun NewMessagesFragment.NewMessageRemoveTask(position: Int) {
        activity?.let {
            val data = dataHolder.getItem(position)
            RemoteConfig.favToggleAsync(it, (data as StatusMessageDetail).Id)
        }
    }
