/*
 * Calls addHomeSelect with the home activity on the main dispatcher, whatever context the caller
 * suspends from.
 */
package app.tasks

import com.garvolor.mersal.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRefreshCoroutine(
    private val homeActivity: HomeActivity,
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            addHomeSelect(homeActivity)
        }
    }
}
