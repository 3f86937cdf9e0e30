/*
 * Carries out what a user does with a message's text: copying it to the clipboard, sending it
 * through the system share chooser, or aiming it at one installed messaging app. performAction and
 * dispatchShare both switch on ActionType ordinals and funnel into shareToPackage,
 * openShareChooser and copyToClipboard. shareToPackage falls back to the chooser when its target
 * is missing or cannot start. Instances hold only a kind number that lookup and lookupDetail
 * switch on to build navigation directions, and createPolicyItem builds a category direction whose
 * arguments flag bits can override.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import bc.ActionType
import com.garvolor.mersal.analytics.EventLogger as Analytics
import androidx.navigation.NavDirections as PolicyItem
import androidx.core.os.bundleOf
import kotlin.NotImplementedError as UnsupportedActionException
import config.RemoteConfig
import app.async.NewMessagesFragmentDirections
import androidx.navigation.NavDirections as LookupResult
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.db.StatusAppDatabase
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class ShareUtils(@JvmField var kind: Int) {

    // Kinds outside the supported set fall back to 8; the second argument is ignored.
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            9, 10, 11, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 -> kind
            else -> 8
        }
    )

    companion object {

        @JvmField
        var instance: ShareUtils? = null

        @JvmStatic
        fun shareToPackage(context: Context, msgModel: String, packageName: String?) {
            try {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, msgModel)
                // A target that is not installed skips setPackage and opens the chooser instead,
                // so the text is still offered.
                if (!isPackageInstalled(context.packageManager, packageName)) {
                    openShareChooser(context, msgModel)
                    return
                }
                sendIntent.setPackage(packageName)
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                openShareChooser(context, msgModel)
            } catch (e: Exception) {
                openShareChooser(context, msgModel)
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun isPackageInstalled(manager: PackageManager, packageName: String?): Boolean {
            return try {
                // A NameNotFoundException is the only way this returns false.
                manager.getPackageInfo(packageName!!, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun dispatchShare(action: ActionType, text: String, context: Context) {
            if (text.length == 0) return
            when (action.ordinal) {
                // Ordinal 1 copies and shows a toast, 2 opens the chooser, and 3 and 4 target
                // apps. Any other ordinal is ignored here, whereas performAction throws for some
                // of them.
                1 -> {
                    copyToClipboard(context, text)
                    RemoteConfig.showToast(context, R.string.msg_copied, 0)
                }
                2 -> openShareChooser(context, text)
                3 -> shareToPackage(context, text, "com.whatsapp")
                // Two package names are tried in order and the first installed one wins. If
                // neither is present, the chooser is used.
                4 -> {
                    val packageManager = context.packageManager
                    when {
                        isPackageInstalled(packageManager, "com.facebook.orca") ->
                            shareToPackage(context, text, "com.facebook.orca")
                        isPackageInstalled(context.packageManager, "com.facebook.mlite") ->
                            shareToPackage(context, text, "com.facebook.mlite")
                        else -> openShareChooser(context, text)
                    }
                }
                else -> {}
            }
        }

        @JvmStatic
        fun performAction(action: ActionType, detail: StatusMessageDetail, context: Context) {
            val itemId = detail.Id
            val bundle = bundleOf("itemId" to detail.Id)
            // An exception from analytics is caught, so logging cannot stop the action that
            // follows.
            try {
                Analytics.getInstance().logEvent(bundle, "MSG_USE")
            } catch (e: Exception) {
            }
            // Ordinals 0 and 5 to 9 throw NotImplementedError. Ordinal 1 copies without a toast,
            // since AdClosedHandler shows its own notice, and 3 and 4 target apps. Ordinal 13
            // shares a link built from the item's Id, and every other ordinal, 10 to 12 included,
            // returns without doing anything.
            when (action.ordinal) {
                0 -> throw UnsupportedActionException()
                1 -> {
                    copyToClipboard(context, detail.Text)
                    return
                }
                2 -> {} // falls through to the share chooser below
                3 -> {
                    shareToPackage(context, detail.Text, "com.whatsapp")
                    return
                }
                4 -> {
                    val packageManager = context.packageManager
                    when {
                        isPackageInstalled(packageManager, "com.facebook.orca") ->
                            shareToPackage(context, detail.Text, "com.facebook.orca")
                        isPackageInstalled(context.packageManager, "com.facebook.mlite") ->
                            shareToPackage(context, detail.Text, "com.facebook.mlite")
                        else -> openShareChooser(context, detail.Text)
                    }
                    return
                }
                5, 6, 7, 8, 9 -> throw UnsupportedActionException()
                13 -> {
                    openShareChooser(context, "https://messages.example/Msg/" + detail.Id)
                    return
                }
                else -> return
            }
            // Only ordinal 2 reaches this line, sharing the message text through the chooser.
            openShareChooser(context, detail.Text)
        }

        @JvmStatic
        fun createPolicyItem(
            cat: String?,
            mtitle: String?,
            adType: Int,
            cardVisibility: Int,
            flags: Int,
        ): PolicyItem {
            // Each flag bit replaces one argument: 4 zeroes adType, 8 zeroes cardVisibility, 1
            // swaps cat for a fixed privacy policy address and 2 swaps mtitle for "1". With flags
            // 5, adType becomes 0 and cat is replaced, while cardVisibility and mtitle pass
            // through. In that case mtitle must be non-null, or its !! throws.
            return NewMessagesFragmentDirections.actionToCategory(
                if ((flags and 4) != 0) 0 else adType,
                if ((flags and 8) != 0) 0 else cardVisibility,
                0,
                if ((flags and 1) != 0) "http://privacy.example/privacy_policy.html" else cat!!,
                if ((flags and 2) != 0) "1" else mtitle!!,
            )
        }

        @JvmStatic
        fun openShareChooser(context: Context, msgModel: String) {
            try {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, msgModel)
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
                // activity. A failed start is only printed.
                sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(
                    Intent.createChooser(sendIntent, context.getString(R.string.share_via))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun copyToClipboard(context: Context, text: String?) {
            try {
                // If the clipboard service is missing, the cast throws and the error is printed
                // and otherwise ignored.
                val clipData = ClipData.newPlainText("label", text)
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(clipData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun lookup(customer: String): LookupResult {
        // Whatever the kind, every branch returns the text destination built from customer.
        return when (kind) {
            16 -> NewMessagesFragmentDirections.actionGlobalText(customer)
            23 -> NewMessagesFragmentDirections.actionGlobalText(customer)
            25 -> NewMessagesFragmentDirections.actionGlobalText(customer)
            else -> NewMessagesFragmentDirections.actionGlobalText(customer)
        }
    }

    fun lookupDetail(detail: StatusMessageDetail): LookupResult {
        // As in lookup, every branch returns the same message destination for detail.
        return when (kind) {
            16 -> NewMessagesFragmentDirections.actionToMessage(detail)
            20 -> NewMessagesFragmentDirections.actionToMessage(detail)
            23 -> NewMessagesFragmentDirections.actionToMessage(detail)
            25 -> NewMessagesFragmentDirections.actionToMessage(detail)
            else -> NewMessagesFragmentDirections.actionToMessage(detail)
        }
    }

}
