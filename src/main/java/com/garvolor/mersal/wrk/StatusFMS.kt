/*
 * Receives Firebase Cloud Messaging push messages and acts on the message's "action" data value.
 * Two actions post a notification that opens HomeActivity, one posts a notification that opens a
 * link, and "ACTION_UPDATE" hands the whole data map to AppFactory.enqueueUpdateMessages. Both
 * notification paths build a back-stack PendingIntent, make sure the channel is registered through
 * createNotificationChannel2, and post on channel "Items" under the fixed id 5. They post only
 * when POST_NOTIFICATIONS is granted. Any exception raised while handling a message is caught and
 * printed, so a message with a missing key is dropped without a notification.
 */
package com.garvolor.mersal.wrk

import android.Manifest
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garvolor.mersal.R
import com.garvolor.mersal.activities.HomeActivity
import helpers.NotificationChannelHelper
import app.data.repo.AppFactory

class StatusFMS : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // A message without a sender throws here and is skipped
            remoteMessage.from!!
            val data = remoteMessage.data
            data.toString()
            // A message without an "action" key, or with an action not listed below, is ignored.
            if (data.containsKey("action")) {
                when (data["action"]) {
                    "ACTION_SHOW_NEW", "ACTION_SHOW_FRIDAY" -> showActionNotification(data)
                    "ACTION_VIEW_URL" -> showUrlNotification(data)
                    "ACTION_UPDATE" -> {
                        // This action posts no notification; the full data map is passed on
                        // unchanged.
                        AppFactory.enqueueUpdateMessages(applicationContext, data)
                    }
                }
            }
        } catch (e: Exception) {
            // The show functions run inside this try, so their !! failures on missing "link",
            // "title" or "text" keys end up here.
            e.printStackTrace()
        }
    }

    /**
     * Builds a notification whose tap opens the "link" value with ACTION_VIEW; "link", "title" and
     * "text" must all be present.
     */
    fun showUrlNotification(data: Map<String, String>) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        viewIntent.action = Intent.ACTION_VIEW
        viewIntent.data = Uri.parse(data["link"]!!)

        val resultPendingIntent: PendingIntent?
        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(this)
        // The stack builder adds any parent activities it finds for this intent ahead of it.
        stackBuilder.addNextIntentWithParentStack(viewIntent)
        // Get the PendingIntent containing the entire back stack
        resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val mBuilder = NotificationCompat.Builder(this, "Items")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data["title"]!!)
            .setContentText(data["text"]!!)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)

        // Runs before every post; registering a channel that already exists does not change its
        // importance.
        createNotificationChannel2(applicationContext)

        val notificationManager = NotificationManagerCompat.from(this)

        // Without the permission the built notification is discarded and nothing is reported.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Both methods use id 5, so each new notification replaces the previous one from either
        // method.
        notificationManager.notify(5, mBuilder.build())
    }

    fun showActionNotification(data: Map<String, String>) {
        val viewIntent = Intent(this, HomeActivity::class.java)
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Setting the action string as the Intent action makes the two actions yield distinct
        // PendingIntents despite the shared request code, because intent matching compares actions
        // but not extras.
        viewIntent.action = data["action"]!!
        viewIntent.putExtra("action", data["action"]!!)

        val resultPendingIntent: PendingIntent?
        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(viewIntent)
        // Get the PendingIntent containing the entire back stack
        resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val mBuilder = NotificationCompat.Builder(this, "Items")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data["title"]!!)
            .setContentText(data["text"]!!)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)

        createNotificationChannel2(applicationContext)

        val notificationManager = NotificationManagerCompat.from(this)

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(5, mBuilder.build())
    }

    companion object {
        /**
         * Sets the description before registering, because the channel is registered only after it
         * is configured; the channel id and importance come from
         * NotificationChannelHelper.createChannel.
         */
        fun createNotificationChannel2(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                val name = context.getString(R.string.channel_name)
                val description = context.getString(R.string.channel_description)
                val channel = NotificationChannelHelper.createChannel(name)
                channel.description = description
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
