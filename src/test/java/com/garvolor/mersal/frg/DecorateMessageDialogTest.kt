package com.garvolor.mersal.frg

import android.os.Looper
import androidx.core.os.bundleOf
import com.garvolor.mersal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DecorateMessageDialogTest {
    @Test
    fun listsTheVariantsAndHandsTheChosenOneBackUnderFormat() {
        // the app's graph, opened from a plain screen standing for the editor
        val host = openThrough(R.id.decorateMessageDialog, bundleOf("msg" to "abc"))
        val activity = host.requireActivity()
        val nav = host.navController

        // single() fails if the dialog is missing or shown twice.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DecorateMessageDialog>().single()
        val list = dialog.binding.listView
        // 19 styled variants, 11 glyph maps (f1-f7, f9-f12), one row per decoration_option
        val options = activity.resources.getStringArray(R.array.decoration_option).size
        // The count is tied to the string array, so adding an option keeps this passing, but
        // adding a variant or a glyph map does not.
        assertEquals(19 + 11 + options, list.adapter.count)
        assertEquals("abc", dialog.binding.tvt1.text.toString())
        // row 20 is the second glyph map, f2 (full-width letters)
        list.performItemClick(null, 20, 20)
        shadowOf(Looper.getMainLooper()).idle()
        // The result is handed to the entry of destination id 1, the screen the dialog returns to,
        // under the key "format".
        assertEquals("\uff41\uff42\uff43", nav.getBackStackEntry(1).savedStateHandle.get<String>("format"))
        // Choosing a row closes the dialog and goes back to the start screen with id 1.
        assertEquals(1, nav.currentDestination!!.id)
    }
}
