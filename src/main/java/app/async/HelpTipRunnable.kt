/*
 * Chains two guide tips that point at buttons in the first visible message row. As a GuideListener
 * it acts when a previous tip is dismissed. Kind 0 shows the edit-button tip, whose listener is a
 * new instance of kind 1, so dismissing it shows the tip on the background button. That tip has no
 * listener, which ends the chain. Each shown guide is stored in fragment.mGuideView.
 */
package app.async

import app.adapter.MessageViewHolder
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener
import com.garvolor.mersal.R
import com.garvolor.mersal.frg.NewMessagesFragment

class HelpTipRunnable(
    private val fragment: NewMessagesFragment,
    private val kind: Int,
) : GuideListener {
    /**
     * Called when the guide is dismissed; kind picks which tip follows.
     */
    override fun onDismiss(view: View?) {
        when (kind) {
            0 -> buildEditTip(fragment)
            else -> buildDrawTip(fragment)
        }
    }

    // Shows the edit tip; once dismissed it continues with the draw tip.
    private fun buildEditTip(fragment: NewMessagesFragment) {
        // Any exception is printed and the tip is skipped, for example when the binding is null or
        // no holder exists at the first visible position so the cast fails.
        try {
            val position = fragment.layoutManager.findFirstVisibleItemPosition()
            val holder =
                (fragment.binding!!.recyclerview as RecyclerView).findViewHolderForAdapterPosition(position) as MessageViewHolder
            val context = fragment.requireContext()
            val title = fragment.getString(R.string.help_title_edit)
            val content = fragment.getString(R.string.help_text_edit)
            val target = holder.editButton
            // Set as this guide's listener so that dismissing it triggers the draw tip.
            val nextTip = HelpTipRunnable(fragment, 1)
            val guide = GuideView(context, target).apply {
                gravityType = 1
                dismissType = 2
                pointerType = 1
                val density = context.resources.displayMetrics.density
                setTitle(title)
                if (content != null) {
                    setContentText(content)
                }
                guideListener = nextTip
            }
            fragment.mGuideView = guide
            guide.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Last tip in the chain: no listener is set, so dismissing it shows nothing further.
     */
    private fun buildDrawTip(fragment: NewMessagesFragment) {
        try {
            val position = fragment.layoutManager.findFirstVisibleItemPosition()
            val holder =
                (fragment.binding!!.recyclerview as RecyclerView).findViewHolderForAdapterPosition(position) as MessageViewHolder
            val context = fragment.requireActivity()
            val title = fragment.getString(R.string.help_title_draw)
            val content = fragment.getString(R.string.help_text_draw)
            val target = holder.bgButton
            val guide = GuideView(context, target).apply {
                gravityType = 1
                dismissType = 2
                pointerType = 1
                val density = context.resources.displayMetrics.density
                setTitle(title)
                if (content != null) {
                    setContentText(content)
                }
            }
            fragment.mGuideView = guide
            guide.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
