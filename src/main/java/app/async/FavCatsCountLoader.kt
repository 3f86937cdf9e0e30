package app.async

import android.os.CancellationSignal
import android.view.View
import com.garvolor.mersal.frg.FavCatsFragment
import app.query.CursorTask
import app.query.StatusMessageDao

/**
 * Runs the dashboard queries, shows the user post count, and attaches the list observer once.
 */
suspend fun FavCatsCountLoader(fragment: FavCatsFragment) {
    val dao = fragment.dbHolder.value.statusDao()!! as StatusMessageDao
    val database = dao.database

    // Builds the observable Room queries; the returned flows are not collected here
    y7.b_2.e(
        database, arrayOf("StatusMessage"),
        CursorTask(dao, ma.b_2.l(0, "SELECT rowid,* FROM StatusMessage order by rowid desc"), 0)
    )
    // The integer passed to CursorTask selects which query handler runs; each query here uses a
    // distinct one.
    y7.b_2.e(
        database, arrayOf("StatusMessageCategory"),
        CursorTask(
            dao,
            ma.b_2.l(0, "SELECT * FROM StatusMessageCategory  where \"Order\">0 and Count>0 order by \"Order\""),
            4
        )
    )
    // Lists only categories that contain favorite messages, with each category's favorite count in
    // Total and a constant 0 for Order.
    y7.b_2.e(
        database, arrayOf("StatusMessageCategory", "StatusMessage"),
        CursorTask(
            dao,
            ma.b_2.l(
                0,
                " SELECT StatusMessageCategory.ID as ID, StatusMessageCategory.NAME as NAME, COUNT(StatusMessage.ID) as Total, 0 as 'Order' FROM  StatusMessageCategory INNER JOIN StatusMessage ON StatusMessageCategory.ID = StatusMessage.CategoryCode where (StatusMessage.IsFavorite = 1) GROUP BY StatusMessageCategory.NAME, StatusMessageCategory.ID ORDER BY StatusMessageCategory.ID"
            ),
            20
        )
    )
    y7.b_2.e(
        database, arrayOf("UserPostModel"),
        CursorTask(dao, ma.b_2.l(0, "SELECT  * FROM UserPostModel"), 21)
    )
    y7.b_2.e(
        database, arrayOf("StatusMessage"),
        CursorTask(dao, ma.b_2.l(0, "SELECT count(id) FROM StatusMessage where isFavorite=1"), 24)
    )
    y7.b_2.e(
        database, arrayOf("UserPostModel"),
        CursorTask(dao, ma.b_2.l(0, "SELECT count( id) FROM UserPostModel"), 25)
    )

    val favoriteDetailsQuery = ma.b_2.l(
        1,
        "SELECT  * FROM StatusMessageDetail WHERE IsFavorite=1 and CategoryCode= ? order by Id desc"
    )
    // Binds "0" to the CategoryCode placeholder; the same category is used by the observe calls
    // and the bookmark query below.
    favoriteDetailsQuery.bindString(1, "0")
    y7.b_2.e(database, arrayOf("StatusMessageDetail"), CursorTask(dao, favoriteDetailsQuery, 3))

    dao.observeCategory("0")
    dao.observeCategoryDetails("0")

    val bookmarkQuery = ma.b_2.l(1, "SELECT * FROM BookmarkModel where Cat= ?")
    bookmarkQuery.bindString(1, "0")
    y7.b_2.e(database, arrayOf("BookmarkModel"), CursorTask(dao, bookmarkQuery, 9))

    dao.observeCategoryDetails("0")

    y7.b_2.e(
        database, arrayOf("StatusMessageDetail"),
        CursorTask(dao, ma.b_2.l(0, "SELECT  * FROM StatusMessageDetail   order by Random() limit 200 "), 2)
    )
    y7.b_2.e(
        database, arrayOf("StatusMessageDetail"),
        CursorTask(dao, ma.b_2.l(0, "SELECT  * FROM StatusMessageDetail WHERE isNew=1 order by Id desc"), 1)
    )

    // Load all user posts
    val posts = y7.b_2.f(
        database, CancellationSignal(),
        CursorTask(dao, ma.b_2.l(0, "SELECT  * FROM UserPostModel"), 19)
    ) as List<*>
    // Decides which of the empty view and the count layout is shown; zero posts hides the count.
    val size = posts.size
    if (size > 0) {
        fragment.binding.emptyView.visibility = View.GONE
        fragment.binding.countLayout.visibility = View.VISIBLE
        fragment.binding.countText.text = size.toString()
    } else {
        fragment.binding.emptyView.visibility = View.VISIBLE
        fragment.binding.countLayout.visibility = View.GONE

    }

    fragment.binding.recyclerView.adapter = fragment.adapter



    // Show progress bar
    if (!fragment.viewModel.value.listData.hasObservers()) {
        // The observer check keeps a repeat run from adding a second observer; the progress bar is
        // shown only when observation starts.
        fragment.binding.progressBar.visibility=View.VISIBLE
        val liveData=fragment.viewModel.value.listData
        val viewLifecycleOwner=fragment.viewLifecycleOwner
        // The post count is handed to the observer taken at this moment and is not refreshed
        // later.
        val observer=FavCatsListObserver(size,fragment)
        liveData.observe(viewLifecycleOwner,observer)

    }


}
