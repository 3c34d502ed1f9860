/*
 * Posts one ongoing, low-importance notification. The constructor fixes the icon, title, text and
 * the ongoing flag, and on API 26 and later it registers the "device_service" channel. setContent
 * swaps in a custom RemoteViews, notify attaches a tap intent and posts the notification, and
 * notifyed posts again, so changes to the builder show only after the next post. Every post uses
 * id 1, which means a new post replaces the previous one.
 */
package com.telredor.uoro.device.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/** The ongoing notification (id 1) shown while a care session runs. */
class NotificationUtils(private val context: Context, icon: Int, title: String, text: String) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val builder = NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon)
        .setContentTitle(title).setContentText(text).setOngoing(true)

    init {
        // The channel must exist before a notification can be posted on API 26 and later; creating
        // one that already exists changes nothing.
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(NotificationChannel(CHANNEL, "设备护理", NotificationManager.IMPORTANCE_LOW))
    }

    fun setContent(views: RemoteViews) {
        builder.setCustomContentView(views)
    }

    fun notify(intent: Intent) {
        // FLAG_IMMUTABLE is required from API 31. FLAG_UPDATE_CURRENT makes the existing
        // request-code-0 PendingIntent take this intent's extras instead of keeping the old ones.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        notifyed()
    }

    fun notifyed() = manager.notify(1, builder.build())

    fun cancel(id: Int) = manager.cancel(id)

    private companion object {
        const val CHANNEL = "device_service"
    }
}
