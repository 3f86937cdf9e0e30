/*
 * Waits two seconds, then runs coroutineScopeHelper for the activity on the main thread. Any
 * Throwable, including cancellation during the wait, is caught and dropped.
 */
package app.tasks

import com.garvolor.mersal.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeActivity.delayedReload() {
    try {
        delay(2000)
        withContext(Dispatchers.Main) {
            coroutineScopeHelper(this@delayedReload)
        }
    } catch (_: Throwable) {
    }
}
