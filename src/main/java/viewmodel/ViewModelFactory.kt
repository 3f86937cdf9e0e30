package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.FavMessageCategory
import com.garvolor.mersal.data.GenreItem
import com.garvolor.mersal.data.StatusMessageDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import types.ListType

/**
 * The lists of the favourites and random screens (a view model despite its name): the categories
 * holding favourites with their counts, and one message list per list type. A list read once
 * (random) stays as it is until [loadState] reads it again.
 */
class ViewModelFactory(application: Application) : AndroidViewModel(application) {
    /**
     * The application must be a StatusApplication; any other makes this cast throw on creation.
     */
    private val repository = (application as StatusApplication).repository

    @JvmField
    val categories: LiveData<List<FavMessageCategory>> = repository.favoriteCategories.asLiveData()

    private val lists = HashMap<ListType, MutableLiveData<List<GenreItem>>>()

    fun getMessages(type: ListType): LiveData<List<GenreItem>> =
        lists.getOrPut(type) { MutableLiveData<List<GenreItem>>().also { load(type, it) } }

    fun loadState() {
        // Reloads only the types requested so far; a type never requested stays unloaded.
        lists.forEach { (type, data) -> load(type, data) }
    }

    private fun load(type: ListType, data: MutableLiveData<List<GenreItem>>) {
        val source: Flow<List<StatusMessageDetail>> =
            if (type == ListType.RAN) repository.randomMessages else repository.newMessages
        // first() takes one emission and stops collecting, so later changes reach data only when
        // load runs again. viewModelScope runs on the main thread, so setting value directly is
        // allowed.
        viewModelScope.launch { data.value = source.first() }
    }
}
