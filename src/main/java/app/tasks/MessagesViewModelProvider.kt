/*
 * Picks a view-model factory for a MessagesFragment by index and returns it as Any, so callers
 * must cast. provideViewModel handles index 1 itself and delegates every other index to
 * createViewModel. That method builds a fragment-based factory for 0, a wrapped category factory
 * for 2, and a repository factory for anything else, including negative values.
 */
package app.tasks

import app.category.CategoryViewModelFactory
import app.factory.ViewModelFactoryWrapper
import app.viewmodel.RepositoryViewModelFactory
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.MessagesFragment

class MessagesViewModelProvider(
    private val fragment: MessagesFragment,
    private val index: Int,
) {

    private fun createViewModel(): Any {
        return when (index) {
            0 -> {
                MessagesViewModelFactory(fragment)
            }

            // Builds the same category factory as index 1 in provideViewModel, but wraps it in
            // ViewModelFactoryWrapper. The category is read from statusViewModel at call time.
            2 -> {
                val application = fragment.requireActivity().application
                val database = (application as StatusApplication).database
                val statusMessageDao = database.statusDao()!!
                val statusViewModel = fragment.statusViewModel
                val category = statusViewModel.category
                val categoryViewModelFactory =
                    CategoryViewModelFactory(statusMessageDao, category)
                ViewModelFactoryWrapper(categoryViewModelFactory)
            }

            else -> {
                val application = fragment.requireActivity().application
                val statusApplication = application as StatusApplication
                val statusRepository = statusApplication.repository
                val repositoryViewModelFactory =
                    RepositoryViewModelFactory(statusRepository, 0)
                repositoryViewModelFactory
            }
        }
    }

    fun provideViewModel(): Any {
        return when (index) {
            0 -> {
                createViewModel()
            }

            1 -> {
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the double-bang throws if statusDao() returns null. Index 1 returns the factory
                // unwrapped.
                val application = fragment.requireActivity().application
                val statusApplication = application as StatusApplication
                val database = statusApplication.database
                val statusMessageDao = database.statusDao()!!
                val statusViewModel = fragment.statusViewModel
                val category = statusViewModel.category
                val categoryViewModelFactory =
                    CategoryViewModelFactory(statusMessageDao, category)
                categoryViewModelFactory
            }

            2 -> {
                createViewModel()
            }

            else -> {
                createViewModel()
            }
        }
    }
}
