/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message becomes NotificationData and
 * is shown through NotificationHelper, using an icon read from manifest metadata. Each refreshed
 * token is written into the preferences DataStore under PrefKeys.fcmToken. Token writes run on a
 * main-thread scope owned by the service, whose SupervisorJob is cancelled in onDestroy.
 */
package firebase

import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.display.LogTags
import app.display.debug
import app.main.NotificationData
import app.main.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.PrefKeys

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A supervisor job keeps one failed child from cancelling the scope's other children.
     */
    private val supervisorJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onDestroy() {
        super.onDestroy()
        // Cancels work still pending on this scope when the service is destroyed; token writes
        // run as NonCancellable so they still reach the store.
        supervisorJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        debug(LogTags.messaging, "From: ${remoteMessage.from}")

        val notification = remoteMessage.notification
        // A data-only message has no notification payload, so title and body fall back to empty
        // strings while the data map is still passed along.
        val data = NotificationData(
            title = notification?.title.orEmpty(),
            body = notification?.body.orEmpty(),
            image = notification?.imageUrl.toString(),
            data = remoteMessage.data,
        )

        NotificationHelper().apply {
            init(context = this@MyFirebaseMessagingService, notificationIcon = getNotificationIcon())
            show(data = data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Reading instance resolves the DataStore from Koin here, before the write is launched.
        val repository = ComponentHolder().instance

        scope.launch(NonCancellable) {
            repository.updateData { prefs ->
                prefs.toMutablePreferences().apply { set(PrefKeys.fcmToken(), token) }
            }
        }

        debug(LogTags.messaging, "FCM token refreshed")
    }

    private fun getNotificationIcon(): Int {
        return try {
            val app = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            // A missing metadata entry or a resource id of zero falls back to the platform default
            // app icon.
            app.metaData
                ?.getInt("com.google.firebase.messaging.default_notification_icon")
                ?.takeIf { it != 0 }
                ?: android.R.drawable.sym_def_app_icon
        } catch (e: Exception) {
            // A failed package lookup also yields the default icon.
            android.R.drawable.sym_def_app_icon
        }
    }

    private class ComponentHolder : KoinComponent {
        val instance: DataStore<Preferences> by inject()
    }
}
