/*
 * Runs the message action a user picked once the ad shown before it is closed. The handler is
 * built with the screen that owns the list, the chosen ActionType, the item's position and a kind
 * number. onAdClosed uses the kind to pick one dispatch method and casts owner and payload to
 * match. Each dispatch method reads the item at that position and hands it to
 * ShareUtils.performAction, and copy actions then also show a short copied notice on that screen.
 */
package app.ads

import android.widget.TextView
import bc.ActionType
import ads.AdClosedListener
import app.async.DismissCountDownTimer as DismissTimer
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.share.ShareUtils
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.FavMessagesFragment
import com.garvolor.mersal.frg.NewMessagesFragment
import com.garvolor.mersal.frg.RandomMessagesFragment
import com.garvolor.mersal.frg.TopFragment

class AdClosedHandler(
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : AdClosedListener {

    override fun onAdClosed() {
        // Kind 2 goes to the favourites screen, 3 to new messages and 4 to random; every other
        // value, 1 included, is treated as the top screen. A kind that does not match the owner's
        // real class fails with a ClassCastException at the cast.
        when (kind) {
            // Kind 1 (CatMessagesFragment, out of the build): its branch, dispatchCatMessage, waits in that file.
            2 -> dispatchFavMessage(owner as FavMessagesFragment, payload as ActionType, index)
            3 -> dispatchNewMessage(owner as NewMessagesFragment, payload as ActionType, index)
            4 -> dispatchRandomMessage(owner as RandomMessagesFragment, payload as ActionType, index)
            else -> dispatchTopMessage(owner as TopFragment, payload as ActionType, index)
        }
    }

    private fun dispatchTopMessage(
        fragment: TopFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultMode = TopFragment.DEFAULT_TOP_MODE
        // The action runs only while the view binding exists, but the copy notice below is still
        // attempted when the binding is null.
        if (fragment.binding != null) {
            val item = fragment.messageAdapter.items[position]
            ShareUtils.performAction(action, item as StatusMessageDetail, fragment.requireContext())
        }
        if (action == ActionType.COPY) {
            try {
                if (!fragment.isDetached) {
                    // The notice is a custom dialog built from the toast layout rather than a
                    // system toast. It is cancelable, and DismissTimer closes it after 2000 ms.
                    // Any exception while building or showing it is caught and ignored, so it
                    // cannot end onAdClosed with an error.
                    val dialog = DialogBuilder(fragment.requireContext(), 0).create()
                    dialog.window?.setBackgroundDrawableResource(R.drawable.toast_shape5)
                    dialog.window?.clearFlags(2)
                    val view = fragment.layoutInflater.inflate(R.layout.toast_dialog, null)
                    view.findViewById<TextView>(R.id.t2).setText(R.string.msg_copied)
                    dialog.setView(view)
                    dialog.setCancelable(true)
                    dialog.show()
                    DismissTimer(2000L, dialog, 3).start()
                }
            } catch (e: Exception) {}
        }
    }

    private fun dispatchNewMessage(
        fragment: NewMessagesFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultFlags = NewMessagesFragment.DEFAULT_FLAGS
        // Without an attached context this returns before both the action and the copy notice. The
        // favourites and top paths call requireContext instead, which throws.
        val context = fragment.context ?: return
        if (fragment.binding != null) {
            val item = fragment.dataHolder.getItem(position)
            ShareUtils.performAction(action, item as StatusMessageDetail, context)
        }
        if (action == ActionType.COPY) {
            fragment.showTimedMessage(R.string.msg_copied, 2000L)
        }
    }

    private fun dispatchRandomMessage(
        fragment: RandomMessagesFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultIndex = RandomMessagesFragment.DEFAULT_INDEX
        val context = fragment.context ?: return
        if (fragment.binding != null) {
            val item = fragment.dataHolder.getItem(position)
            ShareUtils.performAction(action, item as StatusMessageDetail, context)
        }
        if (action == ActionType.COPY) {
            fragment.showTimedMessage(R.string.msg_copied, 2000L)
        }
    }

    private fun dispatchFavMessage(
        fragment: FavMessagesFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultFlags = FavMessagesFragment.DEFAULT_FLAGS
        if (fragment.binding != null) {
            val item = fragment.dataHolder.getItem(position)
            ShareUtils.performAction(action, item as StatusMessageDetail, fragment.requireContext())
        }
        if (action == ActionType.COPY) {
            fragment.showTimedMessage(R.string.msg_copied, 2000L)
        }
    }
}
