/*
 * Builds the paged message list of one category for MessagesFragment from two state flows. The
 * sort index picks which DAO query is observed, and the sub-category index picks a code from the
 * strip's list, whose entry 0 is an "All" entry with an empty code. When the query result, the
 * strip list or either index changes, the list is filtered again, kept in items for the row
 * actions and wrapped as a single PagingData page. handleAction reads that kept list by position,
 * so positions must match the last list emitted.
 */
package app.core

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagingData
import app.share.ShareUtils
import app.statusmessage.StatusMessageRepository
import bc.ActionType
import config.RemoteConfig
import com.garvolor.mersal.R
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.data.SubCatData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * One category's messages (argument "cat") for MessagesFragment: sorted by sort_array's index (by id,
 * by id descending, random) and filtered by the sub-category chosen on the strip ("All" first).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessagesViewModel(repository: StatusMessageRepository, handle: SavedStateHandle, allName: String) : ViewModel() {
    private val dao = repository.statusMessageDao
    private val cat: String = handle["cat"] ?: ""
    val sortIndex = MutableStateFlow(0)
    private val subCategory = MutableStateFlow(0)
    /**
     * Set as a side effect of collecting messages; it stays empty until messages has emitted at
     * least once.
     */
    private var items: List<StatusMessageDetail> = emptyList()

    /**
     * Prepends the "All" entry (id 0, empty sub-category code), so strip position 0 means no
     * filter and position n maps to entry n - 1 of the DAO's list.
     */
    private val subCats: Flow<List<SubCatData>> = dao.observeSubCategories(cat).map { list ->
        listOf(SubCatData(0, cat, "", allName, 0, true)) +
            list.map { SubCatData(it.Id, it.CategoryCode, it.SubCategoryCode, it.Name, it.Order, false) }
    }
    val getCats: Flow<List<SubCatData>> = subCats

    /**
     * flatMapLatest drops the previous query's flow whenever the sort index changes. Example: 1
     * observes by id descending, 2 random order, and 0 or any other value by id ascending. A
     * sub-category index past the end of the strip gives an empty code, which shows the whole
     * category.
     */
    val messages: Flow<PagingData<StatusMessageDetail>> = sortIndex.flatMapLatest {
        when (it) {
            1 -> dao.observeDetailsByCategoryDesc(cat)
            2 -> dao.observeDetailsByCategoryRandom(cat)
            else -> dao.observeDetailsByCategory(cat)
        }
    }.combine(subCats.combine(subCategory) { list, i -> list.getOrNull(i)?.SubCategoryCode ?: "" }) { list, code ->
        (if (code.isEmpty()) list else list.filter { it.SubCategoryCode == code }).also { items = it }
    }.map { PagingData.from(it) }

    fun setSortIndex(index: Int) { sortIndex.value = index }

    fun setSubCategory(index: Int) { subCategory.value = index }

    /**
     * Returns an empty string when the DAO finds no category with that id.
     */
    suspend fun getCategoryTitle(id: String): String = dao.getCategoryById(id)?.Name ?: ""

    /** Logs nothing itself: the row is read when the action runs (after a possible ad). */
    suspend fun prepareAction(activity: Activity, position: Int) = Unit

    fun handleAction(activity: Activity, actionType: ActionType, position: Int) {
        // position indexes the kept filtered list; a position outside it throws
        // IndexOutOfBoundsException.
        ShareUtils.performAction(actionType, items[position], activity)
        // performAction leaves the copy's confirmation to its caller
        if (actionType == ActionType.COPY) RemoteConfig.showToast(activity, R.string.msg_copied, 0)
    }

    companion object {
        fun provideFactory(title: String): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val app = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as StatusApplication
                // The localized "All" label is read from resources here and passed in as the name
                // of the strip's first entry.
                MessagesViewModel(app.repository, createSavedStateHandle(), app.getString(R.string.all))
            }
        }
    }
}
