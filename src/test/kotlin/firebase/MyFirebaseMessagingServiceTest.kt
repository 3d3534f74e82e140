/*
 * Checks MyFirebaseMessagingService under Robolectric, for incoming push messages and for new
 * tokens. push builds a RemoteMessage from a Bundle that holds a notification title and body plus
 * the data pairs given. The shadow NotificationManager shows what was posted. The first test runs
 * without Koin. The second starts Koin with appModules itself, since this class uses no rule
 * chain, and stops it in finally.
 */
package firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import app.auth.awaitValue
import app.main.appModules
import app.prefs.PrefKeys
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    /**
     * Fields are rebuilt for each test; the shadow exposes the posted notifications by id.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val system = context.getSystemService(NotificationManager::class.java)!!
    private val manager = shadowOf(system)

    /**
     * The data pairs are added after the notification fields, as string extras alongside them.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage(
        Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New questions")
            putString("gcm.n.body", "Twenty new cryptography questions")
            data.forEach { (key, value) -> putString(key, value) }
        },
    )

    @Test
    fun pushMessageShowsNotificationInItsChannelAndOneForAnotherAppNone() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        // The package matches this app, so the notification is posted with id 7 in channel news,
        // and that channel gets high importance.
        service.onMessageReceived(push("appPackage" to context.packageName, "channelId" to "news", "priority" to "HIGH", "notificationId" to "7"))
        val shown = manager.getNotification(7)
        assertEquals("news", shown.channelId)
        assertEquals("New questions", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(NotificationManager.IMPORTANCE_HIGH, system.getNotificationChannel("news").importance)

        // A message for another package is not shown; the manager still holds only the first
        // notification.
        service.onMessageReceived(push("appPackage" to "other.app", "channelId" to "other", "notificationId" to "8"))
        assertNull(manager.getNotification(8))
        assertEquals(1, manager.size())
    }

    @Test
    fun newTokenIsStored() {
        startKoin {
            androidContext(context)
            modules(appModules)
        }
        try {
            // onNewToken is expected to write the token to the preferences DataStore under the
            // fcmToken key.
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-1")
            val store = GlobalContext.get().get<DataStore<Preferences>>()
            // The write may finish after onNewToken returns, so the store is read again until the
            // key has a value.
            assertEquals("token-1", awaitValue { runBlocking { store.data.first()[PrefKeys.fcmToken()] } })
        } finally {
            // Stopped in finally, so a failed assertion does not leave the global Koin context
            // running into the next test.
            stopKoin()
        }
    }
}
