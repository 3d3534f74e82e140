/*
 * End-to-end tests of the DraleTo voting screen against StubServer, under appRules on a 400×1200
 * dp screen. Each test signs in, then sets content inside KoinContext, AppTheme and a voyager
 * Navigator, then waits on text with await. The tests cover refusing an empty choice, submitting a
 * report, and receiving a STOMP message that a second connection publishes on the shown question's
 * topic.
 */
package app.draleto

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import app.auth.awaitValue
import app.auth2.sendHeartbeat
import kotlinx.coroutines.runBlocking
import modules.common.features.social.qa.models.GenericMessage
import oauth.OAuthConfig
import org.hildan.krossbow.stomp.conversions.kxserialization.convertAndSend
import org.hildan.krossbow.stomp.conversions.kxserialization.json.withJsonConversions
import org.koin.core.context.GlobalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DraleToTest {

    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * Polls for up to 10 s for any node whose text contains the given text. Substring matching
     * lets the " 1 / " fragment match inside a longer counter text.
     */
    private fun await(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anEmptyChoiceIsRefusedAndAChoiceIsSubmitted() {
        signIn()
        rule.setContent { KoinContext { AppTheme { Navigator(DraleTo()) } } }
        // Waiting for the counter makes sure the first question has loaded before Submit is
        // pressed.
        await(" 1 / ")

        rule.onNodeWithText("Submit").performClick()
        await("You need to choose an option!")
        // The counter still reads 1, so the refused submit did not move on.
        rule.onAllNodesWithText(" 1 / ", substring = true).onFirst().assertExists()

        // With an option ticked, Submit sends the answer and moves on: the newest questionnaire holds one question.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        rule.onNodeWithText("Submit").performClick()
        await("You have answered every question here.")
    }

    /** The voting screen as the dashboard opens it for "Threat Modeling" (questionnaire 6). */
    private fun openThreatModeling() {
        signIn()
        rule.setContent { KoinContext { AppTheme { Navigator(DraleTo(null, -1L, 6L)) } } }
        await("In STRIDE")
    }

    @Test
    fun aReportIsSubmittedAndListedAsPending() {
        openThreatModeling()
        rule.onNodeWithText("Report").performClick()
        await("Spam")
        rule.onNodeWithText("Spam").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("The options overlap.")
        // The match is limited to the dialog, because the screen has its own Submit button.
        rule.onNode(hasText("Submit") and hasAnyAncestor(isDialog())).performClick()
        await("Pending")
    }

    @Test
    fun aMessageSentToTheShownQuestionsTopicAppears() {
        openThreatModeling()
        // Waits until the screen is the topic's only subscriber, because a message published
        // before the subscription exists could be missed.
        awaitValue { server.stomp.subscribers("/topic/questions/13/messages").takeIf { it == 1 } }
        runBlocking {
            // A separate STOMP connection, with the server's http URL turned into ws, publishes
            // the message and then disconnects.
            val other = sendHeartbeat(GlobalContext.get().get<OAuthConfig>(), server.baseUrl.replaceFirst("http", "ws") + "/ws").withJsonConversions()
            other.convertAndSend("/topic/questions/13/messages", GenericMessage(message = "Voting closes soon"), GenericMessage.serializer())
            other.disconnect()
        }
        await("Voting closes soon")
    }
}
