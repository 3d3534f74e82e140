/*
 * Checks the dashboard against the stub server's seeded data. The daily tip must be one of three
 * seeded tips, and Copy must put that tip's full text on the clipboard. View all must open
 * LabelPostsScreen listing only the dashboard label's own tips. The dashboard is pushed onto a
 * Voyager navigator that starts on an empty screen, so the test can look at what is on top after
 * each push.
 */
package dashboard2

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.draleto.LabelPostsScreen
import app.auth.awaitValue
import app.main.appRules
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {

    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * An empty root, so DashboardScreen is pushed above it and View all pushes above that.
     */
    private object Start : Screen {
        @Composable
        override fun Content() {}
    }

    // The seed's tips (CISSP_TIPS posts with a title): the card shows the title, copy takes the text.
    private val tips = mapOf(
        "Think like a manager" to "When two answers are technically right, pick the one a risk-aware manager would choose: people's safety first, then business goals.",
        "Least privilege" to "Grant only the access a role needs for its job, and review it whenever the role changes.",
        "Due care and due diligence" to "Due diligence is finding out what is needed; due care is doing it.",
    )

    /** Opens the dashboard and waits for its daily tip. */
    private fun openDashboard(): Navigator {
        lateinit var navigator: Navigator
        // KoinContext gives the composables the app's Koin graph; navigator is captured on the
        // first composition.
        rule.setContent { KoinContext { AppTheme { Navigator(Start) { navigator = it; CurrentScreen() } } } }
        // Run on idle, so the navigator has been assigned before the push.
        rule.runOnIdle { navigator.push(DashboardScreen) }
        // Any of the three titles counts, since the test does not fix which tip is the daily one.
        rule.waitUntil(10_000) { tips.keys.any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        return navigator
    }

    @Test
    fun theDailyTipComesFromTheServerAndCopyPutsItsTextOnTheClipboard() {
        openDashboard()
        rule.mainClock.autoAdvance = false
        // The visible title selects the text the clipboard must hold.
        val shown = tips.keys.first { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Copy").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(tips.getValue(shown), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theDashboardLabelListsItsQuestionnairesAndViewAllOpensItsTips() {
        val navigator = openDashboard()
        // A questionnaire of the dashboard's label (the seed's CISSP tree).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Threat Modeling").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("View all").performClick()
        // Waits until the screen on top is a LabelPostsScreen.
        awaitValue { navigator.lastItem as? LabelPostsScreen }
        // Only the label's own tips: the seed files "Due care and due diligence" under a sub-label.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Least privilege").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Think like a manager").assertExists()
        rule.onNodeWithText("Due care and due diligence").assertDoesNotExist()
    }
}
