/*
 * Forwards one input event and its Uri to the launcher's manager, suspending until the call
 * returns.
 */
package app.events

import android.net.Uri
import android.view.InputEvent

class HandleInputEventJob(val repository: CoroutineLauncher, val uri: Uri, val inputEvent: InputEvent) {
    suspend fun run() {
        repository.manager.handleInputEvent(uri, inputEvent)
    }
}
