package callbacks

import ads.AdClosedListener
import app.share.ShareUtils
import bc.ActionType
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.SearchMessagesFragment

/** After the interstitial: runs the share-like row action (copy, share, ...) on the search result. */
class AdCallback(
    private val fragment: SearchMessagesFragment,
    private val type: ActionType,
    private val detail: StatusMessageDetail,
    private val kind: Int,
) : AdClosedListener {
    override fun onAdClosed() {
        // A fragment that is no longer attached has no context, so neither the action nor the
        // copied message runs.
        val context = fragment.context ?: return
        ShareUtils.performAction(type, detail, context)
        // Only a copy shows a confirmation, for 2000 ms.
        if (type == ActionType.COPY) fragment.showTimedMessage(R.string.msg_copied, 2000L)
    }
}
