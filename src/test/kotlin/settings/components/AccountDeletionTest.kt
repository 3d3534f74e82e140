/*
 * Takes one account through a deletion request and its recovery on the stub server. It checks both
 * the button the user sees and the request the server stores. DeleteAccountButton is fed by
 * AccountVM's accountStatus flow, and collectData starts the load. The stored request is read back
 * through a second AccountVM, so those checks do not rest on the first one's state.
 */
package settings.components

import androidx.compose.runtime.getValue
import account.AccountDeletionStatus
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import app.auth.awaitValue
import app.auth.signIn
import app.main.appRules
import modules.common.features.account.AccountVM
import modules.common.features.account.models.AccountDeletionDetailResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import time.Clock
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * Waits up to 10 s for any node containing the text, since the button changes only after the
     * server answers.
     */
    private fun awaitText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun requestingDeletionShowsThePendingRequestAndRecoveringWithdrawsIt() {
        signIn()
        val vm = GlobalContext.get().get<AccountVM>()
        // As the settings screen joins them: false asks for deletion, true recovers.
        rule.setContent {
            val status by vm.accountStatus.collectAsState()
            DeleteAccountButton(status) { recover -> if (recover) vm.recoverAccount() else vm.requestDeletion() }
        }
        vm.collectData()
        // No request yet: the server answers an error, and deletion is still offered.
        awaitText("Delete Account")

        rule.onNodeWithText("Delete Account").performClick()
        rule.onNodeWithText("Confirm Account Deletion").assertExists()
        rule.onNodeWithText("Mark for Deletion").performClick()
        awaitText("Recover Account")
        rule.onNodeWithText("scheduled for deletion", substring = true).assertExists()

        // The request stands on the server, pending and dated now.
        val pending = storedRequest()
        assertEquals(AccountDeletionStatus.PENDING, pending.status)
        assertEquals("learner-1", pending.userId)
        // createdAt must lie less than a minute before now, so an old or wrongly zoned timestamp
        // fails.
        assertTrue(Clock.now() - pending.createdAt < 1.minutes)

        rule.onNodeWithText("Recover Account").performClick()
        awaitText("Delete Account")
        rule.onNodeWithText("Recover Account").assertDoesNotExist()
        // The request is still stored after recovery, with its status changed to RECOVERED.
        assertEquals(AccountDeletionStatus.RECOVERED, storedRequest().status)
    }

    /** The request as the server now holds it, read by a new view model. */
    private fun storedRequest(): AccountDeletionDetailResponse {
        val fresh = GlobalContext.get().get<AccountVM>()
        fresh.collectData()
        // Polls until both layers of the status hold a value, so an error result keeps it waiting
        // until awaitValue gives up.
        return awaitValue { fresh.accountStatus.value.getOrNull()?.getOrNull() }
    }
}
