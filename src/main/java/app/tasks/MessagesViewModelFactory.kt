/*
 * Builds a MessagesViewModel for a fragment from a repository scoped to the fragment's category
 * argument and the SavedStateHandle supplied by the saved-state factory.
 */
package app.tasks

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.MessagesViewModel
import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.MessagesFragment

class MessagesViewModelFactory(private val fragment: MessagesFragment) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val app = fragment.requireActivity().application as StatusApplication
        // Throws NullPointerException if the database returns no dao.
        val dao = app.database.statusDao()!!
        val repository = StatusMessageRepository(dao, fragment.args.categoryId)
        // A positive currentpage argument wins, otherwise currentPage is used. For example,
        // currentpage 0 and currentPage 3 gives 3.
        val currentPageIndex = if (fragment.args.currentpage > 0) fragment.args.currentpage else fragment.args.currentPage
        val vm = MessagesViewModel(repository, handle, currentPageIndex)
        // The cast is unchecked, so a MessagesViewModel is returned for any requested modelClass.
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
