/*
 * Runs EditFragment's shareText on the IO dispatcher with an empty string, where the other share
 * classes pass an app package.
 */
package app.async

import com.garvolor.mersal.frg.EditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareCoroutine(
    private val fragment: EditFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fragment.shareText("")
        }
    }
}
