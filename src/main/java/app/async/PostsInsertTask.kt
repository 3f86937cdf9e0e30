/*
 * Stores a user post through the fragment's DAO, then launches on the main thread a removal block
 * built from that post, its position and the dialog.
 */
package app.async

import androidx.appcompat.app.AlertDialog
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PostsFragment.PostsInsertTask(
        user: UserPost,
        position: Int,
        query: AlertDialog
    ) {
        // Insert failures are swallowed, so the main-thread step still runs.
        try {
            val dao = postDb.userPostDao
            dao?.let {
                it.insertUserPost(user)
            }
        } catch (e: Exception) {
        }
        withContext(Dispatchers.Main) {
            launch(block = PostRemoveLambda(this@PostsInsertTask, user, position, query, null) as suspend CoroutineScope.() -> Unit)
        }
    }
