/*
 * Returns one of two objects chosen by kind: the app database for the fragment's context, or an
 * AndroidViewModelFactory built from the application.
 */
package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.db.StatusAppDatabase
import com.garvolor.mersal.frg.FavCatsFragment
import androidx.lifecycle.ViewModelProvider

class DatabaseProvider(
    private val kind: Int,
    private val fragment: FavCatsFragment,
) : () -> Any {
    /**
     * Every kind other than 0 yields the factory, and the cast throws if the application is not a
     * StatusApplication.
     */
    override fun invoke(): Any = when (kind) {
        0 -> StatusAppDatabase.getDatabase(fragment.requireContext())
        else -> {
            val context = fragment.requireActivity().application
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                (context as StatusApplication)

            )
        }
    }
}
