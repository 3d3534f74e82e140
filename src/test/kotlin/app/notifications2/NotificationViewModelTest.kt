package app.notifications2

import androidx.test.core.app.ApplicationProvider
import app.auth.awaitValue
import app.auth.signIn
import app.main.appModules
import config.AppConfig
import config.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {

    private val server = StubServer().start()
    private val app = "app.main"

    @Before
    fun setUp() {
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModules)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        AppConfig.settings = AppSettings()
    }

    private fun NotificationViewModel.titles() = notifications.value.getOrNull()!!.getOrNull()!!.content.map { it.title }

    @Test
    fun inboxListsNotificationsAndMarkingOneReadLowersTheUnreadCount() {
        val vm = GlobalContext.get().get<NotificationViewModel>()
        // Signed out: the app's notifications, and no badge.
        runBlocking { vm.reloadPage(isAuthenticated = false, isAppInstalled = app) }
        assertEquals(listOf("New cryptography questions", "Welcome"), vm.titles())

        signIn()
        runBlocking { vm.reloadPage(isAuthenticated = true, isAppInstalled = app) }
        assertEquals(listOf("Your weekly progress", "New cryptography questions", "Welcome"), vm.titles())
        vm.loadUnreadCount(true, app)
        awaitValue { vm.unreadCount.value.takeIf { it == 3L } }

        val first = vm.notifications.value.getOrNull()!!.getOrNull()!!.content.first()
        vm.toggleSubscription(first, true) { vm.loadUnreadCount(true, app) }
        awaitValue { vm.unreadCount.value.takeIf { it == 2L } }
        assertEquals(true, vm.notifications.value.getOrNull()!!.getOrNull()!!.content.first().read)
    }
}
