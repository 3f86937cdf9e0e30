/*
 * Passes a single Uri to the launcher's manager and suspends until it returns.
 */
package app.events

import android.net.Uri

class HandleUriJob(val repository: CoroutineLauncher, val uri: Uri) {
    suspend fun run() {
        repository.manager.handleUri(uri)
    }
}
