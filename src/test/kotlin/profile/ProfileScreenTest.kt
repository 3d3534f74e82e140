/*
 * Renders ProfileScreen inside Koin and a Voyager Navigator and checks what it offers signed out
 * and signed in. The signed-in test first submits an answer to question 2 through QaDataSource, so
 * the My Answers tab holds that question. It then walks the Scheduled by Me and My Questions tabs,
 * checking that each lists its own questions and not the others. Texts are matched as substrings
 * and awaited for up to 10 s, since the screen loads from the stub server.
 */
package profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.runBlocking
import modules.common.features.social.qa.models.AnswerReq
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import qa.network.QaDataSource
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * Fetching nodes gives an empty list instead of failing, so this can check absence as well as
     * presence.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = rule.waitUntil(10_000) { shown(text) }

    @Test
    fun signedOutTheProfileHasNoContentAndOffersLogin() {
        rule.setContent { KoinContext { Navigator(ProfileScreen) } }
        rule.onNodeWithText("No Content").assertExists()
        rule.onNodeWithText("LOGIN").performClick()
        rule.onNodeWithText("Login Required!").assertExists()
    }

    @Test
    fun tabsListTheUsersAnsweredScheduledAndOwnQuestions() {
        signIn()
        val answered = "Which control mainly protects availability?"
        val ownActive = "Which domain should our study group cover next?"
        val ownScheduled = "Which weekday suits you for the mock exam?"
        // Submitted before the screen is composed, so its first load already includes the answer.
        runBlocking { GlobalContext.get().get<QaDataSource>().submitAnswer(2, AnswerReq(setOf("Redundant power supplies"))) }
        rule.setContent { KoinContext { Navigator(ProfileScreen) } }

        // My Answers comes first: only the answered question.
        awaitText(answered)
        check(!shown(ownActive))
        // A question opens its detail, with the votes.
        rule.onNodeWithText(answered).performClick()
        // The count beside the chosen option must read 1 after this answer.
        awaitText("Redundant power supplies - (1)")
        rule.onNodeWithContentDescription("Back").performClick()

        awaitText("Scheduled by Me")
        rule.onNodeWithText("Scheduled by Me").performClick()
        awaitText(ownScheduled)
        check(!shown(ownActive) && !shown(answered))

        rule.onNodeWithText("My Questions").performClick()
        awaitText(ownActive)
        check(shown(ownScheduled) && !shown(answered))
        // Result opens the question's result in a dialog.
        rule.onAllNodes(hasText("Result"))[0].performClick()
        awaitText("Cryptography - (0)")
    }
}
