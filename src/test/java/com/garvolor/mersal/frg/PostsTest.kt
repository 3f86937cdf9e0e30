package com.garvolor.mersal.frg

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.R
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.db.StatusAppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
    }

    private fun start(destination: Int) = Robolectric.buildActivity(ListsHostActivity::class.java,
        Intent(app, ListsHostActivity::class.java).putExtra("start", destination)).setup().get()

    /** Runs the main looper (and waits for Room's threads) until the list shows [count] rows. */
    private fun RecyclerView.awaitRows(count: Int): RecyclerView {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((adapter?.itemCount ?: -1) == count) break
            Thread.sleep(50)
        }
        measure(0, 0); layout(0, 0, 1000, 4000)
        assertEquals(count, adapter?.itemCount)
        return this
    }

    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.post_message_item).text.toString() }

    @Test
    fun likedPostsListsTheLikedOnesAndUnlikeRemoves() {
        val repository = StatusMessageRepository(StatusAppDatabase.getDatabase(app).statusDao()!!, "0")
        runBlocking { repository.insertMessage(UserPost("p1", 3, 0, 0, "منشور أعجبني", "0", "0", 0, 0, "Ali", "u1", 1)) }
        val list = start(R.id.likedPostsFragment).findViewById<RecyclerView>(R.id.recyclerview).awaitRows(1)
        assertEquals(listOf("منشور أعجبني"), list.texts())
        list.getChildAt(0).findViewById<android.view.View>(R.id.like_button).performClick()
        list.awaitRows(0)
        assertEquals(0, runBlocking { repository.getLikedPosts() }.size)
    }
}
