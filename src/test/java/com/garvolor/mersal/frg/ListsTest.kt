/*
 * Robolectric tests that open each list screen and check the rows its RecyclerView shows against
 * data the test seeds. That data is either in Room (three messages passed to the repository's
 * setFavorite) or in the Firebase "feed_messages" node. Each test seeds first, then starts the
 * activity at a destination, then polls the main looper until the adapter reaches the expected
 * count, and only then reads the laid-out rows. After each test, closeDatabase drops the shared
 * database singleton, empties the feed node and clears the view-model factory's cached instance,
 * so the next test starts from fresh state.
 */
package com.garvolor.mersal.frg

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garvolor.mersal.R
import com.garvolor.mersal.startHome
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.db.StatusAppDatabase
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * The cast fails at construction if the test application is not a StatusApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as StatusApplication

    @After
    fun closeDatabase() {
        // Closing and nulling the singleton makes the next getDatabase open a new database instead
        // of handing back a closed one.
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
        // Feed entries pushed by one test would otherwise show up in the next test's top list.
        FirebaseDatabase.getInstance().reference.child("feed_messages").setValue(null)
        // AndroidViewModelFactory.getInstance keeps the first test's application (and its closed database)
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the list shows [count] rows (the queries run on Room's threads). */
    private fun RecyclerView.awaitRows(count: Int): RecyclerView {
        // Up to 400 rounds of 50 ms caps the wait near 20 s; a missing adapter counts as -1, so it
        // never matches even a count of 0.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((adapter?.itemCount ?: -1) == count) break
            Thread.sleep(50)
        }
        // A fixed 1000×2000 layout makes the RecyclerView create child views; without it
        // childCount stays 0 and texts returns nothing.
        measure(0, 0); layout(0, 0, 1000, 2000)
        // On timeout this fails and reports the count actually reached.
        assertEquals(count, adapter?.itemCount)
        return this
    }

    /**
     * Reads only attached rows, so rows below the 2000 px layout are not included.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun favouritesListCategoriesWithTheirCounts() {
        // Seeding happens before the screen starts, so its first query already sees the changes.
        runBlocking { listOf(3, 4, 7).forEach { app.getRepository().setFavorite(false, it) } }
        val activity = startAt(R.id.favCatsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview).awaitRows(2)
        // Both sides are sorted because the row order of categories is not asserted here.
        assertEquals(listOf("رسائل حب", "صباح الخير").sorted(), list.texts(R.id.cat_title).sorted())
        // Zipping pairs each row's title with its count: two of the three messages fall in one
        // category and one in the other.
        assertEquals(mapOf("صباح الخير" to "2", "رسائل حب" to "1"), list.texts(R.id.cat_title).zip(list.texts(R.id.cat_msg_count)).toMap())
    }

    @Test
    fun topListsTheFeedMostLikedFirst() {
        val feed = FirebaseDatabase.getInstance().reference.child("feed_messages")
        // The insert order 5, 9, 1 differs from the expected order 9, 5, 1, so the assertion shows
        // the list is sorted by likes.
        listOf(5 to "خمسة", 9 to "تسعة", 1 to "واحد").forEach { (likes, msg) ->
            feed.push().setValue(mapOf("id" to "$likes", "msg" to msg, "cat_name" to "حب", "likesCount" to likes))
        }
        val activity = startAt(R.id.topFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview).awaitRows(3)
        assertEquals(listOf("تسعة", "خمسة", "واحد"), list.texts(R.id.message_item))
    }

    @Test
    fun topFeedArrivingAfterItsViewIsGoneLoadsAgainWithoutRepeats() {
        val feed = FirebaseDatabase.getInstance().reference.child("feed_messages")
        feed.push().setValue(mapOf("id" to "5", "msg" to "خمسة", "cat_name" to "حب", "likesCount" to 5))
        val activity = startAt(R.id.favCatsFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // the top screen's view is gone before its query's first result is delivered
        host.navController.navigate(R.id.topFragment)
        host.childFragmentManager.executePendingTransactions()
        host.navController.navigate(R.id.favCatsFragment)
        host.childFragmentManager.executePendingTransactions()
        // Delivers anything still pending for the discarded top view before the second entry
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        feed.push().setValue(mapOf("id" to "9", "msg" to "تسعة", "cat_name" to "حب", "likesCount" to 9))
        shadowOf(Looper.getMainLooper()).idle()
        // Returning to the top screen builds a new view, which must show both entries once each.
        host.navController.popBackStack()
        host.childFragmentManager.executePendingTransactions()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview).awaitRows(2)
        assertEquals(listOf("تسعة", "خمسة"), list.texts(R.id.message_item))
    }

    @Test
    fun randomListsMessages() {
        val list = startAt(R.id.randomMessagesFragment).findViewById<RecyclerView>(R.id.recyclerview)
        // Random content is not fixed, so the test only waits for any rows and accepts 1 to 200.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if ((list.adapter?.itemCount ?: 0) > 0) break; Thread.sleep(50) }
        assert((list.adapter?.itemCount ?: 0) in 1..200)
    }

    @Test
    fun newListsTheNewMessagesNewestFirst() {
        // The expected texts come straight from the table, in the same IsNew = 1, Id-descending
        // order the screen should use.
        val expected = StatusAppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT Text FROM StatusMessage WHERE IsNew = 1 ORDER BY Id DESC").use { c -> (0 until c.count).map { c.moveToPosition(it); c.getString(0) } }
        val list = startAt(R.id.newFragment).findViewById<RecyclerView>(R.id.recyclerview).awaitRows(expected.size)
        // Only rows that fit the layout exist as children, so only that many expected texts are
        // compared.
        assertEquals(expected.take(list.childCount), list.texts(R.id.message_item))
    }

    @Test
    fun favouriteCategoryOpensItsMessagesAndUnfavouritingRemovesOne() {
        runBlocking { listOf(3, 4, 7).forEach { app.getRepository().setFavorite(false, it) } }
        val activity = startHome()
        // The primary fragment is looked up again on each call because every navigation replaces
        // the view holding the list.
        fun list() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash)!!.childFragmentManager
            .primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.favCatsFragment
        shadowOf(Looper.getMainLooper()).idle()
        val cats = list().awaitRows(2)
        val row = cats.texts(R.id.cat_title).indexOf("صباح الخير")
        // Clicking the category row navigates to that category's favourite messages.
        cats.getChildAt(row).performClick()
        val expected = StatusAppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT Text FROM StatusMessageDetail WHERE IsFavorite = 1 AND Name = ? ORDER BY Id DESC", arrayOf("صباح الخير")).use { c -> (0 until c.count).map { c.moveToPosition(it); c.getString(0) } }
        shadowOf(Looper.getMainLooper()).idle()
        val messages = list().awaitRows(2)
        assertEquals(expected, messages.texts(R.id.message_item))
        // Unfavouriting the first row should remove it, leaving the remaining expected texts.
        messages.getChildAt(0).findViewById<android.view.View>(R.id.favorite_button).performClick()
        assertEquals(expected.drop(1), messages.awaitRows(1).texts(R.id.message_item))
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val back = list().awaitRows(2)
        // Back on the categories, that category's count drops from 2 to 1.
        assertEquals("1", back.texts(R.id.cat_msg_count)[back.texts(R.id.cat_title).indexOf("صباح الخير")])
    }
}
