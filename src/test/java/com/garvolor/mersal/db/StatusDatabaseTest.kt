package com.garvolor.mersal.db

import org.robolectric.RuntimeEnvironment
import com.garvolor.mersal.StatusApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusDatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as StatusApplication

    @After
    fun closeDatabase() {
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
    }

    @Test
    fun firstOpenUnzipsTheBundledDatabase() = runBlocking {
        val dao = app.getDatabase().statusDao()
        val categories = dao.observeNonEmptyCategories().first()
        assertEquals(listOf("جمعة مباركة", "صباح الخير", "رسائل حب"), categories.map { it.Name })
        val morning = dao.observeDetailsByCategory("MORNING").first()
        assertEquals(listOf(3, 4, 5, 6), morning.map { it.Id })
        assertEquals("صباح الورد والياسمين", morning[0].Text)
        assertEquals("صباح الخير", morning[0].Name)
        assertEquals(true, app.getDatabasePath("status-db").exists())
    }
}
