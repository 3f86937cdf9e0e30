/*
 * Builds the favorite-categories screen from Room data and the fragment's view model. It declares
 * a series of Room flows over the status tables, then runs one blocking query for every
 * UserPostModel row. The number of rows decides whether the user-posts panel or favCatsLine is
 * shown. It then sets the recycler adapter. On first use it shows the progress bar and hands the
 * same row count to a FavCatsListObserver on the categories LiveData. The view writes assume the
 * coroutine resumes on the main thread.
 */
package app.async

import android.os.CancellationSignal
import android.view.View
import com.garvolor.mersal.frg.FavCatsFragment
import app.query.CursorTask
import app.query.StatusMessageDao
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.garvolor.mersal.db.StatusAppDatabase
import viewmodel.ViewModelFactory

suspend fun FavCatsCountLoader(fragment: FavCatsFragment) {
    // Reading lazyDatabase.value creates the database on first access. Both casts throw
    // ClassCastException if the runtime types differ.
    val dao = (fragment.lazyDatabase.value as StatusAppDatabase).statusDao() as StatusMessageDao
    // Every query below runs against this one database taken from the DAO.
    val database = dao.database

    // Builds the observable Room queries; the returned flows are not collected here
    CoroutinesRoom.createFlow(
        database, false, arrayOf("StatusMessage"),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT rowid,* FROM StatusMessage order by rowid desc", 0), 0)
    )
    CoroutinesRoom.createFlow(
        database, false, arrayOf("StatusMessageCategory"),
        CursorTask(
            dao,
            RoomSQLiteQuery.acquire("SELECT * FROM StatusMessageCategory  where \"Order\">0 and Count>0 order by \"Order\"", 0),
            4
        )
    )
    CoroutinesRoom.createFlow(
        database, false, arrayOf("StatusMessageCategory", "StatusMessage"),
        CursorTask(
            dao,
            RoomSQLiteQuery.acquire(" SELECT StatusMessageCategory.ID as ID, StatusMessageCategory.NAME as NAME, COUNT(StatusMessage.ID) as Total, 0 as 'Order' FROM  StatusMessageCategory INNER JOIN StatusMessage ON StatusMessageCategory.ID = StatusMessage.CategoryCode where (StatusMessage.IsFavorite = 1) GROUP BY StatusMessageCategory.NAME, StatusMessageCategory.ID ORDER BY StatusMessageCategory.ID", 0),
            20
        )
    )
    CoroutinesRoom.createFlow(
        database, false, arrayOf("UserPostModel"),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT  * FROM UserPostModel", 0), 21)
    )
    CoroutinesRoom.createFlow(
        database, false, arrayOf("StatusMessage"),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT count(id) FROM StatusMessage where isFavorite=1", 0), 24)
    )
    CoroutinesRoom.createFlow(
        database, false, arrayOf("UserPostModel"),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT count( id) FROM UserPostModel", 0), 25)
    )

    // The second argument of acquire is the number of ? placeholders, here one.
    val favoriteDetailsQuery = RoomSQLiteQuery.acquire("SELECT  * FROM StatusMessageDetail WHERE IsFavorite=1 and CategoryCode= ? order by Id desc", 1)
    // SQLite placeholders are 1-based, so index 1 binds the single CategoryCode placeholder to the
    // string "0".
    favoriteDetailsQuery.bindString(1, "0")
    CoroutinesRoom.createFlow(database, false, arrayOf("StatusMessageDetail"), CursorTask(dao, favoriteDetailsQuery, 3))

    dao.observeCategoryById("0")
    dao.observeDetailsByCategory("0")

    // The Cat placeholder is bound the same way, with index 1 and the value "0".
    val bookmarkQuery = RoomSQLiteQuery.acquire("SELECT * FROM BookmarkModel where Cat= ?", 1)
    bookmarkQuery.bindString(1, "0")
    CoroutinesRoom.createFlow(database, false, arrayOf("BookmarkModel"), CursorTask(dao, bookmarkQuery, 9))

    dao.observeDetailsByCategory("0")

    CoroutinesRoom.createFlow(
        database, false, arrayOf("StatusMessageDetail"),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT  * FROM StatusMessageDetail   order by Random() limit 200 ", 0), 2)
    )
    CoroutinesRoom.createFlow(
        database, false, arrayOf("StatusMessageDetail"),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT  * FROM StatusMessageDetail WHERE isNew=1 order by Id desc", 0), 1)
    )

    // Load all user posts
    val posts = CoroutinesRoom.execute(
        database, false, CancellationSignal(),
        CursorTask(dao, RoomSQLiteQuery.acquire("SELECT  * FROM UserPostModel", 0), 19)
    ) as List<*>
    // execute suspends until the query has returned its rows. The cast requires a List, so size is
    // the number of user posts.
    val size = posts.size
    // For example, 3 posts hide favCatsLine and show the panel with the text "3". With 0 posts the
    // two views swap and the count text is left unchanged.
    if (size > 0) {
        fragment.binding.favCatsLine.visibility = View.GONE
        fragment.binding.favUserPostsPanel.visibility = View.VISIBLE
        fragment.binding.favUserPosts.text = size.toString()
    } else {
        fragment.binding.favCatsLine.visibility = View.VISIBLE
        fragment.binding.favUserPostsPanel.visibility = View.GONE

    }

    // The adapter is attached even before any category data arrives.
    fragment.binding.recyclerview.adapter = fragment.adapter



    // Show progress bar
    if (!(fragment.viewModel.value as ViewModelFactory).categories.hasObservers()) {
        // The hasObservers check keeps a second run from adding another observer, and the progress
        // bar is shown only in that first case.
        fragment.binding.progressBarCatsFav.visibility=View.VISIBLE
        val liveData=(fragment.viewModel.value as ViewModelFactory).categories
        val viewLifecycleOwner=fragment.viewLifecycleOwner
        // The observer receives the post count as it was at this moment, not a live value.
        val observer=FavCatsListObserver(size,fragment)
        // Binding to viewLifecycleOwner makes LiveData drop the observer when the fragment's view
        // is destroyed.
        liveData.observe(viewLifecycleOwner) { observer.invoke(it) }

    }


}
