package app.async

import androidx.appcompat.app.AlertDialog
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The report option of a post's options dialog (ClickActionListener): reports the post, then closes the dialog. */
class UserPostTask(private val fragment: PostsFragment, private val post: UserPost, private val progressDialog: AlertDialog) {
    /**
     * Runs on the main thread, where the dialog must be dismissed. The dialog closes only after
     * reportPost returns.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        fragment.reportPost(post)
        progressDialog.dismiss()
    }
}
