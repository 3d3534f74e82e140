/*
 * Robolectric UI test of ChatView's sharing. It renders two bot messages, shares through the share
 * button and then through a long press, and reads back each share intent the app started.
 */
package app.chat

import android.app.Application
import android.content.Intent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatViewTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Pops the next started activity, checks that it is a chooser wrapping an ACTION_SEND intent,
     * and returns that intent's text. Each call consumes one started activity, so each share must
     * be followed by one call.
     */
    private fun sharedText(): String? {
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }

    // The share button of a shareable bubble and a long press on any bubble both hand the
    // message's text to the system share sheet.
    @Test fun sharesMessageThroughShareSheet() {
        val messages = listOf(
            ChatMessage("Which port does HTTPS use?", isSentByUser = false),
            ChatMessage("443, over TLS.", isSentByUser = false, share = true),
        )
        rule.setContent { ChatView(messages = messages, listState = rememberLazyListState()) }

        // Only the second message sets share = true, so exactly one Share node is expected.
        rule.onNodeWithContentDescription("Share").performClick()
        assertEquals("443, over TLS.", sharedText())

        // The first message has no share button, yet a long press still shares its text.
        rule.onNodeWithText("Which port does HTTPS use?").performTouchInput { longClick() }
        assertEquals("Which port does HTTPS use?", sharedText())
    }
}
