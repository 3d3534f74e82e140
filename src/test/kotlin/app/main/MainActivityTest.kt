/*
 * Launches MainActivity under Robolectric against a StubServer to check the first-run screens, a
 * restart with unreadable stored sign-in data, crash reporting at start, label creation from the
 * FAB, bottom-bar navigation, the exam tab's stack and theme choice. Each test points
 * AppConfig.settings at the stub server before any launch. Teardown stops Koin and the server and
 * restores the default settings, so the next test starts a fresh graph. A tab matches only a node
 * that has both the label text and the Tab role, not other text with the same words.
 */
package app.main

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import app.auth.signIn
import app.prefs.PrefKeys
import app.auth2.authLogKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import arrow.core.Some
import config.AppConfig
import config.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import prefs.PrefsRepository
import stubs.server.StubServer
import theme.darkScheme
import theme.lightScheme

// A phone's screen: on Robolectric's small default one the home screen's sheet covers the buttons.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {

    /**
     * An empty rule attaches to whatever activity ActivityScenario launches, so one test can
     * launch the app several times.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = StubServer().start()

    @Before
    fun setUp() {
        // Every media source gets info of 100 ms duration and no preparation delay, so the shadow
        // player can prepare whatever the app plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Set before launch because the app reads the base URL when it starts.
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
    }

    @After
    fun tearDown() {
        // Koin refuses a second start while one is running, so it must be stopped before the next
        // test launches the app.
        stopKoin()
        server.stop()
        // Restores the defaults so one test's settings can't carry over to the next.
        AppConfig.settings = AppSettings()
    }

    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun tab(label: String) = compose.onNode(hasText(label) and isTab)

    /** The first run's screens, left the way a user leaves them: Continue, then Not now. */
    private fun passFirstRun() {
        compose.onNodeWithText("Welcome").assertExists()
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Not now").performClick()
    }

    @Test
    fun theFirstRunShowsTheIntroOnceThenHome() {
        // use closes the scenario on exit; the second launch then reads the preferences the first
        // left behind.
        ActivityScenario.launch(MainActivity::class.java).use {
            passFirstRun()
            tab("Home").assertIsSelected()
        }
        // A restart opens home straight away ("Welcome" is also a seeded notification's title).
        ActivityScenario.launch(MainActivity::class.java).use {
            tab("Home").assertIsSelected()
            compose.onNodeWithText("Continue").assertDoesNotExist()
            compose.onNodeWithText("Not now").assertDoesNotExist()
        }
    }

    @Test
    fun aStoredSignInThatNoLongerDecodesStartsSignedOut() {
        // After the scenario closes, Koin keeps running until teardown, so GlobalContext still
        // gives the DataStore used below.
        ActivityScenario.launch(MainActivity::class.java).use { passFirstRun() }
        // As left by an older version whose stored auth and user had another shape.
        runBlocking {
            GlobalContext.get().get<DataStore<Preferences>>().edit {
                // Both stored values are JSON of a shape the app can't decode; the relaunch must
                // treat the user as signed out, which the Locked screen on the exam tab shows.
                it[authLogKey] = "{\"old\":1}"
                it[stringPreferencesKey("idKey")] = "{\"old\":1}"
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            tab("Exam").performClick()
            compose.onNodeWithText("Locked").assertExists()
        }
    }

    @Test
    fun theStartTurnsCrashReportingOnForTheConfiguredDsn() {
        // Set before launch, since the DSN is read when the app starts.
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl, sentryDsn = "http://key@localhost:1/1")
        try {
            ActivityScenario.launch(MainActivity::class.java).use { assertTrue(io.sentry.Sentry.isEnabled()) }
        } finally {
            // Sentry is process-wide; closing it keeps it from staying enabled for later tests in
            // this process.
            io.sentry.Sentry.close()
        }
    }

    @Test
    fun theFabCreatesANamedLabelAndOpensItsQuestionnaires() {
        ActivityScenario.launch(MainActivity::class.java).use {
            passFirstRun()
            signIn()
            compose.onNodeWithContentDescription("Add").performClick()
            // An empty name is refused: Create stays off until the label has one.
            compose.onNodeWithText("Create").assertIsNotEnabled()
            compose.onNode(hasSetTextAction()).performTextInput("Firewalls")
            compose.onNodeWithText("Create").assertIsEnabled().performClick()
            // The label exists once the server answers; then its questionnaires open on top.
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() }
            // The dialog is gone once the label's screen is on top.
            compose.onNodeWithText("Create").assertDoesNotExist()
        }
    }

    @Test
    fun bottomBarSwitchesTabsFromTheStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            passFirstRun()
            tab("Home").assertIsSelected()
            // Each tab in turn is clicked and must then be the selected one.
            for (label in listOf("Dashboard", "Home")) {
                tab(label).performClick()
                tab(label).assertIsSelected()
            }
            // The Roadmap tab hides the bottom bar; the logo leads back Home.
            tab("Roadmap").performClick()
            compose.onAllNodes(isTab).assertCountEquals(0)
            compose.onNodeWithContentDescription("App Logo").performClick()
            tab("Home").assertIsSelected()
            // The exams are open to allowed users only; a signed-out user lands on the locked screen.
            tab("Exam").performClick()
            compose.onNodeWithText("Locked").assertExists()
        }
    }

    @Test
    fun theExamAndSettingsTabsLeadToTheOtherTabs() {
        // learner-1 is the id signIn gives, so this signed-in user passes the exam tab's check.
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl, allowedUsers = "learner-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            passFirstRun()
            signIn()
            tab("Settings").performClick()
            tab("Dashboard").performClick()
            tab("Dashboard").assertIsSelected()
            // The exam tab replaced the whole stack: its Back has nothing to pop and goes Home.
            tab("Exam").performClick()
            // Matched on a substring because the label is only part of the node's text.
            compose.onNodeWithText("Generated exam", substring = true).assertExists()
            compose.onNodeWithContentDescription("Back").performClick()
            tab("Home").assertIsSelected()
            tab("Exam").performClick()
            tab("Settings").performClick()
            tab("Settings").assertIsSelected()
        }
    }

    /** The colour [text] is drawn in, or null while it isn't shown. */
    private fun textColor(text: String): Color? = runCatching {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's current layout; runCatching turns a missing
        // node or an empty list into null, so callers can poll.
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        layouts.first().layoutInput.style.color
    }.getOrNull()

    @Test
    fun theThemeChosenInTheSettingsIsStoredAndRedrawsTheApp() {
        ActivityScenario.launch(MainActivity::class.java).use {
            passFirstRun()
            tab("Settings").performClick()
            // Before any choice, the heading is drawn in the light scheme's onBackground colour.
            assertEquals(lightScheme.onBackground, textColor("APP SETTINGS"))
            compose.onNodeWithText("Theme").performClick()
            compose.onNodeWithText("DARK").performClick()
            // Polled because the new colour shows only after the app recomposes.
            compose.waitUntil(5_000) { textColor("APP SETTINGS") == darkScheme.onBackground }
            // The stored preference is read back as an Option and must hold the chosen name.
            assertEquals(Some("DARK"), GlobalContext.get().get<PrefsRepository>().getValueBlocking(PrefKeys.KEY_THEME))
            assertEquals("Theme: DARK", ShadowToast.getTextOfLatestToast())
        }
    }
}
