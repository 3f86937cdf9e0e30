/*
 * Builds the settings screen from one of two preference XML files, chosen by whether the app may
 * post notifications. It then attaches SettingsClickListener to each known key, each with its own
 * integer code. It also fills summaries for the app version and the last update time. On API 23
 * and above it may start PreferenceDotTask for the share item. findPreference can return null, so
 * a key missing from the loaded XML just skips its setup.
 */
package com.garvolor.mersal.frg

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.AppBarConfiguration
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import com.garvolor.mersal.R
import config.RemoteConfig
import app.async.PreferenceDotTask
import app.async.SettingsClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SettingsFragment : PreferenceFragmentCompat() {

    companion object {
        const val DEFAULT_PREF_MODE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NavHostFragment.findNavController(this).let {
            val appBarConfiguration = AppBarConfiguration.Builder(it.graph).build()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        try {
            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // There is no per-app check before API 24 (N), so older devices count as allowed. For
            // example, API 23 always loads root_preferences.
            val isNotificationAllowed =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) notificationManager.areNotificationsEnabled()
                else true

            if (isNotificationAllowed)
                setPreferencesFromResource(R.xml.root_preferences, rootKey)
            else
                setPreferencesFromResource(R.xml.root_preferences2, rootKey)
        } catch (ex: Exception) {
            // On any failure the default hierarchy is loaded, so a preference tree always exists
            // before the findPreference calls below.
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }


        val fb: Preference? = findPreference("fb_page")
        // The integer is the only thing that tells the shared listener class which preference was
        // tapped, so codes 0 to 6 must stay distinct.
        fb?.onPreferenceClickListener = SettingsClickListener(this, 0)


        val version: Preference? = findPreference("status_version")
        version?.onPreferenceClickListener = SettingsClickListener(this, 1)

        val notification: Preference? = findPreference("enable_notification")
        notification?.onPreferenceClickListener = SettingsClickListener(this, 2)

        val app_version: Preference? = findPreference("app_version")
        // A fixed string; it is not read from the package's version info.
        app_version?.summary = "3.0.33"

        version?.let {
            val context = requireContext()
            val pattern = context.getString(R.string.last_update_text)
            val sdf = SimpleDateFormat(pattern, Locale.US)
            // When no value is stored, the current time is the default, so the summary shows
            // "now". Locale.US fixes the digits and month names whatever the device locale.
            val lastUpdate = RemoteConfig.getLong(
                context,
                "status_last_update",
                Calendar.getInstance().timeInMillis
            )
            val res = sdf.format(Date(lastUpdate))
            it.summary = res
        }

        val cpage: Preference? = findPreference("contact_us_key")
        cpage?.onPreferenceClickListener = SettingsClickListener(this, 3)


        val rate: Preference? = findPreference("rate_us_key")
        rate?.onPreferenceClickListener = SettingsClickListener(this, 4)

        val share: Preference? = findPreference("share_app_key")
        // Only on API 23 and above, and only when show_invite_f is set (it defaults to false) and
        // no invite is recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context = requireContext()
            share?.let {
                try {
                    val r = PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("show_invite_f", false)
                    if (r && !RemoteConfig.hasInvited(context)) {
                        // Runs in the fragment's scope and is cancelled when the fragment is
                        // destroyed.
                        lifecycleScope.launch { PreferenceDotTask(share, this@SettingsFragment).run() }
                    }
                } catch (_: Exception) {

                }
            }
        }
        // Attached on every API level, even where the check above was skipped.
        share?.onPreferenceClickListener = SettingsClickListener(this, 5)


        val privacy: Preference? = findPreference("privacy_policy_key")
        privacy?.onPreferenceClickListener = SettingsClickListener(this, 6)

    }
}
