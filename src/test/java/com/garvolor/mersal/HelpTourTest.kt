package com.garvolor.mersal

import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** Help tour (J28) on the categories screen. */
@RunWith(RobolectricTestRunner::class)
class HelpTourTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun catsHelpShowsTheUpdateTipAndKeepsItsFlag() {
        val activity = startHome()
        ShadowLooper.idleMainLooper()
        shadowOf(activity).clickMenuItem(R.id.cat_help)
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView as ViewGroup
        val guide = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<GuideView>().last()
        val texts = ArrayList<android.view.View>()
        guide.findViewsWithText(texts, app.getString(R.string.help_title_update), android.view.View.FIND_VIEWS_WITH_TEXT)
        assertEquals(app.getString(R.string.help_title_update), (texts.first() as TextView).text.toString())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cats_help", false))
    }
}
