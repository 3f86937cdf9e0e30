/*
 * Hands a PagingData generation to the messages adapter. submitData suspends until that generation
 * is replaced or the caller is cancelled.
 */
package app.tasks

import androidx.paging.PagingData
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail

suspend fun MessagesFragment.pagingDataSubmitter(it: PagingData<StatusMessageDetail>) {
    messagesAdapter.submitData(it)
}
