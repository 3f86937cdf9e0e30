/*
 * Loads every SearchTrendModel row through Room and appends them to sessionStore.items, headed by
 * a TitleModel built from the trends_words string. A detached fragment or a failed query returns
 * before the list is touched.
 */
package app.async

import android.os.CancellationSignal
import com.garvolor.mersal.R
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.TitleModel
import com.garvolor.mersal.frg.SearchMessagesFragment
import app.query.CursorTask
import app.query.StatusMessageDao

suspend fun SearchTrendsTask(fragment: SearchMessagesFragment) {

    if (fragment.isDetached) return
    val mutableList= mutableListOf<Any>()
    // requireActivity throws when the fragment has no activity. The catch prints the trace and
    // returns.
    val freshSuggestions= try {
        // Get activity safely
       val activity =  fragment.requireActivity()
            // Get repository
         val mApp = activity.application as StatusApplication
         val mRepository = mApp.repository
         val dao = mRepository.statusMessageDao as StatusMessageDao
         val query = androidx.room.RoomSQLiteQuery.acquire("SELECT  * FROM SearchTrendModel", 0)
                androidx.room.CoroutinesRoom.execute(dao.database, false, CancellationSignal(), CursorTask(dao, query, 18))


        } catch (e: Exception) { e.printStackTrace()
            return
        }
    try{
            // If the result is not a Collection the cast throws, and nothing is added.
            mutableList.addAll(elements = freshSuggestions as Collection<Any>)
            val fragmentStr = fragment.getString(R.string.trends_words)
            // Index 0 puts the title before the rows, e.g. 3 trends become 4 items.
            mutableList.add(index = 0, element = TitleModel( fragmentStr))
            // Items are appended to what is already stored, so a second call adds the title and
            // rows again.
            fragment.sessionStore.items.addAll(mutableList)





    } catch (e: Exception) {
        e.printStackTrace()
    }
}
