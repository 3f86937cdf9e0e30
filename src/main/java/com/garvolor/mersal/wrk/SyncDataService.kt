/*
 * A started service that pulls new messages from a server into the local database and reports the
 * outcome through SyncStatus. onStartCommand resets per-run counters and goes foreground with a
 * sync notification only while the "FIRST_TIME" config flag is true. It then launches a coroutine
 * on Dispatchers.IO that reads the highest stored message id and calls syncData. syncData sends
 * stored version numbers and unuploaded share ids to the first reachable host and inserts the
 * returned batch. While a batch fills the fetch limit, it calls itself again from the new highest
 * id. The final response goes to processResponse, which applies category, removal and subcategory
 * updates, saves the new versions and posts a result.
 */
package com.garvolor.mersal.wrk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import errors.SyncError
import helpers.NotificationChannelHelper as NotificationChannels
import state.UpdateResult as ObserverFactory
import state.UpdateResult
import com.garvolor.mersal.R
import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.HomeActivity
import com.garvolor.mersal.data.GetMessagesDataModel
import com.garvolor.mersal.data.MessagesDataResponse
import com.garvolor.mersal.data.StatusMessage
import com.garvolor.mersal.data.StatusMessageCategory
import com.garvolor.mersal.data.StatusMessageSubCategory
import com.garvolor.mersal.db.SharesAppDatabase
import com.garvolor.mersal.db.StatusAppDatabase
import com.garvolor.mersal.analytics.EventLogger as Analytics
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics as Logger
import app.network.ApiFactory
import status.SyncStatus
import kotlin.math.max
import kotlin.math.min
import helpers.NotificationChannelHelper
import java.io.IOException

class SyncDataService : Service() {
    /**
     * Opened on the first getDataBase call, not when the service is constructed.
     */
    private val database = lazy { StatusAppDatabase.getDatabase(this) }

    /**
     * Holds only the coroutine of the latest start; onDestroy cancels that one.
     */
    private var job: Job? = null

    /**
     * Reset to false on each start; while true, syncData halves the fetch limit.
     */
    private var limited = false

    /**
     * Running count of messages inserted during the current start, summed across recursive
     * syncData calls; processResponse applies updates only when it is above zero.
     */
    private var synced = 0

