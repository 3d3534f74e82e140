/*
 * Checks a question's STOMP live updates against the StubServer's broker. A vote sent over HTTP
 * must reach a watching VotingViewModel, and a message posted by another client must reach
 * QuestionnaireLiveUpdateView. awaitSubscribers polls the server's subscriber count for a
 * destination. The tests use it to wait until a subscription exists before anything is sent, and
 * to confirm the subscription is gone once the watcher clears or the view leaves composition.
 */
package app.qa

import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.auth.awaitValue
import app.auth.signIn
import app.auth2.sendHeartbeat
import app.main.appRules
import fentatix.QuestionnaireLiveUpdateView
import kotlinx.coroutines.runBlocking
import modules.common.features.social.qa.models.GenericMessage
import modules.common.features.social.qa.models.PollOption
import oauth.OAuthConfig
import org.hildan.krossbow.stomp.conversions.kxserialization.convertAndSend
import org.hildan.krossbow.stomp.conversions.kxserialization.json.withJsonConversions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import time.Clock

@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest {

    private val compose = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, compose)

    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    /**
     * Waits for an exact count, not a minimum, so a leftover subscription would keep it waiting.
     */
    private fun awaitSubscribers(destination: String, count: Int) =
        awaitValue { server.stomp.subscribers(destination).takeIf { it == count } }

    @Test
    fun voteCastOverHttpReachesAnotherSubscriber() {
        signIn()
        val watcher = vm<VotingViewModel>()
        watcher.loadVotedMessage(10)
        // Without this wait the vote could be published before the subscription exists, and the
        // watcher would never receive it.
        awaitSubscribers("/topic/questions/10/votes", 1)

        // The vote goes through another view model over HTTP; the watcher learns of it only from
        // the topic.
        vm<QuestionViewModel>().submitAnswer(10, setOf(PollOption(0, "\$50,000", emptySet(), Clock.now())))

        val voted = awaitValue { watcher.votedMessageFlow.value }
        assertEquals(setOf("\$50,000"), voted.userVotedOptions)
        // Counts arrive as strings keyed by option name.
        assertEquals("1", voted.data["\$50,000"])
        // Clearing the vote unsubscribes, which the count falling to 0 confirms.
        watcher.clearVote()
        awaitSubscribers("/topic/questions/10/votes", 0)
    }

    @Test
    fun bannerShowsAGenericMessageUntilTheViewLeaves() {
        val voting = vm<VotingViewModel>()
        // Compose state, so setting it to false removes the view from composition and disposes its
        // effects.
        var shown by mutableStateOf(true)
        compose.setContent {
            if (shown) {
                val message by voting.genericMessageFlow.collectAsState()
                // message is collected outside the view and passed in; the subscriber count
                // checked next shows that the view subscribes to the question's messages topic.
                QuestionnaireLiveUpdateView(questionSocketVM = voting, id = 10, message = message)
            }
        }
        awaitSubscribers("/topic/questions/10/messages", 1)

        // Another client posts to the question's topic.
        runBlocking {
            val other = sendHeartbeat(vm<OAuthConfig>(), server.baseUrl.replaceFirst("http", "ws") + "/ws").withJsonConversions()
            other.convertAndSend("/topic/questions/10/messages", GenericMessage(message = "Voting closes soon"), GenericMessage.serializer())
            other.disconnect()
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Voting closes soon").fetchSemanticsNodes().isNotEmpty() }

        // Changed on the UI thread while idle; waitForIdle then lets the recomposition remove the
        // view.
        compose.runOnIdle { shown = false }
        compose.waitForIdle()
        // Leaving composition must unsubscribe; a count stuck at 1 makes this wait time out.
        awaitSubscribers("/topic/questions/10/messages", 0)
    }
}
