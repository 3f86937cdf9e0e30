package app.actions

import ads.AdClosedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.tasks.CategoryMessageSyncer
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.data.StatusMessageCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs after the interstitial in front of a tap: kind 10 (a category in CatsFragment) resets its
 * new count and opens it; kind 14 (edit in the search results) navigates to the given directions.
 */
class ClickAction(private val kind: Int, private val fragment: Fragment, private val target: Any) :
    AdClosedListener {
    override fun onAdClosed() {
        // Any kind other than 14 is taken as a category tap: target must be a
        // StatusMessageCategory and fragment a CatsFragment, or the casts throw.
        when (kind) {
            // For kind 14, target must be NavDirections.
            14 -> fragment.findNavController().navigate(target as NavDirections)
            else -> fragment.lifecycleScope.launch(Dispatchers.IO) { CategoryMessageSyncer(target as StatusMessageCategory, fragment as CatsFragment).run() }
        }
    }
}
