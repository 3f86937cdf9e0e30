/*
 * Calls ViewCallback kind 4 each time the adapter's refresh state changes to NotLoading. Repeated
 * emissions with an unchanged refresh state are skipped, and collection lasts until the caller is
 * cancelled.
 */
package app.tasks

import androidx.paging.LoadState
import com.garvolor.mersal.activities.MessagesFragment
import app.paging.ViewCallback
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

suspend fun MessagesFragment.loadStateObserver() {
    messagesAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.filter { it.refresh is LoadState.NotLoading }.collect(ViewCallback(this, 4))
}
