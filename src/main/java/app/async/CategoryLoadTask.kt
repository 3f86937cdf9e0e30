/*
 * Fetches bookmarks for the message's category, then passes them with the message to a main-thread
 * callback.
 */
package app.async

import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.NewMessagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewMessagesFragment.CategoryLoadTask(
        data: StatusMessageDetail
    ) {
        // Null when the DAO is null, and still forwarded.
        val resultRes = database.userPostDao?.getBookmarksByCategory(
            data.categoryCode
        )
        withContext(Dispatchers.Main) {
            StatusMessageSendLambda2(resultRes, data)
        }
    }
