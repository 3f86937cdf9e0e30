/*
 * Loads the user's posts from the repository, then either shows the sign-in screen or starts a
 * two-stage Firebase read through UserPostsListener. The first read is a single-value event on
 * user_posts/<uid>. Each of its children gets its own PostsSettingsListener, which receives the
 * child count, its reference and its key. The three views switched here come through the
 * fragment's binding, so run must be called while the view exists.
 */
package app.async

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.statusmessage.StatusMessageRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsSettingsFragment

class LoadUserPostsTask(
    private val repository: StatusMessageRepository,
    private val fragment: PostsSettingsFragment
) {
    suspend fun run() {
        val items: List<UserPost> = repository.loadUserPosts()
        val postIds = items.map { it.id }
        val currentUser = FirebaseAuth.getInstance().getCurrentUser()

        // A missing user or uid shows the sign-in layout, hides the posts and the progress bar,
        // and returns before any Firebase read.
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

        myRef.addListenerForSingleValueEvent(UserPostsListener(fragment))
    }
}

/**
 * Reads the ids under user_posts/<uid> once and fetches each post from posts/<id>; the
 * PostsSettingsListener that brings the last one shows the list.
 */
class UserPostsListener(private val fragment: PostsSettingsFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val count = snapshot.childrenCount.toInt()
        // With no ids the loop below attaches nothing, so the progress bar is hidden here.
        if (count == 0) {
            fragment.binding?.progressBar?.visibility = View.GONE
        }
        for (child in snapshot.children) {
            val postRef = FirebaseDatabase.getInstance().reference.child("posts").child(child.key!!)
            // Unlike the single read above, this listener stays attached and fires again on each
            // change under posts/<id>.
            postRef.addValueEventListener(PostsSettingsListener(fragment, count, postRef, child.key))
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
