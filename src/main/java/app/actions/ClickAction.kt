package app.actions

import ads.AdClosedListener
import androidx.lifecycle.lifecycleScope
import app.tasks.CategoryMessageSyncer
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.data.StatusMessageCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs after the interstitial in front of a category tap (kind 10): resets its new count and opens it. */
class ClickAction(private val kind: Int, private val fragment: CatsFragment, private val category: StatusMessageCategory) :
    AdClosedListener {
    override fun onAdClosed() {
        fragment.lifecycleScope.launch(Dispatchers.IO) { CategoryMessageSyncer(category, fragment).run() }
    }
}
