/*
 * A Robolectric test shows RoadmapScreen against a stub server and waits for the roadmap's
 * milestone labels. It then scrolls to the last and first milestones and checks that tapping one
 * opens that domain's questionnaires.
 */
package features.labels.screen

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
@Config(qualifiers = "w400dp-h3000dp")
class RoadmapScreenTest {

    /**
     * Started when the test instance is built, before appRules wires it into the rule chain.
     */
    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * Polls the semantics tree until the text appears, and throws after 10 seconds.
     */
    private fun await(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheLearningLabelsTreeAndATopicOpensItsQuestionnaires() {
        rule.setContent { KoinContext { AppTheme { Navigator(RoadmapScreen) } } }
        // The learning label's (CISSP's) domains are the milestones.
        await("Security and Risk Management")
        await("Software Development Security")
        // Every milestone gets room below its point, the last one too.
        rule.onNodeWithText("Software Development Security").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("Security and Risk Management").performScrollTo().performClick()
        // A questionnaire of the tapped domain appearing shows that navigation happened.
        await("CIA Triad Basics")
    }
}
