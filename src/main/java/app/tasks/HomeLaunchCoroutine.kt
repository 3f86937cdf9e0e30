/*
 * Sets up the home screen's database observers, then opens the messages screen for one category.
 * On the main dispatcher it gets the status DAO from the application database. It then repeats one
 * step: acquire a pooled SqlQuery, bind any placeholder, and pass it to
 * CoroutineUtils.observeTables with the tables it reads and a CursorTask tagged with an integer
 * code. The whole body sits in runCatching, and its result is dropped, so the first exception
 * silently skips every later registration and the navigation.
 */
package app.tasks

import android.os.Bundle
import app.core.CoroutineUtils
import app.queries.QueryPool
import app.query.CursorTask
import app.query.StatusMessageDao
import app.sqlite.SqlQuery
import com.garvolor.mersal.R
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeLaunchCoroutine(
    private val homeActivity: HomeActivity,
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            runCatching {
                val instance = homeActivity.application
                val statusApplication = instance as StatusApplication
                val database = statusApplication.database
                // The double-bang throws if statusDao() returns null, and the cast throws if it
                // returns another type; runCatching absorbs both.
                val roomModelDetail: StatusMessageDao =
                    database.statusDao()!! as StatusMessageDao
                // The first argument to QueryPool.acquire matches the number of ? placeholders in
                // the SQL: 0 here, and 1 for the two bound queries below. The variable is reused,
                // but each CursorTask already holds the query it was given, so reassigning it does
                // not affect earlier observers.
                var liveData: SqlQuery = QueryPool.acquire(0, "SELECT rowid,* FROM StatusMessage order by rowid desc")

                // The tables array lists the tables the query reads; the join query below lists
                // both of its tables.
                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("StatusMessage"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        0
                    )
                )

                // Order is quoted because it is an SQL keyword. Only categories with a positive
                // Order and a positive Count pass, sorted by ascending Order.
                liveData = QueryPool.acquire(0, "SELECT * FROM StatusMessageCategory  where \"Order\">0 and Count>0 order by \"Order\"")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("StatusMessageCategory"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        4
                    )
                )

                // Counts favourite messages per category. The inner join drops categories with no
                // favourites, and a constant 0 is returned as the Order column. For example, a
                // category with 3 favourites yields one row (ID, NAME, 3, 0).
                liveData = QueryPool.acquire(0, " SELECT " +
                        "StatusMessageCategory.ID as ID, " +
                        "StatusMessageCategory.NAME as NAME, " +
                        "COUNT(StatusMessage.ID) as Total, " +
                        "0 as 'Order' " +
                        "FROM  StatusMessageCategory INNER JOIN StatusMessage ON " +
                        "StatusMessageCategory.ID = StatusMessage.CategoryCode " +
                        "where (StatusMessage.IsFavorite = 1) " +
                        "GROUP BY StatusMessageCategory.NAME, StatusMessageCategory.ID " +
                        "ORDER BY StatusMessageCategory.ID")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf(
                        "StatusMessageCategory",
                        "StatusMessage"
                    ),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        20
                    )
                )

                liveData = QueryPool.acquire(0, "SELECT  * FROM UserPostModel")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("UserPostModel"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        21
                    )
                )

                liveData = QueryPool.acquire(0, "SELECT count(id) FROM StatusMessage where isFavorite=1")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("StatusMessage"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        24
                    )
                )

                liveData = QueryPool.acquire(0, "SELECT count( id) FROM UserPostModel")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("UserPostModel"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        25
                    )
                )
                // SQLite bind positions start at 1, so bindString(1, "0") fills the single
                // placeholder with the string 0 before the query is observed.
                liveData = QueryPool.acquire(1, "SELECT  * FROM StatusMessageDetail WHERE IsFavorite=1 and CategoryCode= ? order by Id desc")
                liveData.bindString(1, "0")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("StatusMessageDetail"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        3
                    )
                )

                roomModelDetail.observeRandomMessagesByCategory("0")

                roomModelDetail.observeCategoryById("0")

                liveData = QueryPool.acquire(1, "SELECT * FROM BookmarkModel where Cat= ?")
                liveData.bindString(1, "0")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("BookmarkModel"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        9
                    )
                )

                roomModelDetail.observeCategoryById("0")
                // Ordering by Random() with limit 200 returns up to 200 rows in a different order
                // each time the query runs.
                liveData = QueryPool.acquire(0, "SELECT  * FROM StatusMessageDetail   order by Random() limit 200 ")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("StatusMessageDetail"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        2
                    )
                )

                liveData = QueryPool.acquire(0, "SELECT  * FROM StatusMessageDetail WHERE isNew=1 order by Id desc")

                CoroutineUtils.observeTables(
                    roomModelDetail.database,
                    arrayOf("StatusMessageDetail"),
                    CursorTask(
                        roomModelDetail,
                        liveData,
                        1
                    )
                )
                // This lookup sits outside the inner try, so if it throws, runCatching absorbs the
                // exception and no navigation happens.
                val value = roomModelDetail.getCategoryById("JUMAA")
                try {
                    val bundle = Bundle()
                    bundle.putString("cat", value.id)
                    bundle.putString("mtitle", value.name)
                    // The category's id and name travel in the bundle under "cat" and "mtitle".
                    // Running on the main dispatcher matters because NavController must be used on
                    // the main thread.
                    homeActivity.navController.navigate(
                        R.id.action_global_messagesFragment,
                        bundle,
                        null
                    )
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }
}
