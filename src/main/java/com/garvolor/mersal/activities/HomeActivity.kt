/*
 * Hosts the app's main screen. onCreate builds the layout binding by hand, links the bottom
 * navigation to the nav host, then handles the launching intent, starts the background sync and
 * begins ad consent. A one-time reset keyed to a stored version code clears old work, flags and
 * topic subscriptions. initializeMobileAdsSdk and startSyncService are each guarded by an
 * AtomicBoolean, so repeated triggers run them at most once per activity instance. Notification
 * checks lead to ask dialogs or a dot badge on the settings tab, which is removed when that
 * destination opens. A star-rating dialog sends a 5 to the store and lower scores to a feedback
 * email.
 */
package com.garvolor.mersal.activities

import ads.AdHelper
import ads.GoogleMobileAdsConsentManager
import app.tasks.AdsInitCoroutine
import adsmanager.AdsManager
import com.garvolor.mersal.analytics.EventLogger as Analytics
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import androidx.work.WorkManager
import com.garvolor.mersal.databinding.ActivitySplashBinding
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.views.StarCheckView
import androidx.core.content.ContextCompat as ApiCompat
import config.RemoteConfig as Prefs
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.garvolor.mersal.rating.RatingState as StarGroup
import com.garvolor.mersal.wrk.SyncDataService
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import viewmodels.MainViewModel
import viewmodels.SplashViewModel

/**
 * Single-activity host: fragments are reached through navController, and deep-link style intents
 * are routed by handleIntent from both onCreate and onNewIntent.
 */
class HomeActivity : AppCompatActivity() {

    lateinit var mAdView: AdView
    lateinit var binding: ActivitySplashBinding
    /**
     * Last star chosen in the rating dialog (1 to 5). It is a field, so it outlives a single
     * dialog and decides whether the action button opens the store.
     */
    var rateCount: Int = 0
    lateinit var navController: NavController
    var counter: Int = 0
    var animFlag: Int = 0
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Set by the first initializeMobileAdsSdk call, so the consent callback and the first-run
     * check in initConsent cannot both start the ads SDK.
     */
    val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Flipped by the first startSyncService call even when the other start conditions fail, so a
     * later call never retries.
     */
    val syncStarted = AtomicBoolean(false)
    /**
     * Becomes true once the splash view model's state emits its first value.
     */
    val isReady = AtomicBoolean(false)

    /**
     * Waits until the lifecycle reaches CREATED, so the permission check runs after onCreate has
     * set binding. Errors from an uninitialized binding in the API 33 path are swallowed there.
     */
    init {
        lifecycleScope.launchWhenCreated {
            checkNotificationPermission()
        }
    }

