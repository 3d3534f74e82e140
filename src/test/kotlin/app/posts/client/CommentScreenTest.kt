/*
 * Drives a question's comment thread through the real Compose UI against the StubServer, with a
 * signed-in user. setUp composes the voting screen inside a Navigator and waits until the question
 * has loaded, so every test starts from the same screen. One test answers the question, then
 * writes a comment and a reply and goes back. The other reacts with the heart and checks that the
 * thread counts the reaction. openThread and send hold the UI steps both tests share: the first
 * finds the unlabelled comment button and waits for the text field, the second types and submits
 * through the IME action.
 */
package app.posts.client

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import app.auth.signIn
import app.draleto.DraleTo
import app.main.appRules
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme
import stubs.server.StubServer

/** The comment thread of a question, opened from the voting screen ("Threat Modeling") as a user opens it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CommentScreenTest {

    /**
     * Not a rule on its own: it reaches JUnit only through the chain built below.
     */
    private val rule = createComposeRule()

    /**
     * Started while the test instance is built, before any rule runs, so the chain receives a
     * server that is already running.
     */
    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    @Before
    fun setUp() {
        signIn()
        rule.setContent { KoinContext { AppTheme { Navigator(DraleTo(null, -1L, 6L)) } } }
        // Waits up to 10 s for the question text, so each test starts from a loaded voting screen
        // and not from a loading state.
        rule.waitUntilAtLeastOneExists(hasText("In STRIDE", substring = true), 10_000)
    }

    /** The voting screen's Comment button (the second button with neither text nor description, after the heart's), then the thread's comment box. */
    private fun openThread() {
        // Matches nodes whose semantics lack both Text and ContentDescription. onAllNodes searches
        // the merged tree, so a button whose child text or icon description merges into it counts
        // as labelled and is left out.
        val unlabelled = SemanticsMatcher("unlabelled") { Text !in it.config && ContentDescription !in it.config }
        rule.onAllNodes(hasClickAction() and unlabelled)[1].performClick()
        // The thread counts as open once an editable node exists; send relies on it being the only
        // such node.
        rule.waitUntilAtLeastOneExists(hasSetTextAction(), 10_000)
    }

    private fun send(text: String) {
        // onNode demands exactly one match, so a second editable node on screen would make both
        // calls throw.
        rule.onNode(hasSetTextAction()).performTextInput(text)
        // The comment is submitted through the keyboard's IME action; no send button is clicked.
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    @Test
    fun commentAndReplyAreListedAndBackShowsTheCardThatWasShown() {
        // The question is answered first, so the card that shows after Submit is the one back must
        // return to.
        rule.onNodeWithText("Repudiation").performClick()
        rule.onNodeWithText("Submit").performClick()
        rule.waitUntilAtLeastOneExists(hasText("Quiz 2 / 2"), 10_000)
        openThread()
        send("Repudiation: denying an action.")
        rule.waitUntilAtLeastOneExists(hasText("Repudiation: denying an action."), 10_000)

        // Reply is scrolled into view before the click, since at this screen height the thread's
        // list may hold it off screen.
        rule.onNodeWithText("Reply").performScrollTo().performClick()
        send("Signed logs prevent it.")
        // The reply is not listed inline; the parent's counter changes to this label, and the next
        // click expands it.
        rule.waitUntilAtLeastOneExists(hasText("View 1 Replies"), 10_000)
        rule.onNodeWithText("View 1 Replies").performScrollTo().performClick()
        rule.waitUntilAtLeastOneExists(hasText("Signed logs prevent it."), 10_000)

        // Back leaves the thread and has to land on the answered card, not on the question's first
        // card.
        Espresso.pressBack()
        rule.waitUntilAtLeastOneExists(hasText("Quiz 2 / 2"), 10_000)
    }

    @Test
    fun theHeartReactsToTheQuestionsPostAndTheThreadCountsIt() {
        // No thread is needed to react; the heart's toggle turning on shows the reaction was
        // accepted.
        rule.onNodeWithContentDescription("Reaction").performClick()
        rule.waitUntilAtLeastOneExists(hasContentDescription("Reaction") and isOn(), 10_000)
        openThread()
        // Any node with the text 1 satisfies this, wherever the count appears in the thread.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
    }
}
