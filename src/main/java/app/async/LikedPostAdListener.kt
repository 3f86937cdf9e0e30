/*
 * Runs once an ad closes and shares the liked post at the stored adapter position, either through
 * the system chooser (mode 0) or to WhatsApp (any other mode).
 */
package app.async

import androidx.lifecycle.lifecycleScope
import ads.AdClosedListener
import app.share.ShareUtils
import com.garvolor.mersal.data.UserPost
import com.garvolor.mersal.frg.LikedPostsFragment
import kotlinx.coroutines.launch

class LikedPostAdListener(
    private val post: UserPost,
    private val fragment: LikedPostsFragment,
    private val position: Int,
    private val mode: Int
) : AdClosedListener {
    override fun onAdClosed() {
        when (mode) {
            0 -> {
                // share through the chooser
                if (post.img == "0") {
                    // When img is "0", only the msg text of the item at that position is shared,
                    // without starting a coroutine.
                    val user = fragment.adapter.items[position] as UserPost
                    ShareUtils.openShareChooser(fragment.requireContext(), user.msg)
                } else {
                    val user = fragment.adapter.items[position] as UserPost
                    // Posts with an image go through SharePostTask in the view lifecycle scope,
                    // which cancels it if the view is destroyed; an empty package means the
                    // chooser.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        SharePostTask(user, fragment, "").run()
                    }
                }
            }
            else -> {
                // share to WhatsApp
                if (post.img == "0") {
                    val user = fragment.adapter.items[position] as UserPost
                    // Same split as above, aimed at WhatsApp by its package name.
                    ShareUtils.shareToPackage(fragment.requireContext(), user.msg, "com.whatsapp")
                } else {
                    val user = fragment.adapter.items[position] as UserPost
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        SharePostTask(user, fragment, "com.whatsapp").run()
                    }
                }
            }
        }
    }
}
