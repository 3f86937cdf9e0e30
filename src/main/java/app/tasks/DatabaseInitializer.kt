/*
 * Chooses HomeActivity's startup path from the rows of the SearchTrendModel table. With rows
 * present, it either shows the toolbar screen and sets initFlag when AppChecks reports the
 * activity is not ready, or clears initFlag and requests consent and a one-time sync. With no
 * rows, it deletes status-db; while deletion fails, it reruns the startup check until rateCount
 * reaches 3, and otherwise falls back to fragmentActivityRef. An SQLiteException follows the same
 * delete-and-retry rule, but its fallback shows a failure toast and finishes.
 */
package app.tasks

import android.database.sqlite.SQLiteException
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.HomeActivity
import app.query.CursorTask
import app.query.StatusMessageDao
import app.logging.Logger
import app.support.AppChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeActivity.databaseInitializer() {
    try {
        val dao = (this@databaseInitializer.getApplication() as StatusApplication).getDatabase().statusDao()
        val list = dao?.let {
            val query = RoomSQLiteQuery.acquire("SELECT  * FROM SearchTrendModel", 0)
            // The query runs outside a transaction, and the call suspends until CursorTask has
            // turned the cursor into a list.
            CoroutinesRoom.execute((it as StatusMessageDao).database, false, CancellationSignal(), CursorTask(it,
                query, 18
            )) as List<*>
        }

        // A null dao gives a null list, which takes the same path as an empty table.
        if (!list.isNullOrEmpty()) {
            if (!AppChecks.isReady(this@databaseInitializer)) {
                withContext(Dispatchers.Main) {
                    toolbarNavigator()
                }
                initFlag.getAndSet(true)
                return
            }
            initFlag.getAndSet(false)
            HomeActivity.requestConsent(this@databaseInitializer)
            HomeActivity.startSyncOnce(this@databaseInitializer)
        } else {
            // Retry the startup a few times while the database cannot be deleted
            if (!deleteDatabase("status-db") && rateCount++ < 3) {
                launchStartupCheck()
                return
            }

            withContext(Dispatchers.Main) {
                fragmentActivityRef()
            }
        }
    } catch (thr: Throwable) {
        when (thr) {
            is SQLiteException -> {
                try {
                    Logger.getInstance().log("Database corrupted")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val isDeleted = deleteDatabase("status-db")
                try {
                    Logger.getInstance().log("Delete database " + isDeleted)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isDeleted && rateCount++ < 3) {
                    launchStartupCheck()
                    return
                }
                withContext(Dispatchers.Main) {
                    toastAndFinish()
                }
            }
        }
        // Every Throwable is printed here, including a handled SQLiteException; other exception
        // types get no further handling.
        thr.printStackTrace()
    }
}
