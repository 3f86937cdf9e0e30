/*
 * Runs EditFragment's shareText on the IO dispatcher, targeting the Facebook Messenger package
 * com.facebook.orca.
 */
package app.async

import com.garvolor.mersal.frg.EditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareToFacebookCoroutine(
    private val fragment: EditFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fragment.shareText("com.facebook.orca")
        }
    }
}
