/*
 * Runs a per-message action once an ad is dismissed: the handler stores a list position, an action
 * and a fragment, and onAdClosed carries the action out. Which constructor ran picks the path.
 * With a MessagesFragment, the adapter item goes to ShareUtils.performAction. Otherwise the
 * handler dispatches on the action's ordinal over sessionStore items to copy, share or navigate.
 */
package app.tasks

import bc.ActionType
import ads.AdClosedListener
import androidx.navigation.fragment.findNavController
import app.share.ShareUtils
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.BaseFragment
import directions.Directions as MessageDirections
import androidx.fragment.app.FragmentActivity as HostActivity
import config.RemoteConfig

class MessageActionHandler(
    val position: Int,
    val action: ActionType,
    val fragment: BaseFragment,
    val target: HostActivity
) : AdClosedListener {
    /**
     * Set to 0 only by the secondary constructor and 1 otherwise; the private setter keeps it
     * fixed after construction.
     */
    var kind = 1
        private set
    /**
     * Takes the same values in a different order, runs the primary constructor, then marks kind 0.
     */
    constructor(
        fragment: MessagesFragment,
        action: ActionType,
        position: Int,
        target: HostActivity
    ) : this(position, action, fragment, target) {
        kind = 0
    }
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                // The cast holds because kind 0 is set only by the constructor that takes a
                // MessagesFragment.
                val fragment = fragment as MessagesFragment

                try {
                    // A fragment without a view skips the action entirely.
                    if (fragment.view == null) {
                        return
                    } else {
                        val item = fragment.messagesAdapter.getDataItem(position) as StatusMessageDetail
                        ShareUtils.performAction(action, item, fragment.requireContext())
                        if (action == ActionType.COPY) {
                            // performAction runs for every action, but only COPY gets a
                            // confirmation toast.
                            RemoteConfig.showToast(target, R.string.msg_copied, 0)
                        }
                        return
                    }
                } catch (e: Exception) {
                    return
                }
            }
            else -> {
                // A position of -1 ends the call before any item lookup.
                if (position == -1) {
                    return
                } else {
                    val ordinal = action.ordinal
                    val adapter = fragment.sessionStore
                    // Only ordinals 1, 2, 3, 5 and 9 have a branch, and any other ordinal returns
                    // with no effect; for example, ordinal 3 shares the item's Text to the package
                    // com.whatsapp.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 5) {
                                    if (ordinal != 9) {
                                        return
                                    }
                                    val detail = adapter.items[position] as StatusMessageDetail
                                    // Builds the request from the item's Id, CategoryCode and Name
                                    // plus two zeros.
                                    val request =
                                        MessageDirections.mmmm(detail.Id,
                                            0,
                                            0,
                                            detail.CategoryCode,
                                            detail.Name)
                                    // Any exception from navigation is caught and the callback
                                    // just returns.
                                    try {
                                        fragment.findNavController().navigate(request)
                                        return
                                    } catch (e: Exception) {
                                        return
                                    }
                                } else {
                                    val request =
                                        MessageDirections.mmm(adapter.items[position] as StatusMessageDetail)
                                    try {
                                        fragment.findNavController().navigate(request)
                                        return
                                    } catch (e: Exception) {
                                        return
                                    }
                                }
                            } else {
                                ShareUtils.shareToPackage(
                                    target, (adapter.items[position] as StatusMessageDetail).Text, "com.whatsapp")
                                return
                            }
                        } else {
                            ShareUtils.openShareChooser(
                                target, (adapter.items[position] as StatusMessageDetail).Text)
                            return
                        }
                    } else {
                        ShareUtils.copyToClipboard(
                            target, (adapter.items[position] as StatusMessageDetail).Text)
                        RemoteConfig.showToast(target, R.string.msg_copied, 0)
                        return
                    }
                }
            }
        }
    }
}
