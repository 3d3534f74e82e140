/*
 * Renders a FullscreenCarousel card whose text mixes a Markdown heading, emphasis and a fenced
 * code block. It then reads the rendered AnnotatedString from the semantics tree to check the
 * style on each word. The unmerged tree is searched so each Text node is found on its own.
 */
package ui.dialogs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownTextTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Fails if more than one node matches, or if the node holds other than exactly one text.
     */
    private fun shown(part: String): AnnotatedString =
        rule.onNodeWithText(part, substring = true, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].single()

    /**
     * Keeps only spans covering exactly that part, so a span over "HTTPS uses 443" would not count
     * for "443".
     */
    private fun AnnotatedString.styleOf(part: String) =
        spanStyles.filter { text.substring(it.start, it.end) == part }.map { it.item }

    // A carousel card's text is split into text and fenced code, each drawn by MarkdownText:
    // headings, bold and italic become styled spans, the code block is shown without its fences.
    @Test fun rendersHeadingsEmphasisAndCode() {
        val text = "# Ports\nHTTPS uses **443** and *TLS*\n```\nopenssl s_client -connect host:443\n```\nDone."
        rule.setContent {
            FullscreenCarousel(items = listOf(CarouselItem(title = "Tip", text = text)), showCarousel = true, onClose = {})
        }
        rule.waitForIdle()

        val body = shown("Ports")
        assertTrue(body.styleOf("Ports").any { it.fontSize == 32.sp && it.fontWeight == FontWeight.Bold })
        assertTrue(body.styleOf("443").any { it.fontWeight == FontWeight.Bold })
        assertTrue(body.styleOf("TLS").any { it.fontStyle == FontStyle.Italic })
        // The Markdown marks are gone from the text and survive only as styles.
        assertEquals("Ports\nHTTPS uses 443 and TLS", body.text)

        assertEquals("openssl s_client -connect host:443", shown("openssl").text)
        rule.onNodeWithText("</>").assertExists()
        rule.onNodeWithText("Done.").assertExists()
    }
}
