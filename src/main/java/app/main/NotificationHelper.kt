/*
 * Turns a NotificationData into a system notification. init must run first to supply the context
 * and icon, and until then show does nothing. show drops payloads addressed to another package,
 * maps the payload priority to a channel importance, creates the channel, then posts the
 * notification under an id from the payload.
 */
package app.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.display.LogTag
import app.display.log
import app.notification.NotificationChannelInfo

class NotificationHelper {

    private var context: Context? = null
    private var notificationIcon: Int? = null

    fun init(context: Context, @DrawableRes notificationIcon: Int) {

        this.context = context
        this.notificationIcon = notificationIcon

    }

   /**
    * Callers must be on API 26 or newer, where notification channels exist.
    */
   @RequiresApi(Build.VERSION_CODES.O)
fun show(data: NotificationData) {
    context?.let { ctx ->
        log(tag = LogTag.NOTIFICATION, msg = "notification body: ${data.body}")

        val appPackage = data.data["appPackage"]
        // A payload without appPackage is shown by any app. One naming a different package is
        // dropped, with this app's name read through a fresh PackageInfo attached to the context.
        if (appPackage != null && appPackage != PackageInfo().apply { attach(ctx) }.getAppPackage()) return

        // Payloads without channelId share the "default" channel.
        val channelId = data.data["channelId"] ?: "default"
        val priority: NotificationPriority =
            NotificationPriority.from(data.data["priority"])

        // Создайте канал уведомлений
        val channelInfo = buildChannel(channelId, priority)
        // This runs on every show. For a channel that already exists the platform keeps its
        // importance, so a later payload with another priority on the same channel id keeps the
        // first importance.
        createChannel(context = ctx, channelInfo = channelInfo)

        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Строим уведомление с помощью NotificationCompat
        val builder = NotificationCompat.Builder(ctx, channelInfo.channelId)
            .setSmallIcon(notificationIcon ?: android.R.drawable.sym_def_app_icon) // Значок уведомления
            .setContentTitle(data.title) // Заголовок уведомления
            .setContentText(data.body) // Текст уведомления
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body)) // Стиль для длинного текста
            .setPriority(0)
            .setVibrate(longArrayOf(500, 500, 500)) // Вибрация
            .setVisibility(1)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) // Звук уведомления

        // A missing or non-numeric id becomes 0, so untagged notifications replace each other.
        val notificationId = (data.data["notificationId"]?.toLongOrNull() ?: 0).toInt()

        manager.notify(notificationId, builder.build())
    }
}

    private fun buildChannel(id: String, priority: NotificationPriority)
        : NotificationChannelInfo {

            // URGENT and HIGH both give IMPORTANCE_HIGH, and only IMMEDIATE reaches
            // IMPORTANCE_MAX. For example, URGENT on channel "alerts" yields an "alerts" channel
            // with high importance.
            val importance = when(priority) {

                NotificationPriority.LOW -> NotificationManager.IMPORTANCE_LOW
                NotificationPriority.NORMAL -> NotificationManager.IMPORTANCE_DEFAULT
                NotificationPriority.HIGH -> NotificationManager.IMPORTANCE_HIGH
                NotificationPriority.URGENT -> NotificationManager.IMPORTANCE_HIGH
                NotificationPriority.IMMEDIATE -> NotificationManager.IMPORTANCE_MAX

            }

            // The channel id doubles as its user-visible name and description.
            return NotificationChannelInfo(

            channelId = id,
            name = id,
            description = id,
            priority = importance

            )

        }

    private fun createChannel(context: Context,

                              channelInfo: NotificationChannelInfo) {

        // Channels exist only from Android O, so on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(

                channelInfo.channelId ,

                channelInfo.name ,

                channelInfo.priority)

        channel.setDescription(channelInfo.description)

            val manager = context.

            getSystemService(Context.NOTIFICATION_SERVICE)

                    as NotificationManager

         manager.createNotificationChannel(channel)

        }

    }

}
