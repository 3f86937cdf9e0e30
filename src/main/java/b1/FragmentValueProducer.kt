package b1

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.async.FavMessagesFragmentArgs
import app.core.MessagesViewModel2
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.frg.FavMessagesFragment

/**
 * The view-model factory producer of FavMessagesFragment (kind 14): its list holds the favourite
 * messages of the category the screen was opened with (argument "cat"), newest first.
 */
class FragmentValueProducer(private val fragment: FavMessagesFragment, @JvmField val kind: Int) : () -> ViewModelProvider.Factory {
    /**
     * The initializer runs when the view model is first created, so the dao and the arguments are
     * read then, not when this producer is built.
     */
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val dao = (fragment.requireActivity().application as StatusApplication).repository.statusMessageDao
            // requireArguments throws if the fragment was opened without arguments.
            MessagesViewModel2(dao.getFavoriteMessagesByCategory(FavMessagesFragmentArgs.fromBundle(fragment.requireArguments()).category))
        }
    }
}
