package app.async

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.n2_2
import app.statusmessage.StatusMessageRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsSettingsFragment

class LoadUserPostsTask(
    private val repository: StatusMessageRepository,
    private val fragment: PostsSettingsFragment
) {
    /**
     * Loads the stored posts, then shows the sign-in layout if no user is signed in, otherwise
     * reads the user's entry once.
     */
    suspend fun run() {
        val items: List<UserPost> = repository.loadUserPosts()
        val postIds = items.map { it.id }
        val currentUser = FirebaseAuth.getInstance().getCurrentUser()

        // With no signed-in user the posts layout and progress bar are hidden and no database read
        // is made.
        if (currentUser?.uid == null) {
            // غير مسجل
            (fragment.binding!!.signInLayout as LinearLayout).visibility = View.VISIBLE
            (fragment.binding!!.postsLayout as LinearLayout).visibility = View.GONE
            (fragment.binding!!.progressBar as ProgressBar).visibility = View.GONE
            return
        }

        // جلب من Firebase
        val userId = currentUser.uid
        val myRef = FirebaseDatabase.getInstance().reference.child("user_posts").child(userId)
        val userPosts = ArrayList<Any?>()

        // A single-value listener fires once and then detaches, so later changes under
        // user_posts/<uid> do not reach the fragment.
        myRef.addListenerForSingleValueEvent(n2_2(1, fragment, myRef))
    }
}
