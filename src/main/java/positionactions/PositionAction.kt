package positionactions

import ads.AdClosedListener
import androidx.navigation.fragment.findNavController
import app.async.NewMessagesFragmentDirections
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.frg.SearchMessagesFragment

/** After the interstitial: opens the text-to-picture screen with the text of the search result at [position]. */
class PositionAction(private val position: Int, private val kind: Int, private val fragment: SearchMessagesFragment) :
    AdClosedListener {
    override fun onAdClosed() {
        // The item is read only once the ad closes, so position must still index the same row. A
        // non-StatusMessageDetail item makes the cast throw.
        val text = (fragment.searchAdapter.getItem(position) as StatusMessageDetail).Text
        fragment.findNavController().navigate(NewMessagesFragmentDirections.actionGlobalText(text))
    }
}
