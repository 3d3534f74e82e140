package app.main

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import app.auth.signIn
import config.AppConfig
import config.AppSettings
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer

/**
 * The README's start (not a test): the stand-in server, then MainActivity under Robolectric.
 * Prints the screen's semantics trees (a dialog has its own), then clicks each text or content
 * description that -Dstart.clicks names (comma-separated) in turn and prints the trees after each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Start {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        // There are no appRules here, so this sets up media and settings by hand, then stops Koin
        // and the server itself.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val server = StubServer().start()
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                // -Dstart.signin signs the stand-in's user in the way the app does (code + PKCE).
                if (System.getProperty("start.signin") != null) signIn()
                print("start")
                // An unset property gives no clicks. Blank entries are dropped, so empty or
                // trailing commas do nothing.
                System.getProperty("start.clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEach { label ->
                    compose.onAllNodes(hasText(label) or hasContentDescription(label))[0].performClick()
                    print("after $label")
                }
            }
        } finally {
            stopKoin()
            server.stop()
        }
    }

    private fun print(title: String) {
        // Waits until the composition is idle, so the printed trees show the settled screen.
        compose.waitForIdle()
        // Every root is printed, dialogs included, from the unmerged tree and without a depth
        // limit, so nested nodes show too.
        println("== $title\n" + compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
    }
}
