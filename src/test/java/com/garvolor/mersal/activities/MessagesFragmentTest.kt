/*
 * Drives MessagesFragment through the app's navigation graph with openThrough and the MORNING
 * category, against the bundled Room database. It checks sub-category filtering, favourite and
 * bookmark actions, the go-to-bookmark jump, the sort dialog, the row buttons and the font-size
 * slider. Room delivers results on its own threads, so every check waits with waitFor, which idles
 * the main looper and sleeps in a loop. After each test the database singleton is closed and set
 * to null, so the next test opens it again.
 */
package com.garvolor.mersal.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import bc.ActionType
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.openThrough
import com.garvolor.mersal.db.StatusAppDatabase
import com.google.android.material.slider.Slider
import config.RemoteConfig
import org.junit.After
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessagesFragmentTest {
    @After
    fun closeDatabase() {
        // Without clearing instance, the next test would be handed this test's closed database
        // through the companion field.
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
    }

    /** The app's graph in a NavHostFragment; opens messagesFragment for the bundled MORNING category and waits for its 4 messages. */
    private fun open(): MessagesFragment {
        val host = openThrough(R.id.action_global_messagesFragment, bundleOf("cat" to "MORNING", "mtitle" to "صباح"))
        return (host.childFragmentManager.primaryNavigationFragment as MessagesFragment).also { f -> waitFor { ids(f).size == 4 } }
    }

    /** Room answers on its own threads: idles the main looper until [cond] holds (at most 20 s). */
    private fun waitFor(cond: () -> Boolean) {
        // waitFor returns quietly after 20 s even if cond never held; the assertion that follows
        // then reports the failure.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
    }

    /**
     * snapshot() reads the items the paging adapter holds at this moment, so the result changes as
     * new lists arrive from Room.
     */
    private fun ids(f: MessagesFragment) = f.messagesAdapter.snapshot().items.map { it.Id }

    @Test
    fun listsTheCategoryAndTheSubCategoryStripFiltersIt() {
        val f = open()
        assertEquals(listOf(3, 4, 5, 6), ids(f))
        val strip = f.requireView().findViewById<RecyclerView>(R.id.subCatsRecyclerview)
        // Waits until position 2 is bound, so all three strip entries exist before they are
        // counted.
        waitFor { strip.findViewHolderForAdapterPosition(2) != null }
        assertEquals(3, strip.adapter!!.itemCount)
        // Clicking the strip entry at position 1 narrows the list from 3, 4, 5, 6 to 3 and 4.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { ids(f).size == 2 }
        assertEquals(listOf(3, 4), ids(f))
    }

    @Test
    fun favouriteAndBookmarkRowActionsReachTheDatabase() {
        val f = open()
        val dao = StatusAppDatabase.instance!!.statusDao()
        // Position 1 holds id 4 in the list 3, 4, 5, 6, which is why the favourites query must
        // return 4.
        f.onItemClick(1, ActionType.FAV)
        waitFor { runBlocking { dao.getFavoriteMessagesByCategory("MORNING").first() }.isNotEmpty() }
        assertEquals(listOf(4), runBlocking { dao.getFavoriteMessagesByCategory("MORNING").first() }.map { it.Id })
        // Position 2 holds id 5; the old item is kept so the wait can recognise a newly sent item
        // by identity.
        val row = f.messagesAdapter.snapshot().items[2]
        f.onItemClick(2, ActionType.BOOKMARK)
        // the screen takes the bookmark back from Room: the list sent again and its jump target
        waitFor { f.messagesAdapter.snapshot().items[2].let { it !== row && it.IsBookmarked } && f.messagesAdapter.bookmarkedId == 5 }
        assertEquals(5, runBlocking { dao.getBookmarksByCategory("MORNING") }!!.messageId)
    }

    @Test
    fun goToBookmarkNeedsABookmarkAndTheSortDialogReordersTheList() {
        val f = open()
        // With no bookmark yet, the menu item opens a dialog whose t2 text is the no_bookmark
        // string.
        f.onOptionsItemSelected(RoboMenuItem(R.id.go_to_bookmark))
        assertEquals(f.getString(R.string.no_bookmark), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.t2).text.toString())
        val row = f.messagesAdapter.snapshot().items[2]
        f.onItemClick(2, ActionType.BOOKMARK)
        // The bookmark marks the message read, so Room sends the list again: the jump comes after.
        waitFor { f.messagesAdapter.snapshot().items[2].let { it !== row && it.IsBookmarked } }
        f.onOptionsItemSelected(RoboMenuItem(R.id.go_to_bookmark))
        // The jump flags the bookmarked row; its next bind plays the scale animation and clears the flag.
        val bookmarked = f.messagesAdapter.snapshot().items[2]
        // Checked at once, before any idling, because the row's next bind clears the flag.
        assertTrue(bookmarked.ScaleMessage)
        waitFor { !bookmarked.ScaleMessage }
        assertFalse(bookmarked.ScaleMessage)
        f.onOptionsItemSelected(RoboMenuItem(R.id.messages_cat_sort))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        waitFor { ids(f) == listOf(6, 5, 4, 3) }
        assertEquals(listOf(6, 5, 4, 3), ids(f))
    }

    @Test
    fun rowButtonsEditDrawAndCopyTheMessage() {
        val f = open()
        val nav = f.findNavController()
        val text = f.messagesAdapter.snapshot().items[0].Text
        // tap looks up the first row in the fragment's current view each time, because
        // popBackStack recreates the view and the old holders are gone.
        fun tap(button: Int) {
            val list = { f.view?.findViewById<RecyclerView>(R.id.recyclerview)?.findViewHolderForAdapterPosition(0) }
            waitFor { list() != null }
            list()!!.itemView.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(R.id.edit_button)
        assertEquals(R.id.editFragment, nav.currentDestination!!.id)
        // The edit destination receives the whole StatusMessageDetail under "mmm", while the draw
        // destination gets only the text under "textItem".
        assertEquals(text, (nav.currentBackStackEntry!!.arguments!!.getSerializable("mmm") as StatusMessageDetail).Text)
        nav.popBackStack()
        tap(R.id.bg_button)
        assertEquals(R.id.drawFragment, nav.currentDestination!!.id)
        assertEquals(text, nav.currentBackStackEntry!!.arguments!!.getString("textItem"))
        nav.popBackStack()
        tap(R.id.copy_button)
        assertEquals(f.getString(R.string.msg_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textSizeSliderIsKept() {
        val f = open()
        f.onOptionsItemSelected(RoboMenuItem(R.id.messages_font_size2))
        val slider = ShadowDialog.getLatestDialog().findViewById<Slider>(R.id.slider_font_size)
        // No dialog button is pressed: setting the slider value alone is enough for RemoteConfig
        // to report 24.
        slider.value = 24f
        assertEquals(24f, RemoteConfig.getFontSize(f.requireContext()))
    }
}
