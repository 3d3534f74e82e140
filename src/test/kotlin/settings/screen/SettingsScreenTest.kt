/*
 * Robolectric tests of SettingsScreen, mounted in a Navigator inside a Koin context, cover the
 * signed-out and signed-in states against a stub server. tap scrolls the settings list to a row
 * before clicking it. shown matches text as a substring, and awaitText polls it for up to 10
 * seconds. The signed-in test walks through the profile, account deletion and recovery, and
 * logout.
 */
package settings.screen

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ApplicationProvider
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.Res
import resources.privacy_policy_url
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * The substring match means a row whose text only contains the given words still counts.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = rule.waitUntil(10_000) { shown(text) }

    /** Scrolls the settings list to the row with [text] and taps it. */
    private fun tap(text: String) {
        // Requires exactly one scrollable node. The scroll brings the row into view so the click
        // can reach it.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performClick()
    }

    private fun showSettings() = rule.setContent { KoinContext { Navigator(SettingsScreen) } }

    @Test
    fun signedOutTheLinksOpenAndLoginAsksFirst() {
        showSettings()
        tap("Version 1.0.1")
        // check throws IllegalStateException rather than an assertion error. Signed out, there is
        // no Delete Account row.
        check(!shown("Delete Account"))

        tap("Privacy policy")
        // Robolectric records the activities the app started. This reads the next one, the link
        // the privacy row opened.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // getString is a suspend function, so it is called inside runBlocking.
        assertEquals(runBlocking { getString(Res.string.privacy_policy_url) }, opened.dataString)

        tap("Login")
        // Signed out, Login first shows a confirmation dialog.
        rule.onNodeWithText("Login Required!").assertExists()
    }

    @Test
    fun signedInTheProfileOpensDeletionIsRequestedAndRecoveredAndLogoutAsksFirst() {
        signIn()
        showSettings()
        awaitText("Alex Learner")
        tap("Alex Learner")
        awaitText("My Answers")
        // Back returns from the profile to the settings list.
        rule.onNodeWithContentDescription("Back").performClick()

        tap("Delete Account")
        // Marking the account leads to Request Sent, and then the row turns into Recover Account.
        rule.onNodeWithText("Mark for Deletion").performClick()
        awaitText("Request Sent")
        awaitText("Recover Account")
        // Recovering sends another request and brings back the Delete Account row.
        tap("Recover Account")
        awaitText("Request Sent")
        awaitText("Delete Account")

        tap("Logout")
        rule.onNodeWithText("Are you sure you want to logout?").assertExists()
        // Confirming the logout restores the Login row and removes Delete Account.
        rule.onNodeWithText("OK").performClick()
        awaitText("Login")
        check(!shown("Delete Account"))
    }
}
