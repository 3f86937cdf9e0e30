package app.async

import com.garvolor.mersal.data.PostUser
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.CounterSyncTask

suspend fun PostsSaveTask(fragment: PostsFragment,userPost : UserPost,i:Int) {
    fragment.dbHolder.value.postsDao()?.let { dao ->
        val postUser= PostUser(userPost.email,userPost.profile_url,userPost.display_name,0L)
        // The save runs only when a posts DAO is available; the post is removed from the screen
        // either way.
        y7.b_2.g(dao.database, CounterSyncTask(dao, postUser,11))
    }

        // Removing the post updates the UI, so it must run on the main dispatcher.
        withContext(Dispatchers.Main) {
            RemovePostCoroutine(fragment,userPost,i)
        }

}
