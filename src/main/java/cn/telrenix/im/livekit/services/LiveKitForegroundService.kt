/*
 * Runs an unbound service that moves itself to the foreground with a minimal notification each
 * time it is started. On Android O and later it first registers a low-importance channel whose ID
 * the notification builder reuses. From TIRAMISU on it also passes the media-playback service
 * type. Exceptions from startForeground are caught and printed.
 */
package cn.telrenix.im.livekit.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

open class LiveKitForegroundService : Service() {

    companion object {
        /**
         * Must match the channel created in createNotificationChannel, or the notification has no
         * valid channel on O and later.
         */
        const val DEFAULT_CHANNEL_ID = "livekit_call_foreground"
        const val DEFAULT_NOTIFICATION_ID = 3456
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null  // We don't provide binding, so return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        val notification = NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID).setPriority(
            NotificationCompat.PRIORITY_DEFAULT
        ).build()

        try {
            // Below TIRAMISU, no foreground service type is passed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.startForeground(
                    DEFAULT_NOTIFICATION_ID, notification
                )
            } else {

                this.startForeground(
                    DEFAULT_NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )

            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // The system does not recreate the service after killing it unless new start intents
        // arrive.
        return START_NOT_STICKY
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID, "Foreground", NotificationManager.IMPORTANCE_LOW
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