    /**
     * Cancelling the job stops an ongoing sync at its next suspension point.
     */
    override fun onDestroy() {
        isRunning = false
        if (job != null) {
            job!!.cancel()
            job = null
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var notificationBuilder: NotificationCompat.Builder
        isRunning = true
        limited = false
        synced = 0
        try {
            // Logging failures are swallowed so they cannot stop the start.
            Logger.getInstance().log("SyncDataService onStartCommand")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The flag defaults to true and is cleared only by processResponse after a sync that
        // inserted messages, so the foreground notification appears until the first such sync.
        if (RemoteConfig.getBoolean(this, "FIRST_TIME", true)) {
            val notificationIntent = Intent(this, HomeActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(
                this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder = NotificationCompat.Builder(
                applicationContext, "SyncMessages"
            )
                .setSmallIcon(R.drawable.ic_sync)
                .setContentTitle(getString(R.string.sync_notification_title))
                .setContentText(getString(R.string.sync_notification_text))
                .setOngoing(true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setContentIntent(pendingIntent)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.notColor
                    )
                )

            NotificationManagerCompat.from(
                applicationContext
            )
            val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // NotificationChannel exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel_SyncMessages: NotificationChannel =
                    NotificationChannels.create()
                manager.createNotificationChannel(channel_SyncMessages)
            }
            val notification = notificationBuilder.build()
            // Stays 0 below Android 11; from there on it is DATA_SYNC.
            var foregroundServiceType = 0

            // Handle different API levels
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ runs as a data sync service
                foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            }

            // Start foreground with the appropriate type based on API level
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14+ (API 34)
                ServiceCompat.startForeground(
                    this, 100, notification, foregroundServiceType
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10-13 (API 29-33)
                ServiceCompat.startForeground(
                    this, 100, notification, foregroundServiceType
                )
            } else {
                // Older versions (API < 29)
                startForeground(100, notification)
            }
        }
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        job = coroutineScope.launch {
            // Falls back to 0 when no DAO is returned, which asks the server for messages from the
            // start.
            val lastMessageId = this@SyncDataService.getDataBase().statusDao()?.maxMessageId ?: 0
            // An offline device or a timed-out request is reported as a sync error.
            try {
                syncData(lastMessageId, intent)
            } catch (e: IOException) {
                SyncStatus.reportError(SyncError.NO_CONNECTION)
            }
            // The service ends when its latest start's sync is over, and its notification goes.
            stopSelf(startId)
        }
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which syncData and processResponse accept.
        return START_STICKY
    }

    private fun getDataBase(): StatusAppDatabase {
        return database.value
    }

    /**
     * Computes the batch size from RAM_SIZE_MB and clamps it to 5000..40000. With the default 512,
     * 15 × 512 = 7680, or 3840 when limited. A value of 256 gives 3840, raised to 5000. A value of
     * 4096 gives 61440, capped at 40000.
     */
    suspend fun syncData(lastMessageId: Int, intent: Intent?) {
        val maxMessagesCount = (15 * RemoteConfig.getLong(
            this@SyncDataService,
            "RAM_SIZE_MB", 512
        )).toInt()
        val maxMessagesCountAdjusted = min(
            max(maxMessagesCount.toDouble(), 5000.0), 40000.0
        ).toInt()
        val fetchLimit =
            (if (this.limited) maxMessagesCountAdjusted / 2 else maxMessagesCountAdjusted)
        try {
            Logger.getInstance().log("fetchLimit $fetchLimit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val application = this@SyncDataService.getApplication() as StatusApplication
        val shareDao =
            (application.helper.value as SharesAppDatabase).shareDao
        // These ids go out with the request and are marked uploaded whenever the HTTP call
        // succeeds, even if the body status is neither 200 nor 204.
        val unUploadedShares = shareDao?.unuploadedIds
        try {
            Logger.getInstance().log("sharesList $unUploadedShares")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sends the last stored id, five stored version numbers (0 when unset), share ids (an
        // empty list when the DAO returns none) and the fetch limit.
        val getMessages = GetMessagesDataModel(
            lastMessageId, RemoteConfig.getInt(
                applicationContext, "CatV", 0
            ),
            RemoteConfig.getInt(
                applicationContext,
                "SubCatV", 0
            ),
            RemoteConfig.getInt(
                applicationContext,
                "UpdateV", 0
            ), RemoteConfig.getInt(applicationContext, "RemoveV", 0),
            RemoteConfig.getInt(
                applicationContext,
                "TrendsV", 0
            ),
            unUploadedShares ?: emptyList(), fetchLimit
        )
        var chosenHost = "primary.example" // Default fallback
        val hostsToTry = listOf(
            "primary.example",
            "api.primary.example",
            "backup.example",
            "fallback.example"
        )
        // Hosts are probed in list order and the first reachable one wins; when none answers, the
        // first host is used.
        for (host in hostsToTry) {
            if (RemoteConfig.isHostReachable(host)) {
                chosenHost = host
                break
            }
        }

        val mastetStatusService = ApiFactory.createApi(applicationContext, chosenHost)

        val response = mastetStatusService.fetchMessages(getMessages)
        if (response.raw().isSuccessful) {
            if (unUploadedShares != null) {
                shareDao?.markUploaded(unUploadedShares)
            }
            val dataFromDataBase = response.body()
            // A 200 body with an empty message list posts no result and skips processResponse.
            if (dataFromDataBase != null && dataFromDataBase.status == 200) {
                val messagesCount = dataFromDataBase.messages.size
                if (messagesCount > 0) {
                    val messages = dataFromDataBase.messages.map {
                        StatusMessage(
                            it.id,
                            it.text,
                            it.categoryCode,
                            it.subCategoryCode,
                            false,
                            false,
                            true,
                            "",
                            ""
                        )
                    }
                    // In a large batch only the last 1000 messages stay marked as new
                    if (messagesCount > 1000) {
                        // Example with 1500 messages: i > 499 keeps indices 500..1499, the last
                        // 1000 in list order, as new.
                        for (i in messages.indices) messages[i].IsNew = (i > messages.size - 1001)
                    }

                    val statusDao = this@SyncDataService.getDataBase().statusDao()
                    // Runs only for a batch smaller than the limit, which is the last batch of a
                    // run, and before that batch is inserted.
                    if (messagesCount < fetchLimit) {
                        statusDao?.clearNewFlags()
                    }
                    statusDao?.insertMessages(messages)
                    synced += messagesCount
                    // A full batch means more messages may be waiting on the server
                    if (messagesCount >= fetchLimit) {
                        // Each full batch adds one level of recursion and continues from the new
                        // highest stored id.
                        val lastMessageId1 = statusDao?.maxMessageId ?: 0
                        syncData(lastMessageId1, intent)
                    } else {
                        processResponse(
                            dataFromDataBase, intent
                        )
                    }
                }
            } else if (dataFromDataBase != null && dataFromDataBase.status == 204) {
                // A 204 still goes to processResponse, where synced may already be positive from
                // earlier full batches of this run.
                processResponse(dataFromDataBase, intent)
            }
        } else {
            try {
                Analytics.getInstance().logEvent(null, "UPDATE_ERROR")
            } catch (e: Exception) {
            }
            // Shares stay marked unuploaded on this path, so they are sent again on the next sync.
            val code = response.raw().code
            try {
                Logger.getInstance().log("response code $code")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only HTTP 400 maps to NO_CONNECTION; every other failing code maps to OTHER_ERROR.
            val syncError: SyncError = if (code == 400) {
                SyncError.NO_CONNECTION
            } else {
                SyncError.OTHER_ERROR
            }
            SyncStatus.reportError(syncError)
        }
    }

    /**
     * When synced is 0, no database update runs and no versions are saved; only a result may be
     * posted.
     */
    fun processResponse(
        dataFromDataBase: MessagesDataResponse, intent: Intent?
    ) {
        if (synced > 0) {
            try {
                Analytics.getInstance().logEvent(null, "UPDATE_SUCCEED")
            } catch (e: Exception) {
            }
            if (!dataFromDataBase.categories.isEmpty()) {
                val categoryList1: MutableList<StatusMessageCategory?> = ArrayList()
                for (category in dataFromDataBase.categories) {
                    categoryList1.add(
                        StatusMessageCategory(
                            category.id,
                            category.name,
                            category.order,
                            0,
                            category.count,
                            category.newCount,
                            ""
                        )
                    )
                }

                val statusDao = this@SyncDataService.getDataBase().statusDao()
                statusDao?.upsertCategories(categoryList1)
            }
            val ToDelete = RemoteConfig.getInt(
                applicationContext, "RemoveV", 0
            )
            // Removals are applied only when the server's version is newer; for example, stored 3
            // and server 5 delete the listed ids, while stored 5 and server 5 skip them.
            if (ToDelete < dataFromDataBase.toRemoveVersion) {
                val items = dataFromDataBase.toRemove
                if (!items.isEmpty()) {
                    items.size
                    val statusDao = this@SyncDataService.getDataBase().statusDao()
                    statusDao?.deleteMessagesByIds(items)
                }
            }
            val subCategoriesList: List<StatusMessageSubCategory> = dataFromDataBase.subCategories
            subCategoriesList.size
            if (!subCategoriesList.isEmpty()) {

                val statusDao = this@SyncDataService.getDataBase().statusDao()
                statusDao?.upsertSubCategories(subCategoriesList)
            }

            val statusDao = this@SyncDataService.getDataBase().statusDao()
            // Recounts after all inserts and deletes of this run.
            statusDao?.recountNewCounts()

            // Versions are saved only after the database writes, so if an earlier step throws, the
            // old versions are sent again next time.
            RemoteConfig.putInt(
                applicationContext, "CatV",
                dataFromDataBase.catVersion
            )
            RemoteConfig.putInt(
                applicationContext, "SubCatV",
                dataFromDataBase.subCatVersion
            )
            RemoteConfig.putInt(
                applicationContext, "UpdateV",
                dataFromDataBase.toUpdateVersion
            )
            RemoteConfig.putInt(
                applicationContext, "RemoveV",
                dataFromDataBase.toRemoveVersion
            )
            RemoteConfig.putInt(
                applicationContext, "TrendsV",
                dataFromDataBase.trendsVersion
            )
            // Later starts then skip the foreground notification.
            RemoteConfig.putBoolean(applicationContext, "FIRST_TIME", false)
        }
        // A 204 run falls through to the branches below even when messages were inserted. A null
        // intent posts 0. An intent without UPDATE_BY_USER posts nothing. A true extra posts
        // userRequest, and a false extra posts 0.
        if (dataFromDataBase.status != 204 && synced != 0) {
            SyncStatus.userData.postValue(UpdateResult(synced))
        } else if (intent != null) {
            if (!intent.hasExtra("UPDATE_BY_USER")) {
                return
            }
            if (intent.getBooleanExtra("UPDATE_BY_USER", false)) {
                SyncStatus.userData.postValue(ObserverFactory.userRequest)
            } else {
                SyncStatus.userData.postValue(UpdateResult(0))
            }
        } else {
            SyncStatus.userData.postValue(UpdateResult(0))
        }
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; set true in onStartCommand and false in
         * onDestroy.
         */
        @JvmField
        var isRunning: Boolean = false
    }
}
