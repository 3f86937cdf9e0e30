/*
 * Exercises the bundled Room databases through the StatusApplication object. It covers the content
 * available from the first getDatabase call, bookmarks and favourites written through the
 * repository, full-text search, and the upload flags of the shares database. Blocking DAO and
 * cursor calls run inside withContext(Dispatchers.IO). Each test ends by closing both database
 * singletons and clearing them, so the next test opens them again.
 */
package com.garvolor.mersal.db

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.data.MsgUse
import com.garvolor.mersal.data.StatusMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusDatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as StatusApplication

    @After
    fun closeDatabases() {
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
        SharesAppDatabase.instance?.close()
        SharesAppDatabase.instance = null
    }

    @Test
    fun firstOpenUnzipsTheBundledDatabase() = runBlocking {
        val dao = app.getDatabase().statusDao()
        val categories = dao.observeNonEmptyCategories().first()
        // Only categories that have messages come back, in the order the query returns them.
        assertEquals(listOf("جمعة مباركة", "صباح الخير", "رسائل حب"), categories.map { it.Name })
        val morning = dao.observeDetailsByCategory("MORNING").first()
        assertEquals(listOf(3, 4, 5, 6), morning.map { it.Id })
        assertEquals("صباح الورد والياسمين", morning[0].Text)
        assertEquals("صباح الخير", morning[0].Name)
    }

    @Test
    fun markAsReadKeepsOneBookmarkPerCategory() = runBlocking {
        val repository = app.getRepository()
        // Three reads in two categories: the MORNING bookmark moves from 3 to 4, so BookmarkModel
        // ends with one row per category.
        repository.markAsRead(3, "MORNING")
        repository.markAsRead(4, "MORNING")
        repository.markAsRead(7, "LOVE")
        val dao = app.getDatabase().statusDao()
        assertEquals(4, dao.getBookmarksByCategory("MORNING")?.messageId)
        val rows = withContext(Dispatchers.IO) {
            app.getDatabase().query("SELECT Cat, MessageId FROM BookmarkModel ORDER BY Cat", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) + c.getInt(1) else null }.toList()
            }
        }
        assertEquals(listOf("LOVE7", "MORNING4"), rows)
        // Only 4 is flagged afterwards, so bookmarking 4 took the flag off 3.
        val read = dao.observeDetailsByCategory("MORNING").first().filter { it.IsBookmarked }.map { it.Id }
        assertEquals(listOf(4), read)
    }

    @Test
    fun favouriteAndNewMessageQueries() = runBlocking {
        val repository = app.getRepository()
        val dao = app.getDatabase().statusDao()
        // setFavorite takes the current state and stores its inverse
        repository.setFavorite(false, 7)
        repository.setFavorite(false, 5)
        assertEquals(listOf(7), dao.getFavoriteMessagesByCategory("LOVE").first().map { it.Id })
        assertEquals(listOf("LOVE" to 1, "MORNING" to 1), dao.getCategoriesWithFavoriteMessages().first().map { it.ID to it.Total })
        repository.setFavorite(true, 7)
        assertEquals(1, dao.getFavoriteCount().first())
        assertEquals(listOf(8, 6), dao.observeNewMessagesByCategory().first().map { it.Id })
    }

    @Test
    fun fullTextSearchFindsWholeWordsAndNewMessages() = runBlocking {
        val repository = app.getRepository()
        val found = repository.searchMessages("صباح")
        // found[0].Tag carries the searched word.
        assertEquals(listOf(3, 4, 5), found.map { it.Id })
        assertEquals("صباح", found[0].Tag)
        withContext(Dispatchers.IO) {
            // Inserting message 9 through the DAO and searching again shows that the full-text
            // index follows later inserts.
            app.getDatabase().statusDao().insertMessages(
                arrayListOf(StatusMessage(9, "صباح جديد", "MORNING", null, false, false, true, null, null))
            )
        }
        assertEquals(listOf(3, 4, 5, 9), repository.searchMessages("صباح").map { it.Id })
    }

    @Test
    fun sharesDatabaseMarksUsesUploaded() = runBlocking {
        // helper.value is cast to SharesAppDatabase, so the lazy value must hold that type.
        val shares = app.helper.value as SharesAppDatabase
        val dao = shares.getShareDao()
        withContext(Dispatchers.IO) {
            shares.runInTransaction {
                (dao.secondary as app.query.DaoAdapter).insert(listOf(MsgUse(7, 0), MsgUse(8, 0), MsgUse(9, 1)))
            }
            assertEquals(listOf(7, 8), dao.getUnuploadedIds())
            // markUploaded changes only the listed id, so 8 stays pending.
            dao.markUploaded(listOf(7))
            assertEquals(listOf(8), dao.getUnuploadedIds())
        }
    }
}
