/*
 * Deletes a user post from Firebase Realtime Database in two places, the global posts node and the
 * author's user_posts entry keyed by email. It then reports the list position and dialog builder
 * back to the fragment on the main thread.
 */
package app.async

import com.google.firebase.database.FirebaseDatabase
import com.garvolor.mersal.data.UserPost as UserPostModel
import com.garvolor.mersal.frg.PostsSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteUserPostCoroutine(
    private val fragment: PostsSettingsFragment,
    private val post: UserPostModel,
    private val position: Int,
    private val helper: com.google.android.material.dialog.MaterialAlertDialogBuilder
) {
    suspend operator fun invoke() {
        fragment.requireContext()

        val databaseRef = FirebaseDatabase.getInstance().reference
        // Writing null removes the node. The returned task is not awaited, so the callback below
        // runs without waiting for the server.
        databaseRef.child("posts").child(post.id).setValue(null)
        val userEmail = post.email
        FirebaseDatabase.getInstance().reference
            .child("user_posts")
            .child(userEmail)
            .child(post.id)
            .setValue(null)

        val deleted = true
            // Switches to Main because onPostDeleted is a fragment callback. The deleted flag
            // passed to it is always true.
            withContext(Dispatchers.Main){
                fragment.onPostDeleted(deleted, position, helper)
            }
    }
}
