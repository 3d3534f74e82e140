/*
 * Runs the assessment card view and the chat view against the StubServer, once signed in and once
 * as a guest, and checks both the screen and the sounds played. Each view is hosted in a private
 * Screen inside a Voyager Navigator, so it composes as it would inside navigation. setUp registers
 * a create listener that collects every shadowed MediaPlayer. played maps each started player back
 * to a file in the cache directory by its data source, then names the sound by comparing that
 * file's bytes with the pop, shine and error resources. The card test reads the verdicts from a
 * content description that lists each question's state in order.
 */
package app.qa

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthManager
import app.auth.authentication
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.runBlocking
import modules.common.features.social.qa.assessment.components.AssessmentCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import qa.network.QaDataSource
import resources.Res
import stubs.server.StubServer
import theme.AppTheme
import ui.assessmentcard.AssessmentView

@RunWith(RobolectricTestRunner::class)
class AssessmentTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * Filled by the listener from setUp and never cleared, so played covers every player created
     * during the test.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // MediaPlayer is shadowed (appRules: every file plays for 100 ms); the players are kept to look at.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /**
     * Wraps a composable as a Voyager Screen, because the views are shown inside a Navigator.
     */
    private class Host(val content: @Composable () -> Unit) : Screen {
        @Composable
        override fun Content() = content()
    }

    private fun show(content: @Composable () -> Unit) = rule.setContent { AppTheme { Navigator(Host(content)) } }

    /**
     * Getters resolve from Koin at each use in the test body, not while the test instance is
     * built, which happens before the rules run.
     */
    private val vm get() = GlobalContext.get().get<AssessmentViewModel>()
    private val auth get() = GlobalContext.get().get<AuthManager>()

    /**
     * Polls for up to 10 s until at least one node matches, without the experimental
     * waitUntilAtLeastOneExists.
     */
    private fun await(matcher: SemanticsMatcher) = rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun await(text: String) = await(hasText(text))

    /** The card view's icon buttons (confirm, skip, next): clickable, without text. */
    private fun iconButtons(): SemanticsNodeInteractionCollection =
        rule.onAllNodes(hasClickAction() and !hasText("", substring = true))

    /** The sounds that started, by file name. */
    private fun played(): List<String> {
        // Started sounds are looked up among the cache directory's files, whose path must equal
        // the player's data source.
        val files = ApplicationProvider.getApplicationContext<Context>().cacheDir.listFiles().orEmpty()
        // Keys are each resource's full bytes as a List, whose equals compares content, so a
        // cached file is named by comparing its bytes with every known sound.
        val sounds = listOf("pop", "shine", "error").associateBy { runBlocking { Res.readBytes("files/$it.mp3") }.toList() }
        // Only players in the STARTED state count; one that was created but never started, or has
        // stopped or completed, is left out.
        return players.filter { it.state == ShadowMediaPlayer.State.STARTED }
            .mapNotNull { player -> files.firstOrNull { DataSource.toDataSource(it.absolutePath) == player.dataSource } }
            .mapNotNull { sounds[it.readBytes().toList()] }
    }

    @Test
    fun signedInUserGetsTheServersVerdictOnCardsForARightAndAWrongAnswer() {
        val auth = signIn()
        // The card view is shown on its own with the signed-in auth manager, so answers are sent
        // as this user.
        show { AssessmentCardView(listOf("premium"), Modifier, 1, authentication(auth), vm, false) {} }

        await("Confidentiality")
        rule.onNodeWithText("Confidentiality").performClick()
        // onFirst and onLast depend on the card's icon buttons appearing in tree order as confirm,
        // skip, next.
        iconButtons().onFirst().performClick()
        // The description lists each question's state in order: the first becomes right after a
        // correct answer, and the other two stay open.
        await(hasContentDescription("right, open, open"))
        assertTrue("shine" in played())
        // The question is read back from the data source to check that the server recorded the
        // vote; a failure folds to null and fails the equality.
        val recorded = runBlocking { GlobalContext.get().get<QaDataSource>().getQuestion(1) }
        assertEquals(setOf("Confidentiality"), recorded.fold({ null }, { it?.selfVoteOptions }))

        // Next moves on to the second question; choosing Hashing there turns the second state to
        // wrong and plays the error sound.
        iconButtons().onLast().performClick()
        await("Hashing")
        rule.onNodeWithText("Hashing").performClick()
        iconButtons().onFirst().performClick()
        await(hasContentDescription("right, wrong, open"))
        assertTrue("error" in played())
    }

    // Tall enough for the chat and the whole question card below it.
    @Config(qualifiers = "h1000dp")
    @Test
    fun guestAnswersInTheChatAndThePaywallStopsThemAfterHalfTheQuestions() {
        // No signIn here: the view runs as a guest, with a snackbar state and a coroutine scope
        // passed as a pair.
        show {
            val snackbar = remember { SnackbarHostState() } to rememberCoroutineScope()
            AssessmentView(listOf("premium"), 1, null, PaddingValues(), false, authentication(auth), snackbar, vm, true) {}
        }

        await("Confidentiality")
        // The guest notice shows before any answer is given.
        rule.onNodeWithText("Your progress won't be recorded. Login to track your progress.").assertExists()
        rule.onNodeWithText("Confidentiality").performClick()
        rule.onNodeWithText("Submit").performClick()
        await(hasContentDescription("right, open, open"))
        // The chat keeps its newest entry in view: the verdict sits above it, once the reply has come.
        val chat = rule.onAllNodes(hasScrollToNodeAction()).onFirst()
        // performScrollToNode throws while no matching item exists, so the call is retried until
        // the verdict has been added to the chat.
        rule.waitUntil(10_000) { runCatching { chat.performScrollToNode(hasText("Correct Answer")) }.isSuccess }

        // Next also sits in the chat and must be scrolled into view before it can be clicked.
        chat.performScrollToNode(hasText("Next"))
        rule.onNodeWithText("Next").performClick()
        await("Hashing")
        rule.onNodeWithText("Hashing").performClick()
        rule.onNodeWithText("Submit").performClick()
        // After the second answer the guest gets the subscribe message instead of another
        // question.
        await("Subscribe to answer the rest of the questions.")
    }
}
