/*
 * Takes the category at a list position in the fragment's adapter and shows an ad with a
 * ClickAction carrying the fragment and that category.
 */
package app.tasks

import app.actions.ClickAction
import ads.AdHelper
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.data.StatusMessageCategory

class CatsCategoryOpener(private val fragment: CatsFragment, private val position: Int) {
    suspend fun run() {
        try {
            // A bad position or a non-category item is caught by the outer try, so no ad is shown.
            val category = fragment.adapter.getItem(position) as StatusMessageCategory
            try {
                AdHelper.showAd(fragment.requireActivity(), ClickAction(10, fragment, category))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
