package app.ads

import android.widget.TextView
import bc.ActionType
import ads.AdClosedListener
import app.async.DismissCountDownTimer as DismissTimer
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.share.ShareUtils
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.CatMessagesFragment
import com.garvolor.mersal.frg.FavMessagesFragment
import com.garvolor.mersal.frg.NewMessagesFragment
import com.garvolor.mersal.frg.RandomMessagesFragment
import com.garvolor.mersal.frg.TopFragment

/**
 * Defers a message action until an ad closes, or resumes list loading when run as a task; owner
 * and payload are cast according to which entry point runs.
 */
class AdClosedHandler(
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : AdClosedListener {

    override fun onAdClosed() {
        // Kind selects the owning fragment type; any value other than 1 to 4 is treated as a
        // TopFragment, so owner must match or the cast throws.
        when (kind) {
            1 -> dispatchCatMessage(owner as CatMessagesFragment, payload as ActionType, index)
            2 -> dispatchFavMessage(owner as FavMessagesFragment, payload as ActionType, index)
            3 -> (owner as NewMessagesFragment).dispatchNewMessage(owner, payload as ActionType, index)
            4 -> (owner as RandomMessagesFragment).dispatchRandomMessage(owner, payload as ActionType, index)
            else -> (owner as TopFragment).dispatchTopMessage(owner, payload as ActionType, index)
        }
    }

    private fun dispatchFavMessage(
        fragment: FavMessagesFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultFlags = FavMessagesFragment.DEFAULT_FLAGS
        // Unlike the New and Random handlers, this uses requireContext, which throws if the
        // fragment is detached.
        if (fragment.binding != null) {
            val item = fragment.adapter.getItem(position)
            ShareUtils.performAction(action, item as StatusMessageDetail, fragment.requireContext())
        }
        if (action == ActionType.COPY) {
            fragment.showTimedMessage(R.string.msg_copied, 2000L)
        }
    }

    private fun dispatchCatMessage(
        fragment: CatMessagesFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultMode = CatMessagesFragment.DEFAULT_MODE
        // This path is gated on guideView rather than binding and shows no copy confirmation.
        if (fragment.guideView != null) {
            val item = fragment.adapter.getDataItem(position)
            ShareUtils.performAction(action, item, fragment.requireContext())
        }
    }
}
