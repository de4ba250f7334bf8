package com.cyrilin.hi5.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cyrilin.hi5.R
import com.cyrilin.hi5.ui.main.views.activities.FirstActivity
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows a push message as a system notification on the default_notification_channel_id channel.
 * Tapping it opens FirstActivity with every key of the message's data (type, booking_id, ...) as
 * a string extra, so a "booking" push leads to that booking's details.
 */
class NotificationUtils(private val mContext: Context) {

    /**
     * timeStamp is the notification time in milliseconds; an empty or unreadable one means now.
     * imageUrl is accepted for the callers' sake and not shown.
     */
    @SuppressLint("MissingPermission")
    fun showNotificationMessage(
        remoteMessage: RemoteMessage,
        title: String?,
        message: String?,
        type: String,
        timeStamp: String,
        intent: Intent,
        imageUrl: String
    ) {
        intent.setClass(mContext, FirstActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        remoteMessage.data.forEach { (key, value) -> intent.putExtra(key, value) }
        intent.putExtra("type", type)

        // A distinct id per message, so a new push neither replaces the last one nor reuses its
        // PendingIntent extras.
        val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val pendingIntent = PendingIntent.getActivity(
            mContext, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = mContext.getString(R.string.default_notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }

        val notification = NotificationCompat.Builder(mContext, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setWhen(timeStamp.toLongOrNull() ?: System.currentTimeMillis())
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()

        // Without the POST_NOTIFICATIONS permission (Android 13+) the system drops it silently.
        NotificationManagerCompat.from(mContext).notify(notificationId, notification)
    }
}
