/*
 * Shows the progress bar, then collects the view model's cats LiveData as a flow and passes each
 * list to catsListSubmitter. collectLatest cancels an unfinished submission when a newer list
 * arrives.
 */
package app.tasks

import android.view.View
import androidx.lifecycle.asFlow
import com.garvolor.mersal.activities.CatsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CatsFragment.catsLoader() {
    try {
        binding!!.progressBar.visibility = View.VISIBLE
        val liveData = catsViewModel.cats
        liveData.asFlow().collectLatest {
            catsListSubmitter(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
