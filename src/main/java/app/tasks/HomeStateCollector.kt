/*
 * Collects the home messages view model's state flow into a ViewCallback, suspending while
 * collection lasts.
 */
package app.tasks

import app.callbacks.ViewCallback
import com.garvolor.mersal.activities.HomeActivity

class HomeStateCollector(private val activity: HomeActivity) {
    suspend fun run() = activity.messagesViewModel.value.state.collect(ViewCallback(activity, 3))
}
