package notifications

import android.content.Context
import android.widget.Toast
import org.koin.core.context.GlobalContext

/** A short in-app notice. */
data class Notification(val message: String, val style: NotificationStyle.Level = NotificationStyle.Level.INFO)

/**
 * INFO is the only level, and showNotification does not read it.
 */
object NotificationStyle {
    enum class Level { INFO }
}

/** Shows the notice as a toast over the app. */
fun showNotification(notification: Notification) =
    Toast.makeText(GlobalContext.get().get<Context>(), notification.message, Toast.LENGTH_SHORT).show()
