/*
 * Toggles the favourite of the message at a position through RemoteConfig, and does nothing when
 * no activity is attached.
 */
package app.async

import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.FavMessagesFragment
import config.RemoteConfig

suspend fun FavMessagesFragment.FavMessageRemoveTask(position: Int) {
        activity?.let {
            val data = dataHolder.getItem(position)
            RemoteConfig.favToggleAsync(it, (data as StatusMessageDetail).Id)
        }
    }
