/*
 * Downloads new status messages from a remote API in batches as a WorkManager coroutine worker and
 * stores them in local databases. doWork checks a remote-config flag, then fetchMessages builds a
 * request from the highest stored message id, saved version counters and share ids not yet
 * uploaded, picks a reachable host and posts it. Each full batch triggers another recursive
 * fetchMessages call; a short batch hands its response to processUpdateResponse, which applies
 * categories, removals and subcategories, saves the new version counters and posts a notification.
 * messageCount accumulates across those recursive calls within one worker instance, and
 * getForegroundInfo supplies an ongoing, cancellable notification when WorkManager runs the work
 * in the foreground.
 */
package com.garvolor.mersal.wrk

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.HomeActivity
import com.garvolor.mersal.data.GetMessagesDataModel
import com.garvolor.mersal.data.MessagesDataResponse
import com.garvolor.mersal.data.StatusMessage
import com.garvolor.mersal.data.StatusMessageCategory
import com.garvolor.mersal.db.SharesAppDatabase
import com.garvolor.mersal.db.StatusAppDatabase
import config.RemoteConfig
import errors.SyncError as ErrorType
import logging.DebugLog
import app.network.ApiFactory
import app.network.MessagesApi
import status.SyncStatus as StatusErrorReporter

class DownloadUpdateWorker(
    appContext: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(appContext, parameters) {
    /**
     * Used only by getForegroundInfo to register the sync channel; the update notification goes
     * through NotificationManagerCompat instead.
     */
    private val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Both databases are opened lazily, on first use inside fetchMessages, not when WorkManager
     * constructs the worker.
     */
    private val statusDatabase: StatusAppDatabase by lazy {
        StatusAppDatabase.getDatabase(applicationContext)
    }
    private val sharesDatabase: SharesAppDatabase by lazy {
        SharesAppDatabase.getDatabase(applicationContext)
    }
    /**
     * Total messages inserted by every fetchMessages call of this worker instance;
     * processUpdateResponse reads it to decide whether anything arrived.
     */
    private var messageCount = 0

    /**
     * Builds an ongoing notification whose action cancels this worker through WorkManager's cancel
     * PendingIntent for its id; on Android O and later the low-importance channel is created
     * first, because the notification must belong to a channel.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId =
            applicationContext.getString(R.string.channel_id)

        val title = applicationContext.getString(R.string.sync_notification_title)
        val cancel = applicationContext.getString(R.string.cancel)

        val channelName = applicationContext.getString(R.string.channel_name)

        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager
            .getInstance(applicationContext)
            .createCancelPendingIntent(getId())

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true) // Add the cancel action to the notification which can
            // be used to cancel the worker
            .addAction(
                R.drawable.ic_baseline_delete_24,
                cancel,
                intent,
            )

        // Notification channels are required from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    channelId, channelName,
                    NotificationManager.IMPORTANCE_LOW
                )
            notificationManager.createNotificationChannel(channel)

            notification.setChannelId(channel.getId())
        }

        // Id 100 differs from the id 0 used for the update notification, so the two never replace
        // each other.
        return ForegroundInfo(100, notification.build())
    }

    /**
     * When shouldSkipUpdate returns true, nothing is fetched and the run still counts as a
     * success.
     */
    override suspend fun doWork(): Result {
        if (!RemoteConfig.shouldSkipUpdate(applicationContext)) {
            return fetchMessages()
        } else {
            return Result.success()
        }
    }

    private suspend fun fetchMessages(): Result {
        val dao = statusDatabase.statusDao()
        // Falls back to 0 when the status DAO is null; the value is re-read on each recursive
        // call, so after a batch is inserted the next request starts from the new maximum.
        var maxId: Int
        if (dao != null) {
            maxId = dao.maxMessageId
        } else {
            maxId = 0
        }
        val ram = RemoteConfig.getLong(
            applicationContext,
            "RAM_SIZE_MB",
            512L
        )
        // The batch limit is 15 messages per MB, clamped to 5000..40000: the 512 MB default gives
        // 7680, 200 MB gives 3000 and becomes 5000, and 4096 MB gives 61440 and becomes 40000.
        val fetchLimit15To = (ram * 15).toInt()
        val fetchLimit15 = if (fetchLimit15To < 5000) {
            5000
        } else if (fetchLimit15To > 40000) {
            40000
        } else fetchLimit15To
        DebugLog.v("maxId $maxId");
        DebugLog.v("fetchLimit $fetchLimit15");
        val sharesDao = sharesDatabase.shareDao
        // Null when the share DAO is null; it is then sent as an empty list, and afterwards
        // nothing is marked uploaded.
        val list: ArrayList<Int>? =
            if (sharesDao != null) sharesDao.getUnuploadedIds() else null
        DebugLog.v("sharesList $list");
        // These are the counters processUpdateResponse stored after the last completed update, and
        // 0 before the first one.
        val catV =
            RemoteConfig.getInt(applicationContext, "CatV", 0)
        val subCatV =
            RemoteConfig.getInt(applicationContext, "SubCatV", 0)
        val updateV =
            RemoteConfig.getInt(applicationContext, "UpdateV", 0)
        val removeV =
            RemoteConfig.getInt(applicationContext, "RemoveV", 0)
        val trendsV =
            RemoteConfig.getInt(applicationContext, "TrendsV", 0)
        val requestBody = GetMessagesDataModel(
            maxId = maxId,
            catVersion = catV,
            subCatVersion = subCatV,
            toUpdateVersion = updateV,
            toRemoveVersion = removeV,
            trendsVersion = trendsV,
            uploadIds = list ?: emptyList(),
            fileLimit = fetchLimit15
        )
        try {
            DebugLog.v("Create download MsgApiService");
            val context = applicationContext
            // Hosts are probed in order and the first available one wins; if none answers, baseUrl
            // keeps the first entry.
            val apiUrls = listOf(
                "service-one.example",
                "api.service-one.example",
                "service-two.example",
                "service-three.example"
            )
            var baseUrl: String = "service-one.example"
            for (apiUrl in apiUrls) {
                if (RemoteConfig.isHostAvailable(apiUrl)) {
                    baseUrl = apiUrl
                    break
                }
            }
            val apiService: MessagesApi =
                ApiFactory.createApi(context, baseUrl)
            // Every Crashlytics and Analytics call is wrapped on its own so a logging failure
            // cannot abort the download.
            try {
                FirebaseCrashlytics.getInstance().log("getMessages")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val response = apiService.fetchMessages(requestBody)
            val isSuccessful = response.isSuccessful
            val code = response.code()
            if (!isSuccessful) {
                try {
                    Firebase.analytics.logEvent("UPDATE_ERROR", null)
                } catch (e: Exception) {
                }
                val codeMessage = "response code $code"
                try {
                    FirebaseCrashlytics.getInstance().log(codeMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // HTTP 400 is reported as NO_CONNECTION and any other failing code as OTHER_ERROR;
                // either way the worker fails and the share ids stay unuploaded, so they are sent
                // again on the next run.
                if (code == 400) {
                    StatusErrorReporter.reportError(ErrorType.NO_CONNECTION)
                } else {
                    StatusErrorReporter.reportError(ErrorType.OTHER_ERROR)
                }
                return Result.failure()
            }
            try {
                FirebaseCrashlytics.getInstance().log("isSuccessful")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Shares are marked uploaded only after a successful HTTP response, since their ids
            // travelled in this request.
            if (list != null && !list.isEmpty()) {
                sharesDatabase.shareDao?.markUploaded(list)
            }
            val body = response.body()
            val statusMessage = "body.status ${body?.status}"
            try {
                FirebaseCrashlytics.getInstance().log(statusMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val bodyMessage = "body.message ${body?.message}"
            try {
                FirebaseCrashlytics.getInstance().log(bodyMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Body status 200 continues, 204 succeeds immediately without processUpdateResponse,
            // so no version counters are saved, and a missing body or any other status fails the
            // worker.
            if (body == null || body.status != 200) {
                if (body != null && body.status == 204) {
                    return Result.success()
                }
                return Result.failure()
            }
            // A 200 body with zero messages also returns success without calling
            // processUpdateResponse.
            val size = body.messages.size
            if (size > 0) {
                // Each server message becomes a StatusMessage with fixed values for the remaining
                // constructor fields.
                val messages = body.messages.map { m ->
                    StatusMessage(m.id, m.text, m.categoryCode, m.subCategoryCode, false, false, true, "", "")
                }
                // For 1500 messages, index > 499 marks indices 500..1499 as new, the last 1000;
                // batches of up to 1000 keep the IsNew value the constructor set.
                if (size > 1000) {
                    // Only the last 1000 messages of a large batch stay flagged as new
                    messages.forEachIndexed { index, message ->
                        message.IsNew = (index > size - 1001)
                    }
                }
                // Only on the final, short batch, and before insertMessages, so the rows of this
                // last batch are written after the clear.
                if (size < fetchLimit15) {
                    statusDatabase.statusDao()?.clearNewFlags()
                }
                statusDatabase.statusDao()?.insertMessages(messages)
                messageCount += size
                // A batch whose size reaches the limit causes another request: with a limit of
                // 5000 and replies of 5000, 5000 and 1200, three requests run, messageCount
                // reaches 11200, and the third body goes to processUpdateResponse.
                if (size < fetchLimit15) {
                    return processUpdateResponse(body)
                }
                // A full batch means more messages may be waiting, so fetch the next one
                return fetchMessages()
            }
            return Result.success()
        } catch (e: Exception) {
            try {
                FirebaseCrashlytics.getInstance().log("Download messages error")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Result.failure()
        }
    }

    /**
     * Reached from fetchMessages only with the last short batch, when messageCount is at least
     * that batch's size and so positive; it always returns success.
     */
    fun processUpdateResponse(
        response: MessagesDataResponse,
    ): Result {
        if (messageCount > 0) {
            try {
                Firebase.analytics.logEvent("UPDATE_SUCCEED", null)
            } catch (e: Exception) {
            }
            if (response.categories.isNotEmpty()) {
                val newCatList =
                    response.categories.map { c -> StatusMessageCategory(c.id, c.name, c.order, 0, c.count, c.newCount, "") }
                statusDatabase.statusDao()?.upsertCategories(newCatList)
            }
            // Compares with the stored RemoveV before it is overwritten below, so removals apply
            // only when the server's toRemoveVersion is newer; moving the putInt calls above this
            // check would skip every removal.
            if (RemoteConfig.getInt(applicationContext, "RemoveV", 0) < response.toRemoveVersion) {
                val remove = response.toRemove
                if (remove.isNotEmpty()) {
                    val deleteCount = remove.size
                    statusDatabase.statusDao()?.deleteMessagesByIds(remove)
                }
            }
            val subCategories = response.subCategories
            val subCategoriesCount = subCategories.size
            if (subCategories.isNotEmpty()) {
                statusDatabase.statusDao()?.upsertSubCategories(subCategories)
            }
            // Runs after inserts, removals and category updates so the new counts reflect all of
            // them.
            statusDatabase.statusDao()?.recountNewCounts()
            // Saving these counters makes the next run's request carry them.
            RemoteConfig.putInt(applicationContext, "CatV", response.catVersion)
            RemoteConfig.putInt(applicationContext, "SubCatV", response.subCatVersion)
            RemoteConfig.putInt(applicationContext, "UpdateV", response.toUpdateVersion)
            RemoteConfig.putInt(applicationContext, "RemoveV", response.toRemoveVersion)
            RemoteConfig.putInt(applicationContext, "TrendsV", response.trendsVersion)
            RemoteConfig.putBoolean(applicationContext, "FIRST_TIME", false)

        }
        // From fetchMessages the status here is 200, so this holds whenever messages were stored.
        if (response.status != 204 && messageCount != 0) {

            val mData: MutableMap<String, String> = HashMap()
            // The worker's input data must contain text, title and sub_text; a missing key throws
            // here.
            mData["text"] = this.inputData.getString("text")!!
            mData["title"] = this.inputData.getString("title")!!
            mData["sub_text"] = this.inputData.getString("sub_text")!!
            var statusFMS = StatusFMS()
            var context = applicationContext
            var intent: Intent
            // Opens HomeActivity in a fresh task, passing ACTION_SHOW_NEW both as the action and
            // as the "action" extra.
            intent = Intent(context, HomeActivity::class.java)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intent.setAction("ACTION_SHOW_NEW")
            intent.putExtra("action", "ACTION_SHOW_NEW")
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(intent)
            // Request code 0 with FLAG_UPDATE_CURRENT makes each update reuse one PendingIntent;
            // FLAG_IMMUTABLE is added from Android M on.
            val resultPendingIntent: PendingIntent? =
                // Get the PendingIntent containing the entire back stack
                stackBuilder.getPendingIntent(
                    0,
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                )


            val body = mData["text"]!!


            val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The update notification is posted to the "Items" channel, which on O and later is
            // requested through StatusFMS.createNotificationChannel2 just before notify.
            val builder = NotificationCompat.Builder(context, "Items")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(mData["title"])
                .setSubText(mData["sub_text"])
                .setContentText(body)
                .setSound(sound)

            builder
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.notColor))

            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

            // Without POST_NOTIFICATIONS granted, nothing is shown and no NOTIFY_UPDATE event is
            // logged, but finishUpdate still runs.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // Need to create channel for system from Oreo version
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    StatusFMS.createNotificationChannel2(context!!)
                }
                // Id 0 means a newer update notification replaces the previous one.
                notificationManager.notify(0, builder.build())
                try {
                    Firebase.analytics.logEvent("NOTIFY_UPDATE", null)
                } catch (e: Exception) {
                }
            }

            RemoteConfig.finishUpdate(applicationContext)
        }


        return Result.success()
    }

    companion object {
        const val BASE_INDEX = 0
    }
}
