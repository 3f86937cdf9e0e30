/*
 * Asks the edit fragment to launch an app by fixed package name, on the IO dispatcher.
 */
package app.async

import com.garvolor.mersal.frg.NewEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhatsAppHelpLaunch(private val fragment: NewEditFragment) {
    suspend fun run() = withContext(Dispatchers.IO) {
        fragment.launchApp("com.whatsapp")
    }
}
