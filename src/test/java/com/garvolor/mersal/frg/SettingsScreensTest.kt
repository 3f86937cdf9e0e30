/*
 * Checks three separate pieces outside the home activity. The first is a bare AppCompatActivity
 * hosting the navigation graph at a chosen start destination. The second is the search suggestion
 * content provider, reached through the content resolver. The third is the full-screen ad gate in
 * AdHelper. In the open helper, the start destination must be set before the graph is assigned,
 * because assigning the graph navigates to the start destination at once.
 */
package com.garvolor.mersal.frg

import android.app.SearchManager
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.BaseColumns
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garvolor.mersal.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import ads.AdHelper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /** An activity hosting the app's navigation graph, opened at [destination]. */
    private fun open(destination: Int): Pair<AppCompatActivity, NavController> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be used on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        // This must come before the graph is assigned on the next line. Otherwise the graph's own
        // start destination would be shown.
        graph.setStartDestination(destination)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host.navController
    }

    @Test
    fun homePagerShowsItsThreeTabs() {
        val (activity, _) = open(R.id.homeFragment)
        // If the destination's layout lacks tab_layout2, the !! fails the test.
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout2)!!.tabCount)
    }

    @Test
    fun suggestionProviderAnswersAQuery() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val base = "content://com.garvolor.mersal.MersalSuggestionProvider/"
        resolver.insert(Uri.parse(base + "suggestions"), ContentValues().apply {
            put("display1", "صباح الخير"); put("query", "صباح الخير"); put("date", 1L)
        })
        val cursor = resolver.query(
            Uri.parse(base + SearchManager.SUGGEST_URI_PATH_QUERY), null, " ?", arrayOf("صباح"), null)!!
        cursor.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("صباح الخير", it.getString(it.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)))
        }
    }

    @Test
    fun adGateRunsTheActionItWraps() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AdHelper.fullAdsMode = 2 // as BannerAdSetup sets it once the ads SDK has started
        var ran = 0
        // show is called one time more than fullAdsMax, and the action of every call is expected
        // to run.
        repeat(AdHelper.fullAdsMax.toInt() + 1) { AdHelper.show(activity) { ran++ } }
        shadowOf(Looper.getMainLooper()).idle()
        // no ad ever loads here, so every action runs at once
        assertEquals(AdHelper.fullAdsMax.toInt() + 1, ran)
        // Each interstitial load in this build reports no fill, so no ad object is ever kept.
        assertEquals(null, AdHelper.ad)
    }
}
