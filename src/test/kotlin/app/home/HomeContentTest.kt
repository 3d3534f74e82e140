/*
 * UI tests of the home tab in MainActivity against StubServer, on a tall 400×3000 dp screen.
 * Before each test the notification popup is switched off. Each test launches the activity through
 * ActivityScenario, sometimes after signIn and an answer posted with answer. It then waits for
 * text or semantics that depend on the server's data.
 */
package app.home

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.auth.signIn
import app.main.MainActivity
import app.main.appRules
import app.prefs.PrefKeys
import app.qa.answer
import arrow.core.Some
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PrefsRepository
import stubs.server.StubServer
import time.Clock

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeContentTest {

    /**
     * An empty compose rule is used because the content comes from the launched MainActivity, not
     * from setContent.
     */
    private val compose = createEmptyComposeRule()

    private val server = StubServer().start()

    /**
     * appRules wraps this rule, so koin and the server are up before the compose rule starts and
     * stay up until after it ends.
     */
    @get:Rule val rules: RuleChain = appRules(server, compose)

    @Before
    fun setUp() {
        // Past the first-run screens, so the home tab is on top.
        GlobalContext.get().get<PrefsRepository>().putValue(PrefKeys.showNotificationPopup, false)
    }

    @Test
    fun homeShowsTheNotificationsBarAndTheLearningRoadmapWhoseLayoutIsStored() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Notifications").assertExists()
            compose.onNodeWithText("Learn & Practice").assertExists()
            // The learning label's (CISSP's) domains come from the server's label tree.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText("Security and Risk Management").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithContentDescription("Grid view").performClick()
            compose.onNodeWithContentDescription("List view").assertExists()
            val prefs = GlobalContext.get().get<PrefsRepository>()
            // The chosen layout is stored in prefs under the TreeStyle name. The test polls
            // because the stored value may lag behind the click.
            compose.waitUntil(5_000) { prefs.getValueBlocking(PrefKeys.listStyle) == Some("GRID_STYLE") }
        }
    }

    @Test
    fun startLearningOpensTheLearningLabelsQuestionnaires() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // This test runs signed out: no signIn call comes before it.
            compose.onNodeWithText("Start learning").performClick()
            awaitText("CIA Triad Basics")
        }
    }

    @Test
    fun thePersonalizedExamsButtonListsTheUsersExamsOnTheLabelAndOneOpensItsAssessment() {
        signIn()
        // A wrong answer on CISSP's Quantitative Risk Analysis: the server makes today's exam of it.
        answer(11, "\$10,000")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Personalized exams").performClick()
            // The expected title uses the first ten characters of Clock.now() as text, so it
            // matches only while the test and the server agree on that date text.
            val exam = "Personalized exam ${Clock.now().toString().take(10)}"
            awaitText(exam)
            compose.onNodeWithText(exam).performClick()
            awaitText("What is the ALE?")
        }
    }

    @Test
    fun aDailyReminderSetInTheReminderDialogIsStoredAndListed() {
        signIn()
        ActivityScenario.launch(MainActivity::class.java).use {
            // Matches the toggle beside the "Daily reminder" label. The first press opens the
            // editor; the second reopens it to list the saved reminder.
            val editorSwitch = isToggleable() and hasAnySibling(hasText("Daily reminder"))
            compose.onNodeWithContentDescription("Reminder").performClick()
            compose.onNode(editorSwitch).performClick()
            compose.onNodeWithText("Every day").performClick()
            // Once the server has taken it, the editor closes; opened again, it lists the reminder.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Every day").fetchSemanticsNodes().isEmpty() }
            compose.onNode(editorSwitch).performClick()
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText("Reminder at 00:00 every day").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun theNotificationsSheetOpensFromItsHandleAndACardSwipedAwayThereLowersTheUnreadBadge() {
        signIn()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The unread badge starts at 3; swiping one card away must bring it down to 2.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("3").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Drag handle").performClick()
            // The swipe goes to the card, the title text's parent, not to the text itself.
            compose.onNodeWithText("Your weekly progress").onParent().performTouchInput { swipeLeft() }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun signedInEachDomainShowsARingWithTheServersProgressAndTheProgressCardOpensTheirChart() {
        signIn()
        // One of the 16 questions under Security and Risk Management (CISSP-D1) answered: 6.25%.
        answer(10, "\$50,000")
        ActivityScenario.launch(MainActivity::class.java).use {
            // Matches a progress indicator whose value is exactly percent within 0..1; 1 of 16
            // gives 0.0625.
            val ring = { percent: Float -> SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo(percent, 0f..1f)) }
            compose.waitUntil(10_000) { compose.onAllNodes(ring(0.0625f)).fetchSemanticsNodes().size == 1 }
            // The seven other domains have nothing answered.
            compose.waitUntil(10_000) { compose.onAllNodes(ring(0f)).fetchSemanticsNodes().size >= 7 }
            // Under the card, the progress card opens the chart of the same per-domain statistics.
            compose.onNodeWithContentDescription("Progress Icon").performSemanticsAction(SemanticsActions.OnClick)
            // The chart is recognised by its subtitle.
            compose.onNodeWithText("Determined based on your practice exercises").assertExists()
        }
    }

    /**
     * Matches by substring, so a node need only contain the text. Waits for up to 10 s.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
}
