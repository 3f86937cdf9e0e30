/*
 * Handles taps on settings preferences by running one action chosen by an integer fixed at
 * construction: opening a social page, showing an ad, opening system notification settings,
 * feedback, a rating dialog, sharing the app, or the privacy policy. Any index outside 0 to 5
 * falls to the privacy branch. Several branches reach the host through the fragment's activity and
 * skip or catch failures instead of crashing. Others call requireActivity, which throws when the
 * fragment is detached.
 */
package app.async

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.HomeActivity
import com.garvolor.mersal.frg.SettingsFragment
import com.garvolor.mersal.views.StarCheckView
import ads.AdHelper
import app.tasks.HomeActivityCallbacks
import app.tasks.homeStarsRevealDatePickerCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.preference.Preference.OnPreferenceClickListener as OnPreferenceClickCallback
import com.garvolor.mersal.rating.RatingState
import config.RemoteConfig

/**
 * Click handler for the settings screen preferences; [index] selects which action runs.
 */
class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val index: Int
) : OnPreferenceClickCallback {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (index) {
            0 -> { // Facebook
                // Nothing happens if the fragment is no longer attached to an activity.
                val context = fragment.activity
                if (context != null) {
                    val packageManager = context.packageManager
                    // Starts with the page's web address, which is replaced below by an in-app
                    // deep link only when the native app is installed and enabled.
                    var ut = Uri.parse("https://www.facebook.com/ExamplePage")
                    try {
                        // getApplicationInfo throws NameNotFoundException when the package is
                        // absent, and that exception is caught so the web link is kept.
                        val v1 = packageManager.getApplicationInfo("com.facebook.katana", 0)
                        if (v1.enabled) {
                            ut = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/ExamplePage")
                        }
                    } catch (ignored: PackageManager.NameNotFoundException) {
                    }
                    val intent = Intent(Intent.ACTION_VIEW, ut)
                    // If no app can handle the chosen URI, the click is silently dropped.
                    try {
                        context.startActivity(intent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            }
            1 -> { // Ads
                // The cast assumes the host is HomeActivity, and the callbacks object wraps that
                // same activity for the ad helper.
                if (fragment.activity != null) {
                    (fragment.activity as HomeActivity)
                        .let { AdHelper.showAd(it, HomeActivityCallbacks(it)) }
                }
            }
            2 -> { // Notification Settings
                // From Android O the app's own notification settings screen is opened through a
                // package extra; older versions open the app details screen identified by a
                // package URI.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().packageName)
                } else {
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.fromParts("package", fragment.requireContext().packageName, null))
                }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // NEW_TASK is added above, and a missing settings screen is only logged.
                try {
                    fragment.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                }
            }
            // requireActivity throws when the fragment is detached, unlike the null checks in the
            // branches above.
            3 -> { // Feedback
                (fragment.requireActivity() as HomeActivity).showFeedbackDialog()
            }
            4 -> { // Rate
                // Builds the rating dialog by hand from a custom layout, then hands all its views
                // to a coroutine that handles star selection.
                val homeActivity = fragment.requireActivity() as HomeActivity
                val create = MaterialAlertDialogBuilder(homeActivity, 0).create()
                val inflate = LayoutInflater.from(homeActivity).inflate(R.layout.lib_rate_dialog, null)
                // Local names run in reverse of the layout ids: rateStar5 holds rate_star_1 and
                // rateStar1 holds rate_star_5.
                val rateStar5 = inflate.findViewById<StarCheckView>(R.id.rate_star_1)
                val rateStar4 = inflate.findViewById<StarCheckView>(R.id.rate_star_2)
                val rateStar3 = inflate.findViewById<StarCheckView>(R.id.rate_star_3)
                val rateStar2 = inflate.findViewById<StarCheckView>(R.id.rate_star_4)
                val rateStar1 = inflate.findViewById<StarCheckView>(R.id.rate_star_5)
                val rateEmoji = inflate.findViewById<ImageView>(R.id.rate_emoji)
                val rateClose = inflate.findViewById<ImageView>(R.id.rate_close)
                val rateResultTitle = inflate.findViewById<AppCompatTextView>(R.id.rate_result_title)
                val rateResultTip = inflate.findViewById<AppCompatTextView>(R.id.rate_result_tip)
                val rateTip = inflate.findViewById<AppCompatTextView>(R.id.rate_tip)
                val libRateButton = inflate.findViewById<AppCompatTextView>(R.id.lib_rate_button)

                // The same five stars in the same order are held twice: this list goes straight to
                // the coroutine, while the ArrayList below backs RatingState.
                val rateStarList = listOf(rateStar5, rateStar4, rateStar3, rateStar2, rateStar1)
                rateResultTitle.visibility = 4
                rateResultTip.visibility = 4
                rateTip.visibility = 0

                val arrayList = arrayListOf(rateStar5, rateStar4, rateStar3, rateStar2, rateStar1)
                val ratingState = RatingState(arrayList)
                create.setView(inflate)
                create.window?.let { window -> RemoteConfig.setLightStatusBar(window, true) }
                try {
                    // Any exception from requestFeature is ignored, so the dialog is still shown.
                    create.window?.requestFeature(1)
                } catch (ignored: Exception) {
                }
                create.show()
                create.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                create.window?.setLayout(-1, -2)
                // Runs on the activity's lifecycle scope, so the star-handling coroutine is
                // cancelled with the activity rather than with the fragment.
                homeActivity.lifecycleScope.launch(Dispatchers.Main) {
                    homeStarsRevealDatePickerCoroutine(rateClose, rateEmoji, create, libRateButton, rateTip, rateResultTitle, rateResultTip, ratingState, homeActivity, rateStar1, rateStar5, rateStar4, rateStar3, rateStar2, rateStarList)
                }
            }
            5 -> { // Share
                // Sets the share flag to true through RemoteConfig before building the intent, and
                // is skipped when the fragment has no context.
                fragment.context?.let { RemoteConfig.setShareEnabled(it, true) }
                // The shared text is the localized description, a fixed escaped character, and a
                // store link on its own line.
                val str = fragment.getString(R.string.share_app_desc) + " \uD83D\uDC48" + "\n market://details?id=com.garvolor.mersal"
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, str)

                // The intent is pinned to the first of the two checked packages found installed;
                // with neither installed, or no activity, any app may receive it.
                fragment.activity?.let { act ->
                    val pkg = if (RemoteConfig.isPackageInstalled(act, "com.whatsapp")) {
                        "com.whatsapp"
                    } else if (RemoteConfig.isPackageInstalled(act, "com.gbwhatsapp")) {
                        "com.gbwhatsapp"
                    } else null
                    pkg?.let { intent.setPackage(it) }
                }
                // This startActivity call has no catch around it, unlike the other launching
                // branches.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_via)))
            }
            else -> { // Privacy
                // The link opens only when some installed activity resolves the VIEW intent, so a
                // device with no handler gets no error; any other exception is swallowed.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(fragment.getString(R.string.privacy_policy_link))
                    fragment.activity?.let { act ->
                        if (intent.resolveActivity(act.packageManager) != null) {
                            fragment.startActivity(intent)
                        }
                    }
                } catch (exception: Exception) {
                }
            }
        }
        // Always true, so the click counts as handled whichever branch ran or silently failed.
        return true
    }
}
