/*
 * Reaches the settings fragment through the home activity's bottom navigation. It checks the
 * preference keys and their order, the share preference's chooser intent, and the rate dialog. The
 * settings helper stores the started activity in a lateinit field that the tests and the rate
 * helper read later, so it must be called first. Five stars are expected to open the store link,
 * and four stars lead through an alert to a feedback email.
 */
package com.garvolor.mersal.frg

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.garvolor.mersal.R
import com.garvolor.mersal.startHome
import com.garvolor.mersal.activities.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The settings tab: its preferences, "share the app", and the rate dialog it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The share text must end with this store link, and a five-star rating must open it.
     */
    private val market = "market://details?id=com.garvolor.mersal"
    private lateinit var activity: HomeActivity

    private fun settings(): SettingsFragment {
        activity = startHome()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.settingsFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen is the primary navigation fragment of the nav host's child manager.
        // The cast fails if another destination is showing.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash)!!
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    @Test
    fun listsItsPreferencesAndSharesTheStoreLink() {
        val screen = settings()
        // Only top-level preferences are read, in screen order.
        val keys = (0 until screen.preferenceScreen.preferenceCount).map { screen.preferenceScreen.getPreference(it).key }
        assertEquals(listOf("fb_page", "status_version", "app_version", "contact_us_key", "rate_us_key", "share_app_key", "privacy_policy_key"), keys)
        screen.findPreference<Preference>("share_app_key")!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This getParcelableExtra overload with a class argument exists from API 33, so the test
        // SDK must be at least that.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(market))
    }

    /** Opens the rate dialog from settings, waits for its star show, taps [star] and the button. */
    private fun rate(screen: SettingsFragment, star: Int) {
        screen.findPreference<Preference>("rate_us_key")!!.performClick()
        // Advancing the looper clock by three seconds runs the dialog's delayed star show before
        // any star is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(star).performClick()
        dialog.findViewById<View>(R.id.lib_rate_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fifthStarOpensTheStoreALowerOneTheFeedbackMail() {
        val screen = settings()
        // Registering an activity for the market URI gives the package manager a handler to report
        // for it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(market)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        rate(screen, R.id.rate_star_5)
        assertEquals(market, shadowOf(activity).nextStartedActivity.dataString)

        rate(screen, R.id.rate_star_4)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is a chooser, and the mail itself is its EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }
}
