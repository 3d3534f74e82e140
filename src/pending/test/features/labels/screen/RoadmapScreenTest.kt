package features.labels.screen

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.main.appModules
import cafe.adriel.voyager.navigator.Navigator
import config.AppConfig
import config.AppSettings
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.compose.KoinContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RoadmapScreenTest {

    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            Robolectric.setupContentProvider(AndroidContextProvider::class.java)
            AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
            startKoin {
                androidContext(ApplicationProvider.getApplicationContext())
                modules(appModules)
            }
        }

        override fun after() {
            stopKoin()
            server.stop()
            AppConfig.settings = AppSettings()
        }
    }).around(rule)

    private fun await(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheLearningLabelsTreeAndATopicOpensItsQuestionnaires() {
        rule.setContent { KoinContext { AppTheme { Navigator(RoadmapScreen) } } }
        // The learning label's (CISSP's) domains are the milestones.
        await("Security and Risk Management")
        await("Software Development Security")
        rule.onNodeWithText("Security and Risk Management").performScrollTo().performClick()
        await("CIA Triad Basics")
    }
}
