/*
 * Removes the bookmark from one message. It queues two database tasks through
 * CoroutineUtils.execute, clears the bookmark state on the in-memory detail and in the adapter,
 * then refreshes the row on the main dispatcher. The database steps run only when statusDao() is
 * non-null, but the in-memory state is cleared either way.
 */
package app.tasks

import app.callables.CounterSyncTask
import app.core.CoroutineUtils
import app.query.BooleanUpdateCallable
import app.query.StatusMessageDao
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveBookmarkCoroutine(
    private val position: Int,
    private val messagesFragment: MessagesFragment,
    private val detail: StatusMessageDetail,
) {
    suspend fun run() {

        val instance = messagesFragment.database
        val roomModelDetail: StatusMessageDao? = (instance.statusDao() as StatusMessageDao?)
        if (roomModelDetail != null) {
            CoroutineUtils.execute(
                roomModelDetail.database,
                CounterSyncTask(
                    roomModelDetail,
                    arrayOf(messagesFragment.statusViewModel.category),
                    16
                )
            )
        }

        val database = messagesFragment.database
        val roomModelDetail2: StatusMessageDao? = (database.statusDao() as StatusMessageDao?)
        if (roomModelDetail2 != null) {
            CoroutineUtils.execute(
                roomModelDetail2.database,
                BooleanUpdateCallable(roomModelDetail2, false, detail.id, 1)
            )
        }

        // These field writes happen on the caller's dispatcher. Only notifyMessageChanged moves to
        // Main, where adapter notifications must run.
        detail.isBookmarked = false
        messagesFragment.messagesAdapter.bookmarkedId = 0
        withContext(Dispatchers.Main) {
            notifyMessageChanged(
                position,
                messagesFragment,
                detail
            )
        }
    }
}
