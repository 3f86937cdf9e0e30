/*
 * Delivers a freshly loaded category list to CatsFragment. It hides the progress indicator on the
 * main thread, hands the list to the adapter, and then stores cats_help as true in RemoteConfig if
 * it was not already set.
 */
package app.tasks

import com.garvolor.mersal.activities.CatsFragment
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CatsFragment.catsListSubmitter(cats: List<Any>) {
    withContext(Dispatchers.Main, CatsProgressHider(this, null) as suspend CoroutineScope.() -> Unit)
    // The cast is unchecked, so elements that are not StatusMessageCategory only fail once the
    // adapter reads them.
    adapter.submitList(cats as List<com.garvolor.mersal.data.StatusMessageCategory>)
    try {
        // Throws if the fragment is no longer attached
        requireContext()
        val context1 = context
        // Writing only when the stored value is false keeps repeated submissions from rewriting
        // the flag.
        if (context1 != null && !RemoteConfig.getBoolean(context1, "cats_help", false)) {
            context?.let { RemoteConfig.putBoolean(it, "cats_help", true) }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
