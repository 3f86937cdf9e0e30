/*
 * Routes list item clicks for two hosts according to hostId. A value of 0 casts the host to
 * MessagesFragment and any other value casts it to SearchMessagesFragment, so a mismatched pair
 * throws ClassCastException. For messages, the clicked position goes to MessagesViewModel as the
 * sub-category and becomes the adapter's selectedIndex. For search, a clicked SearchTrendModel's
 * Title becomes g's text and is logged, the result list is emptied and reattached, and the
 * keyboard is hidden.
 */
package app.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import bc.ActionType
import app.core.MessagesViewModel
import listener.OnItemClickListener
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.SearchTrendModel
import com.garvolor.mersal.data.SubCatData
import com.garvolor.mersal.frg.BaseFragment
import com.garvolor.mersal.frg.SearchMessagesFragment

/**
 * actionType is ignored; only the position and the hostId fixed at construction decide what
 * happens.
 */
class ItemClickHandler(private val host: BaseFragment, private val hostId:Int): OnItemClickListener {
    override fun onItemClick(position: Int, actionType: ActionType) {

        when(hostId){
            0->{
                if (position != RecyclerView.NO_POSITION) { // Check for a valid position
                    val mfrg = (host as MessagesFragment)
                    // progressBar4 is shown before the ViewModel gets the new sub-category.
                    mfrg.requireView().findViewById<View>(com.garvolor.mersal.R.id.progressBar4).visibility = View.VISIBLE
                    val item = mfrg.subCatAdapter.getItem(position) as SubCatData
                    // ViewModelProvider(mfrg) returns the fragment-scoped instance and creates it
                    // on first use, so repeated clicks update one MessagesViewModel.
                    androidx.lifecycle.ViewModelProvider(mfrg)[MessagesViewModel::class.java].setSubCategory(position)
                    mfrg.subCatAdapter.selectedIndex = position
                }
            }
            else->{
                if (position != RecyclerView.NO_POSITION) { // Check for a valid position
                    val mfrg = (host as SearchMessagesFragment)
                    // position indexes sessionStore.items directly, so it must match the adapter's
                    // order; clicks on other item types do nothing.
                    if (mfrg.sessionStore.items[position] is SearchTrendModel) {
                        mfrg.binding!!.d.requestFocus()
                        mfrg.binding!!.g.setText((mfrg.sessionStore.items[position] as SearchTrendModel).Title)
                        mfrg.binding!!.progressBar.visibility = View.VISIBLE
                        // The old results are cleared and searchAdapter reattached while the
                        // progress bar shows.
                        mfrg.searchAdapter.submitList(emptyList())
                        mfrg.binding!!.recyclerView.adapter = mfrg.searchAdapter
                        // The logged term is read back from g after setText, so it equals the
                        // trend's Title.
                        mfrg.logSearchTerm(mfrg.binding!!.g.text.toString())
                        // Hiding the keyboard is best effort. Any exception, such as from
                        // requireContext on a detached fragment, is swallowed.
                        try {
                            val inputMethodManager = mfrg.requireContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(mfrg.binding!!.d.windowToken, 0)
                        }
                        catch (e:Exception){}

                    }
                }
            }
        }

    }
}
