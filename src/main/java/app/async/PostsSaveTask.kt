/*
 * Stores the post's author as a PostUser on the IO dispatcher, then launches RemovePostCoroutine
 * on the main dispatcher for the same post and index.
 */
package app.async

import com.garvolor.mersal.data.PostUser
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PostsSaveTask(fragment: PostsFragment,userPost : UserPost,i:Int) {
    // When userPostDao is null the insert is skipped, but the removal still runs.
    fragment.dbHolder.value.userPostDao?.let { dao ->
        val postUser= PostUser(userPost.email,userPost.profile_url,userPost.display_name,0L)
        withContext(Dispatchers.IO) { dao.insertUser(postUser) }
    }

        withContext(Dispatchers.Main) {
            // withContext waits for this child to finish, so the function returns only after
            // RemovePostCoroutine completes.
            launch(block = RemovePostCoroutine(fragment, userPost, i, null) as suspend CoroutineScope.() -> Unit)
        }

}
