/*
 * Drives the notification views with the NotificationVM from Koin against the stub server's seeded
 * notifications. It covers the inbox list and bell badge, a swipe that dismisses a card, marks it
 * read and lowers the count, a short slow swipe on a dense screen that must leave the card, and
 * the signed-out sticky cards that ask the user to sign in and then open an action URL.
 */
package notifications.views

import androidx.compose.runtime.getValue
import android.app.Application
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthManager
import app.auth.authentication
import app.auth.signIn
import app.main.appRules
import kotlinx.coroutines.runBlocking
import notifications.NotificationVM
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.ui.unit.dp
import modules.common.features.notifications.models.NotificationBrief
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationViewsTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)
    /**
     * The package passed as the installed app; the seed's notification for another app must not be
     * listed.
     */
    private val app = "app.main"

    /**
     * Waits up to 10 s until some node shows the text.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun inboxListsNotificationsAndSwipingOneReadLowersTheBadge() {
        signIn()
        val vm = GlobalContext.get().get<NotificationVM>()
        rule.setContent {
            // Delegated so the badge recomposes each time the count changes.
            val count by vm.unreadCount.collectAsState()
            val page by vm.notifications.collectAsState()
            Column {
                NotificationBellIcon(onLaunch = { vm.loadUnreadCount(true, app) }, count = count, onClick = {})
                NotificationListView(
                    onLaunch = { vm.reloadPage(isAuthenticated = true, isAppInstalled = app) },
                    paginatedData = page,
                    onClose = { vm.toggleSubscription(it, true) { vm.loadUnreadCount(true, app) } },
                    onItemActionClick = {},
                )
            }
        }
        awaitText("Your weekly progress")
        rule.onNodeWithText("New cryptography questions").assertExists()
        rule.onNodeWithText("Welcome").assertExists()
        rule.onNodeWithText("For another app").assertDoesNotExist()
        // The badge starts at three unread for this app.
        awaitText("3")

        // The swipe goes across the whole card.
        rule.onNodeWithText("Your weekly progress").onParent().performTouchInput { swipeLeft() }
        awaitText("2")
        // Both result layers are unwrapped; the swiped card, first in the list, is now marked
        // read.
        assertEquals(true, vm.notifications.value.getOrNull()!!.getOrNull()!!.content.first().read)
    }

    /**
     * xxhdpi is density 3, so 60 dp is 180 px while the 96 dp threshold is 288 px; a threshold
     * read as 96 px would dismiss the card.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun aShortSwipeOnADenseScreenLeavesTheCard() {
        signIn()
        val vm = GlobalContext.get().get<NotificationVM>()
        val dismissed = mutableListOf<NotificationBrief>()
        rule.setContent {
            NotificationListView(
                onLaunch = { vm.reloadPage(isAuthenticated = true, isAppInstalled = app) },
                paginatedData = vm.notifications.collectAsState().value,
                onClose = { dismissed += it },
                onItemActionClick = {},
            )
        }
        awaitText("Your weekly progress")
        // 60 dp, slowly: short of the 96 dp threshold, though more than 96 pixels at this density.
        rule.onNodeWithText("Your weekly progress").onParent()
            .performTouchInput { swipeLeft(startX = right, endX = right - 60.dp.toPx(), durationMillis = 1_000) }
        // Lets the swipe settle before checking that nothing was dismissed.
        rule.waitForIdle()
        assertEquals(emptyList<NotificationBrief>(), dismissed)
    }

    @Test
    fun signedOutStickyCardsNudgeToSignInAndOkayOpensTheActionUrl() {
        val vm = GlobalContext.get().get<NotificationVM>()
        // Welcome is checked below without waiting, so the page is loaded before the content is
        // set.
        runBlocking { vm.reloadPage(isAuthenticated = false, isAppInstalled = app) }
        rule.setContent {
            Column {
                StickyNotification(
                    authentication = authentication(GlobalContext.get().get<AuthManager>(), confirm = true),
                    loadingView = {},
                    notifications = vm.notifications.collectAsState().value,
                    onClose = {},
                )
            }
        }
        rule.onNodeWithText("Welcome").assertExists()
        rule.onNodeWithText("sign in", substring = true).performClick()
        awaitText("Login Required!")

        // Once the dialog is open, two nodes read Okay; the second is the one whose click opens
        // the action URL.
        rule.onAllNodesWithText("Okay")[1].performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The URL must be the seeded notification's action URL, opened as a VIEW intent.
        assertEquals("https://example.com/start", opened.dataString)
    }
}
