/*
 * Runs HomeActivity end to end under Robolectric, each test from a freshly started process: a
 * category tap, intent routing, the night-mode choice, the notification-permission flow, the ads
 * banner and the posts feed. waitFor waits out work done off the main thread, and current finds
 * the fragment the navigation host shows.
 */
package com.garvolor.mersal

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import bc.ActionType
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.activities.HomeActivity
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.PostsFragment
import com.google.firebase.database.FirebaseDatabase
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** HomeActivity from its start: categories, intent router, night mode, the posts feed. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(intent: Intent = Intent(app, HomeActivity::class.java)) = startHome(intent)

    /**
     * Polls up to 60 times, idling the main looper and then sleeping 100 ms between tries, so it
     * waits about six seconds at most; on timeout it returns silently and leaves the next
     * assertion to fail.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 60) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(100)
        }
    }

    /**
     * The host's child fragment manager marks the shown destination as its primary navigation
     * fragment; both lookups assert non-null, so this throws if the host or a destination is
     * missing.
     */
    private fun HomeActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun tapOnACategoryOpensItsMessages() {
        val activity = start()
        val cats = activity.current() as CatsFragment
        val list = cats.binding!!.catsRecyclerView
        waitFor { list.childCount > 0 }
        // The first adapter item is read before the click so its Id and Name can be compared with
        // the arguments the messages screen received.
        val category = cats.adapter.getItem(0)
        list.getChildAt(0).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.messagesFragment }
        assertEquals(R.id.messagesFragment, activity.navController.currentDestination?.id)
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(category.Id, args.getString("cat"))
        assertEquals(category.Name, args.getString("mtitle"))
        // the screen loads its list off the main thread; the test ends once the messages are shown
        val rows = activity.current().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.childCount > 0 }
        assertTrue(rows.childCount > 0)
    }

    @Test
    fun intentActionsReachTheirDestinations() {
        val home = Intent(app, HomeActivity::class.java)
        // Starts a new process and activity for each intent, waits up to the waitFor limit for the
        // destination to leave the categories screen, and returns whatever destination is current
        // then.
        fun destination(intent: Intent) = start(intent).navController.let { nav -> waitFor { nav.currentDestination?.id != R.id.catsFragment }; nav.currentDestination?.id }
        assertEquals(R.id.editFragment, destination(Intent(home).setAction("ACTION_EDIT").putExtra("Text", "مرحبا")))
        assertEquals(R.id.drawFragment, destination(Intent(home).setAction("ACTION_DRAW").putExtra("Text", "مرحبا")))
        assertEquals(R.id.newFragment, destination(Intent(home).setAction("ACTION_SHOW_FRIDAY")))
        // an "action" extra routes too; the link opens when an app can view it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page"))
        // Registers an activity that can view the link, so the package manager reports a viewer
        // for it.
        shadowOf(app.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example"; name = "Viewer" } })
        // The activity is built by hand here rather than through start so the controller stays at
        // hand for recreate; the process still has to be started first.
        startProcess()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(home).putExtra("action", "ACTION_VIEW_URL").putExtra("link", "https://example.org/page")).setup()
        assertEquals(link.data, shadowOf(controller.get()).nextStartedActivity.data)
        // handled once: the screen recreated on rotation does not open the link again
        controller.recreate()
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
        val cats = (controller.get().current() as CatsFragment).binding!!.catsRecyclerView
        waitFor { cats.childCount > 0 }
    }

    @Test
    fun nightModeChoiceIsKept() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.display_night_mode)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the first item of the mode list; the assertions show that this choice is
        // MODE_NIGHT_YES, stored under NIGHT_MODE and applied as the default night mode.
        dialog.listView.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getDefaultSharedPreferences(app).getInt("NIGHT_MODE", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun missingNotificationPermissionAsksThenBadgesSettings() {
        // With notifications off before the start, the activity shows a rationale dialog, found
        // among the shown dialogs by its rationaleTitle view.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = start()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().first { it.findViewById<android.view.View>(R.id.rationaleTitle) != null }
        // Declining with the negative button must leave a visible badge on the settings tab.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, activity.binding.bottomNav.getBadge(R.id.settingsFragment)?.isVisible)
        // granted: the check runs again and drops the badge, notifications being on
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        activity.checkNotificationPermission()
        assertEquals(null, activity.binding.bottomNav.getBadge(R.id.settingsFragment))
    }

    @Test
    fun consentStartsTheAdsSdkAndTheBanner() {
        val activity = start()
        // Waits until adsPanel has a child, then checks that this child is mAdView and that
        // AdHelper.fullAdsMode is 2.
        waitFor { activity.binding.adsPanel.childCount > 0 }
        assertEquals(true, activity.mAdView.parent === activity.binding.adsPanel)
        assertEquals(2, ads.AdHelper.fullAdsMode)
    }

    /** Opens the posts feed from the categories screen and waits for its first page. */
    private fun openPosts(): PostsFragment {
        val activity = start()
        (activity.current() as CatsFragment).binding!!.wordsMostLikedSection.performClick()
        // Waits for both the posts screen and a non-empty adapter, because the first page arrives
        // after the navigation.
        waitFor { activity.current() is PostsFragment && (activity.current() as PostsFragment).postsAdapter.items.isNotEmpty() }
        return activity.current() as PostsFragment
    }

    private fun PostsFragment.ids() = postsAdapter.items.filterIsInstance<UserPost>().map { it.id }

    @Test
    fun postsShowNewestFirstAndABlockedAuthorStaysHidden() {
        // The ugc flag is set before the process starts, then three posts are written with rising
        // dates, two of them by the same author a@x.
        RemoteConfig.putBoolean(app, "ugc", true)
        val posts = FirebaseDatabase.getInstance().reference.child("posts")
        for ((id, email, date) in listOf(Triple("p1", "a@x", 100L), Triple("p2", "b@x", 200L), Triple("p3", "a@x", 300L))) {
            posts.child(id).setValue(UserPost(id, 0, 0, 0, "منشور $id", "0", "0", 0, 0, email, email, date))
        }
        val feed = openPosts()
        // Newest first means by date descending: 300, 200, 100.
        assertEquals(listOf("p3", "p2", "p1"), feed.ids())
        // the row's menu, then "block" and yes
        feed.onItemClick(1, ActionType.POST_MENU_MORE)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.option1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { feed.ids() == listOf("p3", "p1") }
        assertEquals(listOf("p3", "p1"), feed.ids())
        // Opening the feed again in a new process still hides p2, so the block outlives the
        // screen.
        assertEquals(listOf("p3", "p1"), openPosts().ids())
    }
}
