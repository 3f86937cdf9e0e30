package helpers

import android.content.Context
import com.garvolor.mersal.data.UserPost
import com.google.firebase.database.FirebaseDatabase

object LifecycleHelper {

    /** Counts a tap on a post's heart in its like count under posts/<id>: a like adds one, an unlike takes one. */
    @JvmStatic
    fun markLiked(post: UserPost, context: Context) {
        // IsLiked must still hold the state from before the tap: liked with 5 likes writes 4, not
        // liked writes 6.
        FirebaseDatabase.getInstance().reference.child("posts").child(post.id).child("likes")
            .setValue(if (post.IsLiked) post.likes - 1 else post.likes + 1)
    }
}
