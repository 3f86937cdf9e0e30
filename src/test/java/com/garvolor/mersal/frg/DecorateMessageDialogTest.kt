package com.garvolor.mersal.frg

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.garvolor.mersal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DecorateMessageDialogTest {
    @Test
    fun listsTheVariantsAndHandsTheChosenOneBackUnderFormat() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // the app's graph, opened from a plain screen standing for the editor
        val graph = nav.navInflater.inflate(R.xml.nav_graph)
        val opener = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
        opener.id = 1
        opener.setClassName(Fragment::class.java.name)
        graph.addDestination(opener)
        graph.setStartDestination(1)
        nav.graph = graph
        nav.navigate(R.id.decorateMessageDialog, bundleOf("msg" to "abc"))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.childFragmentManager.fragments.filterIsInstance<DecorateMessageDialog>().single()
        val list = dialog.binding.listView
        // 19 styled variants, 11 glyph maps (f1-f7, f9-f12), one row per decoration_option
        val options = activity.resources.getStringArray(R.array.decoration_option).size
        assertEquals(19 + 11 + options, list.adapter.count)
        assertEquals("abc", dialog.binding.tvt1.text.toString())
        // row 20 is the second glyph map, f2 (full-width letters)
        list.performItemClick(null, 20, 20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("\uff41\uff42\uff43", nav.getBackStackEntry(1).savedStateHandle.get<String>("format"))
        assertEquals(1, nav.currentDestination!!.id)
    }
}
