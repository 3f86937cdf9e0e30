package app.async

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.db.StatusAppDatabase
import com.garvolor.mersal.frg.FavCatsFragment
import core.ViewModelFactory

class DatabaseProvider(
    private val kind: Int,
    private val fragment: FavCatsFragment,
) : () -> Any {
    /**
     * Kind 0 yields the database instance; any other kind yields a view-model factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> StatusAppDatabase.getInstance(fragment.X())
        else -> {
            // The cast assumes the application is a StatusApplication; otherwise it throws
            // ClassCastException.
            val context = fragment.W().application
            ViewModelFactory(
                (context as StatusApplication).repository,
                1
            )
        }
    }
}
