/*
 * Streams the sub-categories of the fragment's category code from Room and applies each emitted
 * list to MessagesFragment. Room re-runs the query whenever the StatusMessageSubCategory table
 * changes.
 */
package app.tasks

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.garvolor.mersal.activities.MessagesFragment
import app.core.MessagesViewModel
import app.query.CursorTask
import app.query.StatusMessageDao
import kotlinx.coroutines.flow.collectLatest

suspend fun MessagesFragment.subCategoryLoader() {
    val vm = viewModel.value as MessagesViewModel
    val cat = args().categoryCode
    val repo = vm.repository
    val dao = (repo.database as StatusMessageDao)
    // Only rows with positive Orders and ItemsCount are kept, ordered by id. The single
    // placeholder is bound to the category code below.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM StatusMessageSubCategory where CategoryCode= ? and Orders > 0 and ItemsCount>0 order by id",
        1
    )
    query.bindString(1, cat)
    val sfl = CoroutinesRoom.createFlow(dao.database, false, arrayOf("StatusMessageSubCategory"), CursorTask(dao, query, 7))
    // collectLatest cancels an unfinished applySubCategories when newer data arrives.
    sfl.collectLatest { list ->
        applySubCategories(list)
    }
}