    /**
     * NewInstanceFactory builds SplashViewModel through its no-argument constructor.
     */
    val splashViewModel: SplashViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Main-dispatcher scope used by handleIntent so bottom-nav changes run on the UI thread after
     * the current call returns. It is separate from lifecycleScope.
     */
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }
    val mainViewModel: MainViewModel by viewModels()
    val workManager: WorkManager by lazy { WorkManager.getInstance(this) }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts. On
     * grant, checkNotificationPermission runs again and refreshes the settings badge. A denial
     * does nothing.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                checkNotificationPermission()
            }
        }

    /**
     * Opens this app's store page. If no app handles the market scheme, resolveActivity returns
     * null and nothing happens.
     */
    private fun openMarket() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.garvolor.mersal")
        try {
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e2: Exception) {
            // ignore
        }
    }

    /**
     * Starts the consent flow. The update request answers asynchronously: on success it shows the
     * form only if one is required, and both success and failure end in
     * onConsentGatheringComplete, which starts the ads SDK only when consent allows requests.
     */
    private fun initConsent() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        val onConsentGatheringComplete: (FormError?) -> Unit = {
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
        // Built but not passed to the request parameters
        ConsentDebugSettings.Builder(this)
            .addTestDeviceHashedId("B3EEABB8EE11C2BE770B684D95219ECB")
            .addTestDeviceHashedId("08CFF5BECB9A49BB5B59152AD7BB3BD9")
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()
        // Plain parameters; the debug settings built above are not attached, so the request uses
        // the device's real region.
        val params = ConsentRequestParameters.Builder().build()
        googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError -> onConsentGatheringComplete(requestConsentError) }
        )

        // Reads the consent status already cached from an earlier session. On a first run that
        // already allows ads, the SDK starts without waiting for the async callback, and the
        // AtomicBoolean prevents a second start.
        val canRequestAds = googleMobileAdsConsentManager.consentInformation.canRequestAds()
        if (canRequestAds && Prefs.isFirstRun(this)) {
            initializeMobileAdsSdk()
        }
    }

    /**
     * Updates the rating dialog for a star choice. Every call enables the action button, hides the
     * prompt and shows the result texts. Only then does it pick the texts by rating.
     */
    private fun updateRateViews(
        rating: Int,
        emoji: ImageView,
        button: AppCompatTextView,
        rateTip: AppCompatTextView,
        resultTip: AppCompatTextView,
        resultTitle: AppCompatTextView
    ) {
        button.setEnabled(true)
        button.setAlpha(1.0f)
        rateTip.setVisibility(View.INVISIBLE)
        resultTitle.setVisibility(View.VISIBLE)
        resultTip.setVisibility(View.VISIBLE)
        // Values outside 1..5 leave the emoji unchanged.
        when (rating) {
            1 -> emoji.setImageResource(R.drawable.lib_rate_emoji_star_1)
            2 -> emoji.setImageResource(R.drawable.lib_rate_emoji_star_2)
            3 -> emoji.setImageResource(R.drawable.lib_rate_emoji_star_3)
            4 -> emoji.setImageResource(R.drawable.lib_rate_emoji_star_4)
            5 -> emoji.setImageResource(R.drawable.lib_rate_emoji_star_5)
        }
        var tipText = R.string.lib_rate_thanks_feedback
        // Ratings 1 to 3 get the feedback button, the "oh no" title and the leave-feedback tip. A
        // 4 gets the feedback button and the liked title. A 5 gets the store button. Example:
        // rating 4 sets R.string.feedback, lib_rate_like_you and the thanks tip. Any other value
        // returns early after the visibility changes, with texts untouched.
        if (rating != 1 && rating != 2 && rating != 3) {
            if (rating == 4) {
                button.setText(R.string.feedback)
            } else if (rating == 5) {
                button.setText(R.string.lib_rate_btn_go_market)
            } else {
                return
            }
            resultTitle.setText(R.string.lib_rate_like_you)
        } else {
            button.setText(R.string.feedback)
            resultTitle.setText(R.string.lib_rate_oh_no)
            tipText = R.string.lib_rate_leave_feedback
        }
        resultTip.setText(tipText)
    }

    /**
     * getAndSet runs first, so even when the service is already running or this is not a first
     * run, the flag stays set and later calls are no-ops.
     */
    private fun startSyncService() {
        if (!syncStarted.getAndSet(true) && !SyncDataService.isRunning && Prefs.isFirstRun(this)) {
            val intent = Intent(this, SyncDataService::class.java)
            intent.putExtra("UPDATE_BY_USER", false)
            try {
                // A foreground start is used only on API 26+ while FIRST_TIME is still true;
                // otherwise a plain startService is used. Any start failure is swallowed.
                if (Prefs.getBoolean(this, "FIRST_TIME", true) && Build.VERSION.SDK_INT >= 26) {
                    ApiCompat.startForegroundService(this, intent)
                } else {
                    startService(intent)
                }
            } catch (e2: Exception) {
                // ignore
            }
        }
    }

    /**
     * Sets the remote config fetch interval and timeout to 72000 seconds (20 hours) and installs
     * local defaults. It then fetches and activates on an IO coroutine tied to the activity
     * lifecycle. Keys not yet fetched read as the defaults.
     */
    fun setupRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(72000)
            .setFetchTimeoutInSeconds(72000)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        val defaults = HashMap<String, Any>()
        defaults["full_ads_max"] = 5
        defaults["full_ads_load"] = 2
        defaults["show_splash_ads"] = true
        remoteConfig.setDefaultsAsync(defaults)
        lifecycleScope.launch(Dispatchers.IO) {
            remoteConfig.fetchAndActivate()
        }
    }

    /**
     * Dispatches one-shot actions carried by an intent. The "action" extra takes priority over the
     * intent's own action. Each branch is picked by the string's hashCode and then re-checked with
     * equals, so only an exact match acts.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            try {
                if (intent.action == null) {
                    intent.action = ""
                }
                if (intent.action == null) {
                    return
                }
                intent.action
                val action = if (intent.hasExtra("action")) {
                    intent.getStringExtra("action")
                } else {
                    intent.action
                }
                if (action != null) {
                    when (action.hashCode()) {
                        -529162637 -> {
                            // Wraps the shared text in a StatusMessageDetail titled with the app
                            // name and opens the edit screen with it under "mmm". Without a Text
                            // extra nothing happens.
                            if (action == "ACTION_EDIT") {
                                val message = intent.getStringExtra("Text")
                                if (message != null) {
                                    val mm = StatusMessageDetail(
                                        0,
                                        message,
                                        getString(R.string.app_name),
                                        getString(R.string.app_name),
                                        "0",
                                        false,
                                        false,
                                        false,
                                        "",
                                        ""
                                    )
                                    val bundle = Bundle()
                                    bundle.putSerializable("mmm", mm)
                                    navController.navigate(R.id.action_global_editFragment, bundle, null)
                                }
                            }
                        }
                        -529179219 -> {
                            if (action == "ACTION_DRAW") {
                                // The Text extra may be absent; null is then passed as textItem.
                                val drawText = intent.getStringExtra("Text")
                                val bundle = Bundle()
                                bundle.putString("textItem", drawText)
                                navController.navigate(R.id.action_global_drawFragment, bundle, null)
                            }
                        }
                        -481802969 -> {
                            // ACTION_SHOW_NEW and ACTION_SHOW_FRIDAY both switch the bottom
                            // navigation to the new-messages tab. The switch is posted through the
                            // main scope.
                            if (action == "ACTION_SHOW_NEW") {
                                coroutineScope.launch {
                                    binding.bottomNav.selectedItemId = R.id.newFragment
                                }
                            }
                        }
                        171076696 -> {
                            if (action == "ACTION_SHOW_FRIDAY") {
                                coroutineScope.launch {
                                    binding.bottomNav.selectedItemId = R.id.newFragment
                                }
                            }
                        }
                        1052880030 -> {
                            // Opens the link only when a "link" extra is present and some app can
                            // view it. Launch failures are ignored.
                            if (action == "ACTION_VIEW_URL" && intent.hasExtra("link")) {
                                val linkUrl = intent.getStringExtra("link")
                                val linkIntent = Intent(Intent.ACTION_VIEW)
                                linkIntent.data = Uri.parse(linkUrl)
                                try {
                                    if (linkIntent.resolveActivity(packageManager) != null) {
                                        startActivity(linkIntent)
                                    }
                                } catch (e: Exception) {
                                    // ignore
                                }
                            }
                        }
                    }
                }
                // Clears the action and the extra so that re-reading the same intent later does
                // not repeat the action. If an exception is thrown above, this clearing is
                // skipped.
                intent.action = ""
                intent.removeExtra("action")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On API 26+ opens this app's notification settings page. Older versions get the app details
     * screen. Only ActivityNotFoundException is caught.
     */
    fun openNotificationSettings() {
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", packageName, null))
        }
        intent.addFlags(268435456)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an email body from the user's text, a dashed separator and device info from Prefs.
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps. Any failure is printed
     * and the call returns quietly.
     */
    fun sendFeedbackEmail(text: String) {
        try {
            val sb = StringBuilder().apply {
                append(text)
                append("\n\n\n\n--------------------\n")
                val context = applicationContext
                if (context != null) {
                    append(Prefs.getDeviceInfo(context))
                }
            }
            val to = arrayOf(getString(R.string.feedback_email))
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, to)
            intent.putExtra(Intent.EXTRA_SUBJECT, "تواصل معنا بشأن تطبيق " + getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString())
            startActivity(Intent.createChooser(intent, "إرسال الرسالة عبر..."))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a dot badge to the settings tab when the invite flag is on for a non-pro user. It also
     * adds one on API 24+ when notifications are disabled. Clearing the number and text keeps the
     * badge a plain dot. The badge is removed once the settings destination opens.
     */
    fun showSettingsBadges() {
        val show = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("show_invite_f", false) && !Prefs.isPro(this)
        if (show) {
            val badge = binding.bottomNav.getOrCreateBadge(R.id.settingsFragment)
            badge.backgroundColor = ContextCompat.getColor(this, R.color.newTagColor)
            badge.clearNumber()
            badge.clearText()
        }

        try {
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            if (Build.VERSION.SDK_INT >= 24 && !notificationManager.areNotificationsEnabled()) {
                val badge = binding.bottomNav.getOrCreateBadge(R.id.settingsFragment)
                badge.backgroundColor = ContextCompat.getColor(applicationContext, R.color.newTagColor)
                badge.clearNumber()
                badge.clearText()
            }
        } catch (e: Exception) {
            // ignore
        }
        // The new-messages guide is queued after the badge logic, so it appears whichever badge
        // case applied.
        lifecycleScope.launchWhenCreated {
            showNewMessagesHelp()
        }
    }

    /**
     * Chooses the message by the stored CONTENT_UPDATES count: above 0 gives
     * no_first_data_connection, otherwise setup_no_connection. The layout must contain
     * rationaleText, or the !! throws. The positive button opens Wi-Fi settings; the negative one
     * only dismisses.
     */
    fun showNoConnectionDialog() {
        val cnt = Prefs.getInt(this, "CONTENT_UPDATES", 0)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_no_connection, null)
        val messageView = dialogView.findViewById<TextView>(R.id.rationaleText)
        val messageResId = if (cnt > 0) R.string.no_first_data_connection else R.string.setup_no_connection
        messageView!!.setText(messageResId)
        val builder = MaterialAlertDialogBuilder(this, 0).apply {
            setView(dialogView)
            setPositiveButton(R.string.alert_wifi_title) { _, _ ->
                try {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } catch (e: Exception) {
                    // ignore
                }
            }
            setNegativeButton(R.string.dialog_exit) { _, _ -> }
        }
        builder.create().show()
    }

    /**
     * Sends whatever was typed, including an empty string, to sendFeedbackEmail. Focus is
     * requested after show so the field is active when the dialog appears.
     */
    fun showFeedbackDialog() {
        val builder = MaterialAlertDialogBuilder(this, 0)
        val input = EditText(this)
        input.setInputType(1)
        input.setHint(getString(R.string.how_to_help))
        builder.setView(input)
        builder.setIcon(R.drawable.baseline_email_24)
        builder.setTitle(R.string.send_a_message)
        builder.setPositiveButton(R.string.dialog_send) { _, _ ->
            val message = input.getText().toString()
            sendFeedbackEmail(message)
        }
        builder.setNegativeButton(R.string.dialog_cancel) { _, _ -> }
        builder.create().show()
        input.requestFocus()
    }

    /**
     * Points a guide at the bottom-nav item whose view id matches the newFragment menu id. Any
     * exception while building or showing it is swallowed, and the guide is then skipped.
     */
    fun showNewMessagesHelp() {
        try {
            val title = getString(R.string.help_title_new_messages)
            val description = getString(R.string.help_text_new_messages)
            val target = binding.root.findViewById<View>(R.id.newFragment)
            GuideView.Builder(this)
                .setTitle(title)
                .setContentText(description)
                .setDismissType(DismissType.anywhere)
                .setTargetView(target)
                .build()
                .show()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Not cancelable, so the user must choose. OK requests the runtime permission on API 33+ and
     * opens notification settings below that. "No thanks" shows the settings badge instead.
     */
    fun showAskNotificationDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ask_notification, null)
        val builder = MaterialAlertDialogBuilder(this, 0).apply {
            setCancelable(false)
            setView(dialogView)
            setPositiveButton(R.string.ok) { _, _ ->
                if (Build.VERSION.SDK_INT >= 33) {
                    requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    openNotificationSettings()
                }
            }
            setNegativeButton(R.string.no_thanks) { _, _ ->
                showSettingsBadges()
            }
        }
        builder.create().show()
    }

    /**
     * Variant with its own dialog style. The positive button goes straight to notification
     * settings, and the negative one only dismisses.
     */
    fun showAskNotificationDialog2() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ask_notification2, null)
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog3).apply {
            setCancelable(false)
            setView(dialogView)
            setPositiveButton(R.string.enable_notification_button) { _, _ ->
                openNotificationSettings()
            }
            setNegativeButton(R.string.no_thanks) { _, _ -> }
        }
        builder.create().show()
    }

    /**
     * Builds the star-rating dialog. Tapping star index i sets rateCount to i + 1 and refreshes
     * the views through updateRateViews. The action button then closes the dialog and opens the
     * store for 5, or the feedback dialog for anything else. Example: tapping the third star gives
     * 3, shows the "oh no" texts, and the button leads to feedback.
     */
    fun showRateDialog() {
        val dialog = MaterialAlertDialogBuilder(this, 0).create()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.lib_rate_dialog, null)
        val star1 = dialogView.findViewById<View>(R.id.rate_star_1) as StarCheckView
        val star2 = dialogView.findViewById<View>(R.id.rate_star_2) as StarCheckView
        val star3 = dialogView.findViewById<View>(R.id.rate_star_3) as StarCheckView
        val star4 = dialogView.findViewById<View>(R.id.rate_star_4) as StarCheckView
        val star5 = dialogView.findViewById<View>(R.id.rate_star_5) as StarCheckView
        val emojiView = dialogView.findViewById<View>(R.id.rate_emoji) as ImageView
        val closeButton = dialogView.findViewById<View>(R.id.rate_close) as ImageView
        val title = dialogView.findViewById<View>(R.id.rate_result_title) as AppCompatTextView
        val subTitle = dialogView.findViewById<View>(R.id.rate_result_tip) as AppCompatTextView
        val tip = dialogView.findViewById<View>(R.id.rate_tip) as AppCompatTextView
        val action = dialogView.findViewById<View>(R.id.lib_rate_button) as AppCompatTextView
        title.setVisibility(View.INVISIBLE)
        subTitle.setVisibility(View.INVISIBLE)
        tip.setVisibility(View.VISIBLE)
        val stars = listOf(star1, star2, star3, star4, star5)
        val starGroup = StarGroup(arrayListOf(star1, star2, star3, star4, star5))
        dialog.setView(dialogView)
        // Full-screen flags go on the window before show. Background and layout are set after
        // show, once the dialog's window is in use.
        dialog.window?.let {
            Prefs.setFullScreen(it, true)
        }
        // A failure to request the window feature is ignored so the dialog still shows.
        try {
            dialog.window?.requestFeature(1)
        } catch (e: Exception) {
            // ignore
        }
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(-1, -2)
        // Listeners are attached on the main thread after show. The close button only dismisses,
        // without touching rateCount.
        lifecycleScope.launch(Dispatchers.Main) {
            closeButton.setOnClickListener { dialog.dismiss() }
            stars.forEachIndexed { index, star ->
                star.setOnClickListener {
                    rateCount = index + 1
                    updateRateViews(rateCount, emojiView, action, tip, subTitle, title)
                }
            }
            action.setOnClickListener {
                dialog.dismiss()
                if (rateCount == 5) {
                    openMarket()
                } else {
                    showFeedbackDialog()
                }
            }
        }
    }

    /**
     * Remote config is set up and the splash screen is installed before super.onCreate, as the
     * splash-screen library requires. Both must stay ahead of it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < 23) {
            window.statusBarColor = -0x1000000
        }
        try {
            setupRemoteConfig()
        } catch (e: Exception) {
            // ignore
        }
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // The "Items" channel is created on every launch of API 26+ devices.
        if (Build.VERSION.SDK_INT >= 26) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val channel = NotificationChannel("Items", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Total RAM is measured once and cached in MB. Example: 4294967296 bytes / (1024 * 1024) =
        // 4096. Later launches find a value other than -1 and skip this.
        if (Prefs.getLong(this, "RAM_SIZE_MB", -1L) == -1L) {
            val activityManager = getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            Prefs.putLong(this, "RAM_SIZE_MB", memoryInfo.totalMem / (1024 * 1024))
        }
        Prefs.getLong(this, "RAM_SIZE_MB", -1L)
        try {
            // The show-ads preference is forced to true on every launch.
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("vShouldShowAds", true)
                .apply()
        } catch (e: Exception) {
            // ignore
        }

        FirebaseMessaging.getInstance().subscribeToTopic("status_action_v3")

        // Any stored VERSION_CODE other than 112, including the default 0 on a fresh install, runs
        // this reset block once. 112 is stored at the end, so later launches skip it.
        if (Prefs.getInt(this, "VERSION_CODE", 0) != 112) {
            Prefs.putInt(this, "AppUses", 0)
            Prefs.setBoolean(this, "FIRST_TIME", true)
            // Cancels the listed named and tagged work and drops two old topic subscriptions. It
            // then tries to cancel all work, ignoring failures.
            workManager.cancelUniqueWork("updateWrk")
            workManager.cancelUniqueWork("FCMUpdateWorker")
            workManager.cancelAllWorkByTag("FCMUpdateWorker")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("status_action")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("status_action_v40")
            try {
                workManager.cancelAllWork().result.cancel(true)
            } catch (e: Exception) {
                // ignore
            }

            // Sets the next rating prompt time to one day from now.
            val rateTime = Calendar.getInstance()
            rateTime.add(Calendar.DAY_OF_MONTH, 1)
            Prefs.putLong(this, "show_status_rate", rateTime.getTimeInMillis())

            // Whole days since the stored daysUsed time. With no stored value the default is now,
            // giving 0. Example: a value stored 36 hours ago gives 129600000 / 86400000 = 1, so it
            // is kept. Only a result of 0 rewrites it with the current time.
            val t1 = Prefs.getLong(this, "daysUsed", Calendar.getInstance().getTimeInMillis())
            val t2 = Calendar.getInstance().getTimeInMillis()
            // 24 * 60 * 60 * 1000
            val days = (t2 - t1) / (1000 * 60 * 60 * 24)

            if (days == 0.toLong()) {
                val start = Calendar.getInstance()
                start.add(Calendar.DAY_OF_MONTH, 0)
                Prefs.putLong(this, "daysUsed", start.getTimeInMillis())
            }

            // The stored float is raised to at least 16.0, and a larger value is kept. The !!
            // throws if Prefs returns null.
            val p0 = Prefs.getFloat(this)!!
            if (p0 < 16.0f) {
                Prefs.putFloat(this, 16.0f)
            }
            Prefs.putInt(this, "VERSION_CODE", 112)
            Prefs.setShowInvite(this, false)
            Prefs.setShowRate(this, false)
            Prefs.setShowReview(this, false)
            Prefs.setShowImp(this, false)
            Prefs.putInt(this, "CONTENT_UPDATES", 0)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("status_action")
        }

        // Looks up each required child in a fixed order, and missingId always holds the id being
        // looked up. Example: if ads_panel exists but bottom_nav does not, the exception below
        // names bottom_nav.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var missingId = R.id.ads_panel
        val adsPanel = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ads_panel)
        if (adsPanel != null) {
            missingId = R.id.bottom_nav
            val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_nav)
            if (bottomNav != null) {
                missingId = R.id.bottom_panel
                val bottomPanel = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_panel)
                if (bottomPanel != null) {
                    missingId = R.id.exit_panel
                    val exitPanel = ViewBindings.findChildViewById<TextView>(view, R.id.exit_panel)
                    if (exitPanel != null) {
                        missingId = R.id.nav_host_fragment_splash
                        val navHostFragment =
                            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_splash)
                        if (navHostFragment != null) {
                            binding = ActivitySplashBinding(
                                view as ConstraintLayout,
                                adsPanel,
                                bottomNav,
                                bottomPanel,
                                exitPanel,
                                navHostFragment)
                            setContentView(view)

                            splashViewModel.state?.observe(this) {
                                isReady.set(true)
                            }

                            // The NavHostFragment can only be found after setContentView has
                            // inflated the container.
                            val navHostFragment2 = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash) as NavHostFragment
                            navController = navHostFragment2.navController
                            binding.bottomNav.setupWithNavController(navController)
                            // Opening the settings destination clears its badge. This is the only
                            // removal path besides the permission-granted case.
                            navController.addOnDestinationChangedListener { _, destination, _ ->
                                if (destination.id == R.id.settingsFragment) {
                                    binding.bottomNav.removeBadge(R.id.settingsFragment)
                                }
                            }
                            // The order matters: navController must exist before handleIntent
                            // navigates. The return skips the missing-view throw below.
                            handleIntent(intent)
                            loadData()
                            initConsent()
                            return
                        }
                    }
                }
            }
        }

        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }

    /**
     * Ad cleanup and the analytics event run before super.onDestroy. The event records the click
     * count and whether an ad is held. Logging failures are ignored.
     */
    override fun onDestroy() {
        if (::mAdView.isInitialized) {
            mAdView.destroy()
        }
        AdsManager.pause()
        val value = bundleOf(
            "clicks" to AdHelper.clicks,
            "isLoaded" to (AdHelper.ad != null),
        )
        try {
            Analytics.getInstance().logEvent(value, "FullAds")
        } catch (e: Exception) {
            // ignore
        }
        super.onDestroy()
    }

    /**
     * Each time the activity becomes visible on API 23+, all notifications this app has posted are
     * cancelled.
     */
    override fun onStart() {
        super.onStart()
        try {
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            if (Build.VERSION.SDK_INT >= 23) {
                notificationManager.cancelAll()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * On API 33+ the runtime permission decides. If granted, the badge is removed and
     * showSettingsBadges re-adds it only when the invite condition holds. If not granted, the ask
     * dialog opens. On API 24 to 32 the dialog opens only when notifications are disabled. Below
     * 24 nothing happens.
     */
    fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                try {
                    binding.bottomNav.removeBadge(R.id.settingsFragment)
                    showSettingsBadges()
                } catch (e: Exception) {
                    // ignore
                }
            } else {
                try {
                    showAskNotificationDialog()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        } else {
            try {
                val notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                if (Build.VERSION.SDK_INT >= 24 && !notificationManager.areNotificationsEnabled()) {
                    showAskNotificationDialog()
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * The sync start is moved onto an IO coroutine tied to the lifecycle. startSyncService's own
     * guard limits it to one attempt.
     */
    fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            startSyncService()
        }
    }

    /**
     * Each call logs a breadcrumb to Crashlytics, including calls that return early. Only the
     * first call runs the AdsInitCoroutine block, on an IO coroutine tied to the activity
     * lifecycle.
     */
    fun initializeMobileAdsSdk() {
        try {
            FirebaseCrashlytics.getInstance().log("initializeMobileAdsSdk")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            (AdsInitCoroutine(this@HomeActivity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * setIntent makes getIntent return the new intent. handleIntent then runs its action on the
     * existing activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * mAdView is paused or resumed only after it has been assigned. The isInitialized check
     * prevents an exception when no banner was created.
     */
    override fun onPause() {
        if (::mAdView.isInitialized) {
            mAdView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mAdView.isInitialized) {
            mAdView.resume()
        }
    }

    /**
     * JVM-static entry points that let Java callers reach the private rating helpers on a given
     * activity.
     */
    companion object {
        @JvmStatic
        fun openMarket(activity: HomeActivity) = activity.openMarket()

        @JvmStatic
        fun updateRatingUi(activity: HomeActivity, rating: Int, emoji: ImageView, button: AppCompatTextView,
                           rateTip: AppCompatTextView, resultTip: AppCompatTextView, resultTitle: AppCompatTextView) =
            activity.updateRateViews(rating, emoji, button, rateTip, resultTip, resultTitle)

        /** Read by the dialog listeners (DialogDismissListener, HomeActionRunnable) and nothing else. */
        const val defaultMode = 0
        /** Collected by MessagesFragment: a code other than "1" scrolls to the bookmark. */
        val MESSAGE_CODE = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
        /** Collected by MessagesFragment: true opens its text-size dialog. */
        val theEvent = kotlinx.coroutines.flow.MutableStateFlow(false)
    }
}
