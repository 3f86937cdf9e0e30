/*
 * Each test starts a local stub HTTP server on a free port, serving a temporary copy of the
 * messages data file. The API is pointed at it through a system property. SyncDataService,
 * StatusFMS and the unique update work are then driven against it. Results are checked in the
 * StatusMessage table, RemoteConfig values and SyncStatus live values. startServer resets the
 * shared status values before startProcess runs. stopServer undoes the property, both database
 * singletons and the temp file. Tests edit the temp copy between runs to change what the server
 * returns. Both wait helpers poll the main looper with a time cap and throw AssertionError when it
 * expires.
 */
package com.garvolor.mersal.wrk

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.repo.AppFactory
import app.network.ApiFactory
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.startProcess
import com.garvolor.mersal.db.SharesAppDatabase
import com.garvolor.mersal.db.StatusAppDatabase
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import config.RemoteConfig
import errors.SyncError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.SyncStatus
import stubserver.MessagesServer
import java.io.File

/** The sync service, the push handler and the update worker against the stub messages server. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val app = RuntimeEnvironment.getApplication() as StatusApplication
    /**
     * A temp copy lets tests rewrite the data without touching the stub source file.
     */
    private val data = File.createTempFile("messages-data", ".json")
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Copying before every test drops edits a previous test made.
        File("stubs/stubserver/messages-data.json").copyTo(data, overwrite = true)
        // Port 0 lets the system pick a free port, read back from server.address.port.
        server = MessagesServer.start(0, data)
        System.setProperty(ApiFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // These are static values that would otherwise carry a previous test's result.
        SyncStatus.userData.value = null
        SyncStatus.error.value = null
        startProcess()
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(ApiFactory.SERVER_PROPERTY)
        StatusAppDatabase.instance?.close()
        StatusAppDatabase.instance = null
        SharesAppDatabase.instance?.close()
        SharesAppDatabase.instance = null
        data.delete()
    }

    private fun startSync(): SyncDataService {
        val intent = Intent(app, SyncDataService::class.java).putExtra("UPDATE_BY_USER", true)
        // Confirms the manifest resolves this intent to the service.
        assertEquals(SyncDataService::class.java.name, app.packageManager.resolveService(intent, 0)?.serviceInfo?.name)
        val service = Robolectric.buildService(SyncDataService::class.java, intent)
            .create().startCommand(0, 1).get()
        // each run, whatever its outcome, ends by stopping the service
        repeat(400) {
            // Stopped is read before idling, so the looper runs at least once after the stop and
            // values posted to the main thread are delivered.
            val stopped = shadowOf(service).isStoppedBySelf
            shadowOf(Looper.getMainLooper()).idle()
            if (stopped) return service
            Thread.sleep(25)
        }
        throw AssertionError("the sync did not stop its service")
    }

    private fun awaitWork(): WorkInfo.State {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // About 10 s (400 × 25 ms) of polling the unique work until it reaches a finished
            // state.
            val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("updateMessagesWrk").get().firstOrNull()
            if (info != null && info.state.isFinished) return info.state
            Thread.sleep(25)
        }
        throw AssertionError("the update work did not finish")
    }

    /**
     * Ordered by Id so results compare equal to sorted lists.
     */
    private fun ids(where: String): List<Int> =
        app.getDatabase().query("SELECT Id FROM StatusMessage WHERE $where ORDER BY Id", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }

    @Test
    fun syncStoresNewerMessagesThenAppliesRemovals() {
        val first = startSync()
        assertEquals("تحديث الرسائل", shadowOf(first).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        // Four stored messages, matching new ids 9 to 12.
        assertEquals(4, SyncStatus.userData.value!!.count)
        assertEquals(listOf(9, 10, 11, 12), ids("IsNew=1"))
        assertEquals(1, RemoteConfig.getInt(app, "CatV", 0))
        assertEquals(false, RemoteConfig.getBoolean(app, "FIRST_TIME", true))
        // the server gets one newer message and withdraws message 5
        val json = JsonParser.parseString(data.readText()).asJsonObject
        // The server now has message 13 and lists 5 as removed under removeVersion 1.
        json.getAsJsonArray("messages").add(JsonParser.parseString("""{"i": 13, "m": "رسالة أحدث", "c": "LOVE", "d": null}"""))
        json.getAsJsonArray("removed").add(5)
        json.addProperty("removeVersion", 1)
        data.writeText(json.toString())
        // Cleared so the next assertion reads only the second run's value.
        SyncStatus.userData.value = null
        // The second run records no foreground notification.
        assertNull(shadowOf(startSync()).lastForegroundNotification)
        assertEquals(1, SyncStatus.userData.value!!.count)
        assertEquals(listOf(13), ids("IsNew=1"))
        assertEquals(emptyList<Int>(), ids("Id=5"))
        // RemoveV holds the removal version that was applied.
        assertEquals(1, RemoteConfig.getInt(app, "RemoveV", 0))
    }

    @Test
    fun updatePushRunsTheWorkerWhichNotifies() {
        // Without this permission the worker's notification would not be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = bundleOf("from" to "/topics/status_action_v3", "action" to "ACTION_UPDATE",
            "title" to "رسائل جديدة", "text" to "وصلت رسائل جديدة", "sub_text" to "مرسال")
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals(StatusFMS::class.java.name, app.packageManager.resolveService(event, 0)?.serviceInfo?.name)
        // onMessageReceived is called directly with a bundle-built RemoteMessage instead of
        // waiting for delivery.
        Robolectric.setupService(StatusFMS::class.java).onMessageReceived(RemoteMessage(push))
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork())
        assertEquals(listOf(9, 10, 11, 12), ids("IsNew=1"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("رسائل جديدة", notification.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification should open the app with ACTION_SHOW_NEW.
        assertEquals("ACTION_SHOW_NEW", shadowOf(notification.contentIntent).savedIntent.action)
    }

    @Test
    fun unreachableServerFailsTheUpdate() {
        // Stopped before enqueueing, so the worker's request cannot connect.
        server.stop(0)
        AppFactory.enqueueUpdateMessages(app, mapOf("title" to "t", "text" to "x", "sub_text" to "s"))
        assertEquals(WorkInfo.State.FAILED, awaitWork())
        // All 8 stored messages remain, so nothing was added or removed.
        assertEquals(8, ids("Id>0").size)
    }

    @Test
    fun serverErrorAndUnreachableServerAreReported() {
        // A path prefix the stub does not serve makes the request fail with a response that maps
        // to OTHER_ERROR.
        System.setProperty(ApiFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}/missing/")
        startSync()
        assertEquals(SyncError.OTHER_ERROR, SyncStatus.error.value)
        assertEquals(8, ids("Id>0").size)
        // With the server stopped, the run fails on I/O, which maps to NO_CONNECTION.
        server.stop(0)
        startSync()
        assertEquals(SyncError.NO_CONNECTION, SyncStatus.error.value)
    }
}
