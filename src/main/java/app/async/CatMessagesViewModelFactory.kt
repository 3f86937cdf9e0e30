/*
 * Builds the view-model factory for the category messages screen. Invoking an instance takes the
 * database access object from the application and the fragment's sync label, builds a repository
 * from them, and wraps it in a view model with a flag chosen from catID.
 */
package app.async

import androidx.lifecycle.ViewModelProvider
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.frg.CatMessagesFragment
import app.statusmessage.StatusMessageRepository
import app.core.CatMessagesViewModel

class CatMessagesViewModelFactory(
    private val fragment: CatMessagesFragment,
    val catID: Int
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        createViewModel()


    fun createViewModel(): ViewModelProvider.Factory {
        val db =
            (fragment.requireActivity().application as StatusApplication)
                .getDatabase().statusDao()!!
        val repo = StatusMessageRepository(db, fragment.appSync.value.label)
        // catID 0 selects flag 1, and any other id, such as 5, selects 0.
        return if (catID == 0){
            CatMessagesViewModel(repo, 1)
        }else{
            CatMessagesViewModel(repo, 0)
        }
    }
}
