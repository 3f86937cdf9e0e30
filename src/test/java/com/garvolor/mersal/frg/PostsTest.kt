/*
 * Checks the user-posts screens against FirebaseDatabase after turning the "ugc" remote-config
 * flag on and clearing the root reference. Each test writes UserPost children under "posts",
 * starts ListsHostActivity at a destination, and reads the visible post texts from the list. Likes
 * are read back from Room through StatusMessageRepository. Blocking an author goes through the
 * row's more button and two dialogs. The Room singleton is closed and cleared after each test.
 */
package com.garvolor.mersal.frg

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.data.LoadMoreModel
import com.garvolor.mersal.data.MixedContentAdapter
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.db.StatusAppDatabase
import com.google.firebase.database.FirebaseDatabase
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PostsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
    }

    private fun RecyclerView.rows(): List<String> {
        // Forcing a measure and a 1000x4000 layout binds enough rows to read them as children;
        // rows without a post_message_item, such as a load-more row, are dropped by mapNotNull.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.post_message_item)?.text?.toString() }
    }

    @Test
    fun aPostLikedInTheFeedIsListedUnderLikedPostsUntilUnliked() {
        RemoteConfig.putBoolean(app, "ugc", true)
        // setValue(null) on the root clears posts left by earlier tests before new ones are
        // written.
        val posts = FirebaseDatabase.getInstance().reference.also { it.setValue(null) }.child("posts")
        posts.child("l1").setValue(UserPost("l1", 0, 0, 0, "منشور أعجبني", "0", "0", 0, 0, "Ali", "u1", 100))
        val activity = startAt(R.id.postsFragment)
        val feed = activity.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { feed.rows().isNotEmpty() }
        feed.getChildAt(0).findViewById<View>(R.id.like_button).performClick()
        // A repository over the same DAO reads the stored likes back, so the wait ends once the
        // like has reached Room.
        val repository = StatusMessageRepository(StatusAppDatabase.getDatabase(app).statusDao()!!, "0")
        idleUntil { runBlocking { repository.getLikedPosts() }.isNotEmpty() }

        // Opens the liked posts through the activity's menu item with that id.
        shadowOf(activity).clickMenuItem(R.id.likedPostsFragment)
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerview).rows().isNotEmpty() }
        val liked = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(listOf("منشور أعجبني"), liked.rows())
        liked.getChildAt(0).findViewById<View>(R.id.like_button).performClick()
        // Unliking in the liked list empties the adapter and removes the stored like.
        idleUntil { liked.adapter?.itemCount == 0 }
        assertEquals(0, liked.adapter?.itemCount)
        assertEquals(0, runBlocking { repository.getLikedPosts() }.size)
    }

    @Test
    fun theFeedOpenedAgainFromTheCategoriesListsTheSamePosts() {
        RemoteConfig.putBoolean(app, "ugc", true)
        val posts = FirebaseDatabase.getInstance().reference.also { it.setValue(null) }.child("posts")
        // p2 has the later date and is expected first in the feed.
        for ((id, date) in listOf("p1" to 100L, "p2" to 200L)) posts.child(id).setValue(UserPost(id, 0, 0, 0, "منشور $id", "0", "0", 0, 0, "Ali", "u1", date))
        val activity = startAt(R.id.catsFragment)
        fun openFeed(): List<String> {
            (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as CatsFragment).binding!!.wordsMostLikedSection.performClick()
            // the posts, then the automatic "load more" answered (an empty page: a second load-more row)
            idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerview)?.let { it.rows().isNotEmpty() && it.adapter!!.itemCount > 3 } == true }
            return activity.findViewById<RecyclerView>(R.id.recyclerview).rows()
        }
        assertEquals(listOf("منشور p2", "منشور p1"), openFeed())
        // Back returns to the categories, and the wait ends once no recyclerview is left in the
        // hierarchy; the feed opened a second time must list the same two posts.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerview) == null }
        assertEquals(listOf("منشور p2", "منشور p1"), openFeed())
    }

    @Test
    fun blockingAnAuthorDropsTheirPostsAndKeepsTheLoadMoreRow() {
        RemoteConfig.putBoolean(app, "ugc", true)
        val posts = FirebaseDatabase.getInstance().reference.also { it.setValue(null) }.child("posts")
        posts.child("b1").setValue(UserPost("b1", 0, 0, 0, "منشور b1", "0", "0", 0, 0, "Ali", "u1", 100))
        posts.child("b2").setValue(UserPost("b2", 0, 0, 0, "منشور b2", "0", "0", 0, 0, "Omar", "u2", 200))
        val activity = startAt(R.id.postsFragment)
        val feed = activity.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { feed.rows().isNotEmpty() && feed.adapter!!.itemCount > 3 }
        // The first row is b2, the later post by author u2, so blocking its author should leave
        // only b1.
        feed.getChildAt(0).findViewById<View>(R.id.more_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.option1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { feed.rows() == listOf("منشور b1") }
        assertEquals(listOf("منشور b1"), feed.rows())
        // After the removal, the last adapter item is still a LoadMoreModel.
        assertTrue((feed.adapter as MixedContentAdapter).items.last() is LoadMoreModel)
    }
}
