/*
 * Drives the help tours on a freshly started HomeActivity and finds each tip by its title text
 * among the GuideViews on the window's decor view. Each test idles the main looper after the start
 * and after each click, so the guide has been added or removed before it is looked up.
 */
package com.garvolor.mersal

import android.app.Activity
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** Help tours (J28): the categories screen's, the new-messages tip (J29), the New screen's. */
@RunWith(RobolectricTestRunner::class)
class HelpTourTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The guide on [activity]'s decor view that shows the string [title], if any. */
    private fun guide(activity: Activity, title: Int): GuideView? {
        val decor = activity.window.decorView as ViewGroup
        // Scans only the decor view's direct children and keeps the last matching guide, which is
        // the one drawn on top when several are stacked; gives null when no guide shows that
        // title.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<GuideView>().lastOrNull { guide ->
            ArrayList<android.view.View>().also { guide.findViewsWithText(it, app.getString(title), android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }

    @Test
    fun catsHelpShowsTheUpdateTipAndKeepsItsFlag() {
        val activity = startHome()
        ShadowLooper.idleMainLooper()
        shadowOf(activity).clickMenuItem(R.id.cat_help)
        ShadowLooper.idleMainLooper()
        assertNotNull(guide(activity, R.string.help_title_update))
        // The tour also sets cats_help to true; because the default passed is false, a missing key
        // fails the check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cats_help", false))
    }

    @Test
    fun newMessagesTipDismissedOnceStaysGone() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = startHome()
        ShadowLooper.idleMainLooper()
        // Clicking the guide itself dismisses it; the looper is idled again before the same title
        // is searched for a second time.
        guide(activity, R.string.help_title_new_messages)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(guide(activity, R.string.help_title_new_messages))
    }

    @Test
    fun newScreenHelpShowsItsTip() {
        val activity = startHome()
        activity.navController.navigate(R.id.newFragment)
        ShadowLooper.idleMainLooper()
        shadowOf(activity).clickMenuItem(R.id.messages_cat_help)
        ShadowLooper.idleMainLooper()
        assertNotNull(guide(activity, R.string.help_title_font_size))
    }
}
