package app.tasks

import androidx.paging.PagingData
import com.garvolor.mersal.activities.MessagesFragment

suspend fun MessagesFragment.pagingDataSubmitter(it: PagingData<Any>) {
    // Suspends until this PagingData is replaced or collection is cancelled.
    messagesAdapter.submitData(it)
}
