/*
 * Exercises posting and managing a user's own posts against the Firebase Realtime Database and
 * anonymous Auth, opening each screen through startAt. The root reference is cleared when each
 * test instance is built, so every test starts from an empty tree. read attaches a one-shot
 * listener and idles until it fires, which gives the assertions and idleUntil conditions a
 * synchronous snapshot. The first test covers the length gate, the name prompt and the temp_posts
 * record. The second covers saving the name, listing the post and deleting it from both posts and
 * user_posts.
 */
package com.garvolor.mersal.frg

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.mersal.R
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.db.StatusAppDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserPostsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Setting the root to null deletes everything stored under it.
     */
    private val root = FirebaseDatabase.getInstance().reference.also { it.setValue(null) }

    @After
    fun closeDatabase() {
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
    }

    private fun read(ref: DatabaseReference): DataSnapshot? {
        var result: DataSnapshot? = null
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            // If the read is cancelled, result stays null.
            override fun onCancelled(error: DatabaseError) {}
        })
        idleUntil { result != null }
        return result
    }

    /**
     * This is a depth-first search: a view that is itself an EditText is returned, otherwise the
     * first match among its children in order, or null if there is none. It finds the name
     * prompt's input, which is looked up without an id.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    @Test
    fun aNewPostAsksForTheNameThenWaitsUnderTempPosts() {
        val activity = startAt(R.id.newPostFragment)
        val editor = activity.findViewById<EditText>(R.id.msg_editor)
        val send = activity.findViewById<View>(R.id.send_post_btn)
        editor.setText("قصيرة")
        send.performClick()
        // The short text opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        editor.setText("رسالة تجريبية جديدة")
        send.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.window!!.decorView.editText()!!.setText("Ali")
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The post arrives asynchronously, so the test waits until temp_posts has at least one
        // child.
        idleUntil { read(root.child("temp_posts"))!!.childrenCount > 0 }

        // single() fails unless exactly one post was written.
        val post = read(root.child("temp_posts"))!!.children.single().value as Map<*, *>
        assertEquals("رسالة تجريبية جديدة", post["msg"])
        assertEquals("Ali", post["display_name"])
        // The email field holds the signed-in user's uid.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, post["email"])
        assertEquals("0", post["img"])
        assertEquals(mapOf(app.getString(R.string.app_name) to true), post["tags"])
        assertEquals(app.getString(R.string.wating_approval), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myPostsListsTheUsersPostsSavesTheNameAndDeletes() {
        // result is read at once, which assumes the sign-in task has already completed here.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        // This seeds the post and its entry under user_posts/uid, which the screen is expected to
        // list.
        root.child("posts").child("p1").setValue(UserPost("p1", 0, 0, 0, "منشوري الأول", "0", "0", 0, 0, "Ali", uid, 1))
        root.child("user_posts").child(uid).child("p1").setValue(true)
        val activity = startAt(R.id.postsSettingsFragment2)

        activity.findViewById<EditText>(R.id.nameEditor).setText("Sara")
        // Clicking the input layout's end icon saves the typed name.
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals("Sara", RemoteConfig.getDisplayName(app, ""))

        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("منشوري الأول", list.getChildAt(0).findViewById<TextView>(R.id.post_message_item).text.toString())
        // The edit button opens a confirmation dialog, and its positive button deletes the post.
        list.getChildAt(0).findViewById<View>(R.id.edit_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { list.adapter?.itemCount == 0 }
        assertEquals(0, list.adapter?.itemCount)
        assertFalse(read(root.child("posts").child("p1"))!!.exists())
        // The deletion must remove the index entry as well as the post.
        assertFalse(read(root.child("user_posts").child(uid).child("p1"))!!.exists())
    }
}
