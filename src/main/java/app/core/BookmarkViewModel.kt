/*
 * Exposes and changes the bookmark of one category for a message list. bookmarkedId follows the
 * category's bookmark row through the DAO and turns it into a message id. The add and remove calls
 * write through the repository and DAO, then set the item's IsBookmarked flag so the shown row
 * changes before the flow emits again.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The bookmark of one category (argument "cat"): one message per category, 0 for none. */
class BookmarkViewModel(private val repository: StatusMessageRepository, private val cat: String) : ViewModel() {
    /**
     * A null row, meaning no bookmark, maps to 0, so collectors get an id on every emission.
     */
    val bookmarkedId: Flow<Int> = repository.statusMessageDao.observeBookmarkByCategory(cat).map { it?.messageId ?: 0 }

    suspend fun addMessageToBookmark(item: StatusMessageDetail) {
        repository.markAsRead(item.Id, cat)
        item.IsBookmarked = true
    }

    suspend fun removeMessageFromBookmark(item: StatusMessageDetail) {
        repository.statusMessageDao.updateReadStatus(false, item.Id)
        // Deleting by category clears whichever message held the bookmark, whatever item is
        // passed.
        repository.statusMessageDao.deleteBookmark(cat)
        item.IsBookmarked = false
    }

    companion object {
        fun provideFactory(title: String): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val app = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as StatusApplication
                // The category comes from the saved-state key "cat", and is an empty string when
                // that argument is absent.
                BookmarkViewModel(app.repository, createSavedStateHandle().get<String>("cat") ?: "")
            }
        }
    }
}
