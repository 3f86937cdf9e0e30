/*
 * Saves the post's author as a user record, then runs saveUserPostBlock on the main thread with
 * the post and dialog.
 */
package app.async

import androidx.appcompat.app.AlertDialog
import com.garvolor.mersal.data.PostUser
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostsFragment.PostsSaveTask2(
        user: UserPost,
        query: AlertDialog
    ) {
        val dao = postDb.userPostDao
        dao?.let {
            // The fourth constructor argument is fixed at 0.
            val currentUser = PostUser(user.email, user.profile_url, user.display_name, 0)
            it.insertUser(currentUser)
        }

        withContext(Dispatchers.Main) {
            saveUserPostBlock(user, query)
        }
    }
