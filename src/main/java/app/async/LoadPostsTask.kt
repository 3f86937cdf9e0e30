/*
 * Collects posts from three sources, the repository's user posts and the fragment's local post
 * users and post models, and passes them with the optional post to the filter view model.
 */
package app.async

import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.db.StatusAppDatabase

class LoadPostsTask(
    private val fragment: PostsFragment,
    private val repository: UserPost?,
) {
    suspend fun run() {
        // Any failure while loading is swallowed.
        runCatching {
            // A new repository is built on each run; if statusDao() is null, the !! throws inside
            // runCatching and the load ends silently.
            val statusRepository = StatusMessageRepository(
                StatusAppDatabase.getDatabase(fragment.requireContext()).statusDao()!!, "0"
            )
            val daoLocalPost = fragment.postDb.userPostDao.getAllPostUsers()
            val localPost = fragment.postDb.userPostDao.getAllUserPostModels()

            val localPostsFromServer = statusRepository.loadUserPosts()

            fragment.filterViewModel.fetchPosts(
                localPostsFromServer,
                daoLocalPost,
                localPost,
                repository,
            )
        }
    }
}
