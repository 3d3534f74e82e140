/*
 * Shows QuestionnaireCompletedActionView for a signed-in user inside the app theme and a
 * Navigator. It checks that asking for the result leads to the subscription screen. The view is
 * wrapped in a Screen so it has a Navigator to push onto. The PurchaseGate shown here always calls
 * onDenied, and the expected message is the one the SubscriptionScreen shown here displays.
 */
package questionnaire2

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import modules.common.features.auth.rememberAuthState
import org.junit.Rule
import org.junit.rules.RuleChain
import org.koin.compose.KoinContext
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class QuestionnaireCompletedActionViewTest {

    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /** The end of an assessment of questionnaire 6 opened from the first page of label 12. */
    private object Finished : Screen {
        @Composable
        override fun Content() = QuestionnaireCompletedActionView(
            parentId = 12, position = 0, questionId = 6, authentication = rememberAuthState(GlobalContext.get().get()),
        )
    }

    @Test
    fun anUnpaidUserIsSentToTheSubscriptionScreen() {
        signIn()
        rule.setContent { KoinContext { AppTheme { Navigator(Finished) } } }
        // The button can appear only after loading, hence the wait of up to 10 s.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Show Result").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Show Result").performClick()
        rule.onNodeWithText("Subscriptions are not available in this build.").assertExists()
    }
}
