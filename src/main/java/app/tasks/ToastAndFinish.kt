/*
 * Shows the failure toast, waits two seconds so it can be seen, then finishes the activity.
 */
package app.tasks

import android.widget.Toast
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.HomeActivity
import config.RemoteConfig
import kotlinx.coroutines.delay

suspend fun HomeActivity.toastAndFinish() {
    RemoteConfig.showToast(this@toastAndFinish, R.string.toast_failed, Toast.LENGTH_SHORT)
    delay(2000)
    finish()
}
