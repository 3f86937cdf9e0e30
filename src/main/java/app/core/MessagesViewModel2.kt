package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garvolor.mersal.data.StatusMessageDetail
import kotlinx.coroutines.flow.Flow

/** The messages of one list (for the favourites screen: a category's favourite messages), kept up to date. */
class MessagesViewModel2(messages: Flow<List<StatusMessageDetail>>) : ViewModel() {
    /**
     * Collected only while observed; each new list from the flow replaces the previous one.
     */
    val messages: LiveData<List<StatusMessageDetail>> = messages.asLiveData()
}
