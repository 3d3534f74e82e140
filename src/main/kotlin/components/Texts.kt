/*
 * Thin wrappers over Material Text: each fixes a typography role by name and passes its other
 * arguments on, while the link text adds a URL annotation with its own tap handling.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink

// The app's plain text styles. Where callers give the same role two names (color/textColor,
// text/content, textAlign/align), both are parameters and the second defaults to the first.

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    maxLines: Int = Int.MAX_VALUE,
    textColor: Color = color,
) = Text(text, modifier, textColor, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

/**
 * Unlike the title text, body text is neither line-limited nor ellipsised, and a null textAlign
 * leaves alignment to the style.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign? = null,
    textColor: Color = color,
) = Text(text, modifier, textColor, style = style, textAlign = textAlign)

/** The same body text for callers that put the modifier first. */
@Composable
fun BodyText(
    modifier: Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = BodyText(text, modifier, color, textAlign = textAlign)

/**
 * The text has two layers of default: content falls back to text, which falls back to empty, so
 * passing both draws content and passing neither draws nothing. The colour defaults to
 * onSurfaceVariant, a muted tone.
 */
@Composable
fun CaptionText(
    modifier: Modifier = Modifier,
    text: String = "",
    content: String = text,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    textColor: Color = color,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    textAlign: TextAlign? = null,
    align: TextAlign? = textAlign,
) = Text(content, modifier, textColor, style = style, textAlign = align)

/**
 * Only colour and style can be changed here; there is no alignment or line limit.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = MaterialTheme.typography.labelMedium,
) = Text(text, modifier, color, style = style)

/**
 * The style is fixed to bodyMedium, while BodyText lets callers pass their own.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = Text(text, modifier, color, style = MaterialTheme.typography.bodyMedium, textAlign = textAlign)

/** [text] as one underlined link: a tap calls [onClick] and opens [url]. */
@Composable
fun HyperlinkedText(
    text: String,
    url: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    onClick: () -> Unit = {},
    textAlign: TextAlign? = null,
) {
    // Read during composition, as a composition local has to be, then captured by the tap handler
    // below.
    val uriHandler = LocalUriHandler.current
    // Giving a listener replaces the link's default handling, so the listener opens the URL
    // itself, after onClick has run.
    val link = LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))) {
        onClick()
        uriHandler.openUri(url)
    }
    // The whole text is one link, so a tap anywhere on it runs the listener.
    Text(buildAnnotatedString { withLink(link) { append(text) } }, modifier, color, textAlign = textAlign)
}
