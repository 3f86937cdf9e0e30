package config

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Build
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.WindowCompat
import androidx.preference.PreferenceManager
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The app's settings kept in the default SharedPreferences (the file StatusApplication reads
 * NIGHT_MODE from), and small UI and device helpers. Not Firebase Remote Config.
 */
object RemoteConfig {
    /**
     * These strings are the stored preference names. Changing one orphans whatever users saved
     * under the old name.
     */
    private const val FONT_SIZE = "font_size"
    private const val DEFAULT_FONT_SIZE = 22.0f
    private const val DISPLAY_NAME = "display_name"
    private const val FIRST_TIME = "FIRST_TIME"
    private const val APP_USES = "AppUses"
    private const val UGC = "ugc"
    private const val INVITED = "invited"
    private const val RATE_PROMPT = "vShouldShowRateUs"
    private const val RATED = "rated"
    private const val SHOW_INVITE = "show_invite_f"
    private const val SHOW_RATE = "show_rate_f"
    private const val SHOW_REVIEW = "show_review_f"
    private const val SHOW_IMP = "show_imp_f"
    private const val PRO = "is_pro"
    private const val SKIP_UPDATE = "skip_update"
    private const val LAST_UPDATE = "status_last_update"
    private const val CONTENT_UPDATES = "CONTENT_UPDATES"
    /**
     * The file name must equal the "shares-db" that SharesAppDatabaseCompanion gives Room, or
     * openMessage never finds the database.
     */
    private const val SHARES_DB = "shares-db"
    /**
     * The 3000 ms timeout bounds only the connect. The host name is resolved earlier, in the
     * InetSocketAddress constructor, and that lookup is not bounded by it.
     */
    private const val HOST_PORT = 443
    private const val HOST_TIMEOUT_MS = 3000

    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /**
     * The aliases below do exactly what they forward to, whatever their names say: setBoolean,
     * getFloat and putFloat (font size), getString and saveDraft (display name), showMessage and
     * showError (short toast), initialize (a click count), favToggleAsync (a share record),
     * isActive and isHostAvailable.
     */
    @JvmStatic
    fun setBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun getInt(context: Context, key: String, defValue: Int): Int = prefs(context).getInt(key, defValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(context: Context, key: String, defValue: Long): Long = prefs(context).getLong(key, defValue)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    /** Text size of the message rows, in sp. */
    @JvmStatic
    fun getFontSize(context: Context): Float = prefs(context).getFloat(FONT_SIZE, DEFAULT_FONT_SIZE)

    @JvmStatic
    fun setFontSize(context: Context, size: Float) {
        prefs(context).edit().putFloat(FONT_SIZE, size).apply()
    }

    @JvmStatic
    fun getFloat(context: Context): Float = getFontSize(context)

    @JvmStatic
    fun putFloat(context: Context, size: Float) = setFontSize(context, size)

    /** The name the user signs posts with. */
    @JvmStatic
    fun getDisplayName(context: Context, defValue: String): String =
        prefs(context).getString(DISPLAY_NAME, defValue) ?: defValue

    @JvmStatic
    fun getString(context: Context, defValue: String): String = getDisplayName(context, defValue)

    @JvmStatic
    fun saveDisplayName(context: Context, name: String) {
        prefs(context).edit().putString(DISPLAY_NAME, name).apply()
    }

    @JvmStatic
    fun saveDraft(context: Context, name: String) = saveDisplayName(context, name)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, resId, duration).show()
    }

    @JvmStatic
    fun showMessage(context: Context, @StringRes resId: Int) = showToast(context, resId)

    @JvmStatic
    fun showError(context: Context, @StringRes resId: Int) = showToast(context, resId)

    /** True until the first complete download of the messages has been stored. */
    @JvmStatic
    fun isFirstRun(context: Context): Boolean = getBoolean(context, FIRST_TIME, true)

    /** Counts a tap on a message action. */
    @JvmStatic
    fun registerClick(context: Context) {
        // An unset count reads as 0, so the first tap stores 1.
        putInt(context, APP_USES, getInt(context, APP_USES, 0) + 1)
    }

    @JvmStatic
    fun initialize(context: Context) = registerClick(context)

    /** Whether the user accepted the community terms. */
    @JvmStatic
    fun isSignedIn(context: Context): Boolean = getBoolean(context, UGC, false)

    /**
     * Records that the message was used (copied or shared): its id waits in the shares database
     * until the next sync sends it. Nothing is recorded before that database exists.
     */
    @JvmStatic
    fun openMessage(context: Context, messageId: Int) {
        // A use recorded before shares-db exists is dropped, not kept for later.
        val file = context.getDatabasePath(SHARES_DB)
        if (!file.exists()) return
        // Opens its own connection beside Room's, so MsgUseModel must keep its id and uploaded
        // columns for this insert to work.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // id is the primary key, so using the same message again leaves one row and keeps
            // whatever uploaded value it already has. A new row starts with 0, not yet sent.
            it.execSQL("INSERT OR IGNORE INTO MsgUseModel (id, uploaded) VALUES (?, 0)", arrayOf<Any>(messageId))
        }
    }

    @JvmStatic
    fun favToggleAsync(context: Context, messageId: Int) = openMessage(context, messageId)

    /** Whether a network connection is up. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which compares as false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isActive(context: Context): Boolean = isOnline(context)

    /** Whether the host accepts a connection on the HTTPS port. Blocks: call off the main thread. */
    @JvmStatic
    fun isHostReachable(host: String): Boolean = try {
        // Any failure, including an unknown host, counts as unreachable. The socket is closed on
        // both paths.
        Socket().use { it.connect(InetSocketAddress(host, HOST_PORT), HOST_TIMEOUT_MS) }
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun isHostAvailable(host: String): Boolean = isHostReachable(host)

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        // On Android 11 and later, a package hidden by package visibility rules throws
        // NameNotFoundException, so it reads as not installed.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Marks the app as shared with friends. */
    @JvmStatic
    fun setShareEnabled(context: Context, enabled: Boolean) = putBoolean(context, INVITED, enabled)

    @JvmStatic
    fun hasInvited(context: Context): Boolean = getBoolean(context, INVITED, false)

    @JvmStatic
    fun setRatePromptEnabled(context: Context, enabled: Boolean) = putBoolean(context, RATE_PROMPT, enabled)

    @JvmStatic
    fun setRated(context: Context, rated: Boolean) = putBoolean(context, RATED, rated)

    @JvmStatic
    fun setShowInvite(context: Context, show: Boolean) = putBoolean(context, SHOW_INVITE, show)

    @JvmStatic
    fun setShowRate(context: Context, show: Boolean) = putBoolean(context, SHOW_RATE, show)

    @JvmStatic
    fun setShowReview(context: Context, show: Boolean) = putBoolean(context, SHOW_REVIEW, show)

    @JvmStatic
    fun setShowImp(context: Context, show: Boolean) = putBoolean(context, SHOW_IMP, show)

    /** There is no paid version: false unless the flag was stored. */
    @JvmStatic
    fun isPro(context: Context): Boolean = getBoolean(context, PRO, false)

    /** Whether the pushed update work is to be skipped; set by the flag "skip_update". */
    @JvmStatic
    fun shouldSkipUpdate(context: Context): Boolean = getBoolean(context, SKIP_UPDATE, false)

    /** Notes an update that stored new messages: its time (shown in Settings) and the count. */
    @JvmStatic
    fun finishUpdate(context: Context) {
        // Uses wall-clock time, so changing the device clock shifts the time shown.
        putLong(context, LAST_UPDATE, System.currentTimeMillis())
        putInt(context, CONTENT_UPDATES, getInt(context, CONTENT_UPDATES, 0) + 1)
    }

    /** App version, Android version and device, for the feedback e-mail. */
    @JvmStatic
    fun getDeviceInfo(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The long version code combines versionCodeMajor with versionCode where the platform has
        // it.
        return "App: " + info.versionName + " (" + PackageInfoCompat.getLongVersionCode(info) + ")\n" +
            "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n" +
            "Device: " + Build.MANUFACTURER + " " + Build.MODEL
    }

    @JvmStatic
    fun setFullScreen(window: Window, fullScreen: Boolean) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** Hides the soft keyboard of the activity the context belongs to. */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        // Does nothing when given a non-Activity context, such as the application context.
        val activity = context as? android.app.Activity ?: return
        // With no focused view, the decor view's window token still identifies the window to hide
        // the keyboard from.
        val view = activity.currentFocus ?: activity.window.decorView
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        // true asks for dark status-bar icons, which suit a light background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** MessagesFragment's rows: a key click on each action. */
    @JvmStatic
    fun itemActionFeedback(context: Context) {
        (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager)
            .playSoundEffect(android.media.AudioManager.FX_KEY_CLICK)
    }

    /** MessagesFragment's ordinal 5, the row's edit: the editor with the message, as on the other lists. */
    @JvmStatic
    fun shareMessage(activity: android.app.Activity, detail: com.garvolor.mersal.data.StatusMessageDetail) =
        navigate(activity, app.async.NewMessagesFragmentDirections.actionToMessage(detail))

    /** MessagesFragment's ordinal 6, the row's draw: the text-to-image screen with its text. */
    @JvmStatic
    fun copyMessage(activity: android.app.Activity, detail: com.garvolor.mersal.data.StatusMessageDetail) =
        navigate(activity, app.async.NewMessagesFragmentDirections.actionGlobalText(detail.Text))

    /**
     * Throws if the activity is not a FragmentActivity, or if its primary navigation fragment is
     * absent or is not a NavHostFragment.
     */
    private fun navigate(activity: android.app.Activity, directions: androidx.navigation.NavDirections) =
        ((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.primaryNavigationFragment
            as androidx.navigation.fragment.NavHostFragment).navController.navigate(directions)
}
