/*
 * Shares a post by running LikedPostShareCoroutine on the IO dispatcher, passing it the post, the
 * fragment and the target package.
 */
package app.async

import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.LikedPostsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharePostTask(
    private val post: UserPost,
    private val fragment: LikedPostsFragment,
    private val sharePackage: String  // "" = عادي، "com.whatsapp" = واتساب
) {
    suspend fun run() {
        // The block is invoked with the IO scope as its receiver, so run returns only after it
        // completes.
        withContext(Dispatchers.IO) {
            (LikedPostShareCoroutine(post, fragment, sharePackage, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
