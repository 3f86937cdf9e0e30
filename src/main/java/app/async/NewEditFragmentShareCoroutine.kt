/*
 * Runs NewEditFragment's shareText on the IO dispatcher with an empty string, where sibling
 * classes pass an app package name.
 */
package app.async

import com.garvolor.mersal.frg.NewEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewEditFragmentShareCoroutine(
    private val fragment: NewEditFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fragment.shareText("")
        }
    }
}
