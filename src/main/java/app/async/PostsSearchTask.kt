/*
 * On the IO dispatcher, builds a SharePostCoroutine from the post, fragment and query, casts it to
 * a suspending CoroutineScope lambda and invokes it with the current scope.
 */
package app.async

import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostsSearchTask(
    private val repository: UserPost,
    private val fragment: PostsFragment,
    private val query: String,
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        (SharePostCoroutine(repository, fragment, query, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
