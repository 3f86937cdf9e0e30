/*
 * Shows the progress bar, then follows the NEW message list as a flow. Each emission is submitted
 * to dataHolder, and HideNewMessagesProgress runs on the main dispatcher.
 */
package app.async

import android.view.View
import androidx.lifecycle.asFlow
import com.garvolor.mersal.frg.NewMessagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import types.ListType

suspend fun NewMessagesProgress(fragment : NewMessagesFragment) {
    // Show progress bar
    fragment.binding!!.progressBar.visibility = View.VISIBLE
    val value = fragment.viewModel
    // collectLatest cancels work on an older list when a newer one arrives. A LiveData flow never
    // completes, so this call suspends until the caller is cancelled.
    value.getMessages(ListType.NEW).asFlow()
        .collectLatest { messages ->
            val size = messages.size
            fragment.dataHolder.submitList(messages)
            withContext(Dispatchers.Main, HideNewMessagesProgress(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        }


}
