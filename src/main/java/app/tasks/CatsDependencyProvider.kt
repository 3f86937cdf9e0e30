/*
 * Lazily supplies a dependency for CatsFragment from the host activity's StatusApplication. Kind 0
 * yields the app database, and any other kind yields a ViewModelFactory built on the app
 * repository with mode 1.
 */
package app.tasks

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.CatsFragment
import com.garvolor.mersal.db.StatusAppDatabase
import app.core.ViewModelFactory

class CatsDependencyProvider(private val fragment: CatsFragment, private val kind: Int) :
    Function0<Any?> {
    /**
     * requireActivity throws IllegalStateException if invoked before the fragment is attached.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (fragment.requireActivity().application as StatusApplication).getDatabase()
            else -> {
                val repository =
                    (fragment.requireActivity().application as StatusApplication).getRepository()
                ViewModelFactory(
                    repository,
                    1
                )
            }
        }
    }
}
