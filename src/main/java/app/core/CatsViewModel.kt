package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.statusmessage.StatusMessageRepository

/**
 * The categories of status-db that have messages, in their order (CatsFragment's grid). Nothing in
 * the app feeds an announcement, so [liveData] stays null and the announcement panel stays hidden.
 */
class CatsViewModel(repository: StatusMessageRepository) : ViewModel() {
    /**
     * As LiveData, the query is collected only while the grid has an active observer.
     */
    val cats: LiveData<List<Any>> = repository.statusMessageDao.observeNonEmptyCategories().asLiveData()
    val liveData: LiveData<AnnouncementState>? = null
}
