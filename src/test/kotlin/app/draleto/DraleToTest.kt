package app.draleto

import androidx.compose.ui.test.isToggleable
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

    private fun await(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anEmptyChoiceIsRefusedAndAChoiceIsSubmitted() {
        signIn()
        rule.setContent { KoinContext { AppTheme { Navigator(DraleTo()) } } }
        await(" 1 / ")

        rule.onNodeWithText("Submit").performClick()
        await("You need to choose an option!")
        rule.onAllNodesWithText(" 1 / ", substring = true).onFirst().assertExists()

        // With an option ticked, Submit sends the answer and moves on: the newest questionnaire holds one question.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        rule.onNodeWithText("Submit").performClick()
        await("You have answered every question here.")
    }
}
