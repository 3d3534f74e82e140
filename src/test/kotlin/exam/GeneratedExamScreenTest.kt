/*
 * Checks GeneratedExamScreen for a user outside the allowed list, an allowed user with practice
 * answers and an allowed user without any, against the StubServer. open composes a Navigator
 * rooted at an empty Start screen and pushes GeneratedExamScreen once idle, so the tab opens the
 * way it does from another screen, and the navigator can be inspected afterwards. Each test sets
 * AppConfig.settings first, and the allowedUsers value decides between the locked screen and the
 * exam list.
 */
package exam

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.signIn
import app.main.appRules
import app.draleto.AssessmentScreen
import androidx.compose.runtime.Composable
import app.qa.answer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Assert.assertTrue
import config.AppConfig
import config.AppSettings
import org.junit.Rule
import org.junit.rules.RuleChain
import org.koin.compose.KoinContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class GeneratedExamScreenTest {

    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * An empty root screen, so GeneratedExamScreen is pushed onto a stack and is not its root.
     */
    private object Start : Screen {
        @Composable
        override fun Content() {}
    }

    /** Opens the tab from another screen, as the bottom bar does. */
    private fun open(): Navigator {
        lateinit var navigator: Navigator
        // The Navigator's content lambda captures the navigator, so the test can push onto it and
        // inspect it outside composition.
        rule.setContent { KoinContext { AppTheme { Navigator(Start) { navigator = it; CurrentScreen() } } } }
        // Pushed inside runOnIdle, after the first composition has assigned navigator.
        rule.runOnIdle { navigator.push(GeneratedExamScreen) }
        return navigator
    }

    /**
     * Matches on a substring, so the text may be part of a longer line.
     */
    private fun await(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aUserNotAllowedIsSentToTheLockedScreen() {
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
        signIn()
        open()
        await("Locked")
        rule.onNodeWithText("Your account has no access", substring = true).assertExists()
    }

    @Test
    fun anAllowedUserSeesTheExamsMadeFromTheirPractice() {
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl, allowedUsers = "learner-1")
        signIn()
        // One wrong answer gives the user practice for an exam to be built from; without it the
        // list stays empty, as in the last test.
        answer(11, "\$10,000")
        val navigator = open()
        await("Personalized exam")
        rule.onNodeWithText("Personalized exam", substring = true).performClick()
        rule.waitForIdle()
        // Clicking an exam pushes an AssessmentScreen onto the same navigator.
        assertTrue(navigator.lastItem is AssessmentScreen)
    }

    @Test
    fun anAllowedUserWithoutExamsIsToldTheyWillCome() {
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl, allowedUsers = "learner-1")
        signIn()
        open()
        await("personalized exams for you")
    }
}
