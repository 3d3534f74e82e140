/*
 * Renders a small screen in AppTheme, light and dark. It checks that strings and drawables load
 * from the Compose resources and that the theme resolves the expected background. The resource
 * loader finds its Android context through AndroidContextProvider, so that provider is set up
 * before each test. A separate test reads the bundled sounds and checks that they start like MP3
 * data.
 */
package theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import app.display.VerticalSpacer
import app.resources2.screen_login
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.Res
import resources.generated_exam
import resources.ic_accuracy
import resources.logo

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule val rule = createComposeRule()

    // Robolectric starts no manifest provider by itself; Android starts this one at launch
    @Before fun resourcesContext() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    // A screen in the app's theme: strings come from the .cvr files at the accessors' offsets
    // (a wrong offset or size fails to decode), images from the drawable files.
    private fun screen(dark: Boolean) {
        // Assigned from inside composition, so the assertion compares the color the theme actually
        // resolved.
        var background = Color.Unspecified
        rule.setContent {
            AppTheme(darkTheme = dark) {
                background = MaterialTheme.colorScheme.background
                Column(Modifier.fillMaxSize().background(background)) {
                    Image(painterResource(Res.drawable.logo), "Logo")
                    VerticalSpacer(2)
                    // trim drops whitespace around the resource text, so the exact-text checks
                    // below can match.
                    Text(stringResource(Res.string.generated_exam).trim())
                    Text(stringResource(Res.string.screen_login).trim())
                    Image(painterResource(Res.drawable.ic_accuracy), "Accuracy")
                }
            }
        }
        rule.onNodeWithText("Generated exam").assertExists()
        rule.onNodeWithText("Login").assertExists()
        // A height of at least 1 dp shows the painter produced an image with a real size.
        rule.onNodeWithContentDescription("Logo").assertHeightIsAtLeast(1.dp)
        rule.onNodeWithContentDescription("Accuracy").assertHeightIsAtLeast(1.dp)
        // Each theme must give its own fixed background: the first color for dark, the second for
        // light.
        assertEquals(if (dark) Color(0xFF0E1514) else Color(0xFFF4FBFA), background)
    }

    @Test fun lightScreen() = screen(dark = false)

    @Test fun darkScreen() = screen(dark = true)

    @Test fun soundsAreMp3() = runBlocking {
        for (name in listOf("mouse-click", "swoosh", "shine", "error", "pop")) {
            val bytes = Res.readBytes("files/$name.mp3")
            // An MP3 begins with an ID3 tag, the bytes 'I' and 'D', or with a frame sync: 0xFF,
            // then a byte whose top three bits are set.
            val id3 = bytes[0] == 'I'.code.toByte() && bytes[1] == 'D'.code.toByte()
            val frame = bytes[0] == 0xFF.toByte() && (bytes[1].toInt() and 0xE0) == 0xE0
            // The size floor of 100 bytes rejects near-empty files, and the file name labels any
            // failure.
            assertTrue(name, bytes.size > 100 && (id3 || frame))
        }
    }
}
