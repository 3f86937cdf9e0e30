/*
 * Runs EditFragment's shareText on the IO dispatcher, passing the WhatsApp package name as the
 * target.
 */
package app.async

import com.garvolor.mersal.frg.EditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareToWhatsAppCoroutine(
    private val fragment: EditFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fragment.shareText("com.whatsapp")
        }
    }
}
