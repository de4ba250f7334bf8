/*
 * Receives Firebase Cloud Messaging pushes, turns each into a local notification through
 * NotificationUtils, and keeps the latest registration token. When the message carries a data map,
 * the text, title and type come from its message, title and type keys; otherwise they come from
 * the notification part, with type "action_name". Both paths meet in handleDataPayload, which
 * builds the same BACKGROUND_NOTIFICATION intent each time. onNewToken stores each new token in
 * ConstantValues.FCM_TOKEN.
 */
package com.cyrilin.hi5.fcm

import android.content.Intent
import android.graphics.Bitmap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyrilin.hi5.utils.NotificationUtils
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private var bitmap: Bitmap? = null
    lateinit var  imagePath :String
    val timberLog = TimberLog(TAG)

    companion object {
        private const val TAG = "MyFirebaseMessaging"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // A data payload without "type" falls back to "action_name", and any failure while
            // showing the message is logged.
            try {

                    // Missing message or title keys pass through as null, since handleDataPayload
                    // takes nullable strings.
                    handleDataPayload(remoteMessage, remoteMessage.data["message"],
                    remoteMessage.data["title"],
                    remoteMessage.data["type"] ?: "action_name")

            } catch (e: Exception) {
                timberLog.e("Failed to show notification: ${e.message}")
            }
        } else {
            handleDataPayload(remoteMessage,
                remoteMessage.notification!!.body,
                remoteMessage.notification!!.title,
                "action_name"
            )
        }
    }

    private fun handleDataPayload(
        remoteMessage: RemoteMessage,
        message: String?,
        title: String?,
        type: String
    ) {
        val mIntent = Intent("BACKGROUND_NOTIFICATION")
        val notificationUtils = NotificationUtils(applicationContext)
        // Empty strings fill the two remaining NotificationUtils arguments on every message.
        notificationUtils.showNotificationMessage(
            remoteMessage,
            title,
            message,
            type,"",
            mIntent,
            ""
        )
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Update token to store in preference
        ConstantValues.FCM_TOKEN = token
        timberLog.e("FCM_TOKEN: $token")
    }

}
