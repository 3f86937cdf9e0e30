/*
 * Runs a message search for SearchMessagesFragment and shows the results. While the "Fts" flag is
 * false, it first clears stored recent suggestions on the IO dispatcher and then sets the flag, so
 * clearing happens once. It then checks that the fragment is attached and queries the repository.
 * The results are submitted to the adapter and the list scrolls to the top. An empty result shows
 * a 2-second message and logs an analytics event. The progress bar is hidden only on the path that
 * completes the search.
 */
package app.async

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.frg.SearchMessagesFragment
import config.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchMessagesTask(fragment: SearchMessagesFragment, message: String) {

    // One-time step, remembered through the "Fts" flag
    val context = fragment.context
    // With no context the one-time step is skipped and the flag stays unset, so it is attempted on
    // a later search.
    if (context != null) {
        if (!RemoteConfig.getBoolean(
                context,
                /* key = */ "Fts",
                /* defaultValue = */ false
            )
        ) {
            try {
                withContext(Dispatchers.IO) {
                    android.provider.SearchRecentSuggestions(context, "com.garvolor.mersal.MersalSuggestionProvider", 1).clearHistory()
                }
            } catch (e: Exception) {
            }
            // The flag is set even when clearing threw, because that exception is swallowed.
            RemoteConfig.putBoolean(
                context,
                /* key = */ "Fts",
                /* value = */ true
            )
        }
    }
    if (!fragment.isAdded) return

    if (fragment.isDetached) return
    fragment.hasResults = false
    // Get activity safely
    val activity = fragment.activity ?: return

    // Get repository
    val mApp = activity.application as StatusApplication
    // The search string has its double quotes removed, e.g. "\"good day\"" is searched as "good
    // day".
    val mRepository = mApp.repository

    // Perform search
    val searchResults = mRepository.searchMessages(message.replace("\"",""))

    // size is taken from the raw results and decides below whether the no-results path runs.
    val size = searchResults.size
    fragment.adapter.submitList(searchResults.toList())
    // binding!! throws if the view binding has already been cleared.
    fragment.binding!!.recyclerView.adapter = fragment.adapter

    try {
        // The safe call skips scrolling when no layout manager is set.
        fragment.binding!!.recyclerView.layoutManager?.scrollToPosition(0)
    } catch (e: Exception) {
    }

    // Show no results message if needed
    if (size == 0) {
        fragment.showTimedMessage(
            /* messageResource = */ R.string.no_search_results,
            /* delayMillis = */ 2000
        )
        try {
            // requireContext throws if the fragment has detached meanwhile, and the catch then
            // drops the analytics event.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
            val bundle = Bundle()
            bundle.putString("EMPTY_SEARCH", message)
            firebaseAnalytics.logEvent("search", bundle)
        } catch (e: Exception) {
        }
    }

    // Hide progress
    fragment.binding!!.progressBar.visibility = View.GONE

}
