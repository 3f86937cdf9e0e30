/*
 * Chooses navigation destinations by the integer kind and queues a background message-update job.
 * For kind 16, each builder method constructs NameDirection, DetailDirection or CategoryDirection
 * directly; every other kind passes the same arguments to the matching Directions function. The
 * companion copies three string fields into WorkManager input data and enqueues a
 * DownloadUpdateWorker under one unique name.
 */
package app.data.repo

import android.content.Context
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.db.SharesAppDatabase
import com.garvolor.mersal.wrk.DownloadUpdateWorker
import directions.CategoryDirection
import directions.DetailDirection
import directions.Directions
import directions.NameDirection
import java.util.Collections
import java.util.concurrent.TimeUnit
import androidx.work.ExistingWorkPolicy
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager as JobManager
import androidx.work.Data as JobInput
import androidx.work.OneTimeWorkRequest.Builder as OneTimeJobBuilder
import androidx.navigation.NavDirections as Destination

class AppFactory(
    val kind: Int = 0
) {

    // Kinds outside the known set fall back to 9.
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            // For example, kind 16 stays 16, while kind 5 becomes 9 and so routes through
            // Directions.
            10, 11, 12, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 -> kind
            else -> 9
        }
    )

    fun forName(nms: String?): Destination = when (kind) {
        16 -> NameDirection(nms)
        else -> Directions.forName(nms)
    }

    /**
     * Returns the navigation target for the [mmm] message.
     */
    fun mmm(mmm: StatusMessageDetail): Destination = when (kind) {
        16 -> {
            DetailDirection(mmm)
        }
        else -> {
            Directions.mmm(mmm)
        }
    }

    fun mmmm(sub0: Int, sub1: Int, sub2: Int, cat: String, mtitle: String): Destination = when (kind) {
        16 -> CategoryDirection(sub0, sub1, sub2, cat, mtitle)
        else -> Directions.mmmm(sub0, sub1, sub2, cat, mtitle)
    }

    companion object {
        @JvmStatic
        fun enqueueUpdateMessages(context: Context, mapp: Map<String, Any?>) {
            try {

                val workManager = JobManager.getInstance(context)

                val map = HashMap<String, String>()
                // Each cast throws if its key is absent, null or not a String, and the catch below
                // then drops the whole request.
                map["title"] = mapp["title"] as String
                map["text"] = mapp["text"] as String
                map["sub_text"] = mapp["sub_text"] as String

                val inputData = JobInput.Builder().putAll(map).build()
                inputData.toByteArray()

                val requestS = OneTimeJobBuilder(DownloadUpdateWorker::class.java)
                    .setInitialDelay(0, TimeUnit.MINUTES)

                val tag = "updateMessagesWrk"
                val spec = requestS
                // If the app's expedited quota is used up, the job still runs as ordinary work
                // instead of being rejected.
                spec.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                spec.setInputData(inputData)

                val requests = Collections.singletonList(requestS.build())
                if (requests.isEmpty()) {
                    throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
                }

                // REPLACE cancels any pending or running work under this name, so only the latest
                // title and text are processed.
                val statuses = workManager.beginUniqueWork(
                    tag, ExistingWorkPolicy.REPLACE,
                    requests
                )
                statuses.enqueue()
            } catch (e: Exception) {
                // Failures are only printed, and the caller gets no signal that nothing was
                // queued.
                e.printStackTrace()
            }
        }
    }

}
