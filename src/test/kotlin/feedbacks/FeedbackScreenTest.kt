/*
 * Drives FeedbackScreen for a signed-in user against the StubServer. setUp shows the screen in a
 * Navigator and waits for its intro text. The test opens a report, picks a reason and checks the
 * length rule, then submits. A report shorter than 10 characters keeps Submit disabled; once more
 * text makes it long enough, the stored report is listed with a Pending status.
 */
package feedbacks

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import theme.AppTheme

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    @Before
    fun setUp() {
        signIn()
        rule.setContent { KoinContext { AppTheme { Navigator(FeedbackScreen) } } }
        rule.waitUntilAtLeastOneExists(hasText("Tell us what works", substring = true), 10_000)
    }

    @Test
    fun shortReportIsRefusedAndAValidOneIsStoredAndListed() {
        // Index 0 takes the first Comment button; the Spam option that appears next shows the
        // report choices opened.
        rule.onAllNodesWithContentDescription("Comment")[0].performClick()
        rule.waitUntilAtLeastOneExists(hasText("Spam"), 10_000)
        rule.onNodeWithText("Spam").performClick()

        // Five characters, under the 10-character minimum, so the hint shows and Submit stays
        // disabled.
        rule.onNode(hasSetTextAction()).performTextInput("Short")
        rule.waitUntilAtLeastOneExists(hasText("At least 10 characters needed"), 10_000)
        rule.onNodeWithText("Submit").assertIsNotEnabled()

        // performTextInput appends to the existing text, giving "Short link to a paid course", 27
        // characters.
        rule.onNode(hasSetTextAction()).performTextInput(" link to a paid course")
        rule.onNodeWithText("Submit").assertIsEnabled().performClick()
        rule.waitUntilAtLeastOneExists(hasText("Short link to a paid course"), 10_000)
        rule.onNodeWithText("Pending").assertExists()
    }
}
