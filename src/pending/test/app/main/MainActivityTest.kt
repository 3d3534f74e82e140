package app.main

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import config.AppConfig
import config.AppSettings
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer().start()

    @Before
    fun setUp() {
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        AppConfig.settings = AppSettings()
    }

    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun tab(label: String) = compose.onNode(hasText(label) and isTab)

    @Test
    fun bottomBarSwitchesTabsFromTheStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            tab("Home").assertIsSelected()
            for (label in listOf("Dashboard", "Settings", "Home")) {
                tab(label).performClick()
                tab(label).assertIsSelected()
            }
            // The Roadmap tab hides the bottom bar; the logo leads back Home.
            tab("Roadmap").performClick()
            compose.onAllNodes(isTab).assertCountEquals(0)
            compose.onNodeWithContentDescription("App Logo").performClick()
            tab("Home").assertIsSelected()
            // The edit button opens the actions screen (it has Back) and, on top, closes it again.
            compose.onNodeWithContentDescription("Create").performClick()
            compose.onNodeWithContentDescription("Back").assertExists()
            compose.onNodeWithContentDescription("Create").performClick()
            compose.onNodeWithContentDescription("Back").assertDoesNotExist()
            tab("Home").assertIsSelected()
            // The exams are open to allowed users only; a signed-out user lands on the locked screen.
            tab("Exam").performClick()
            compose.onNodeWithText("Locked").assertExists()
        }
    }
}
