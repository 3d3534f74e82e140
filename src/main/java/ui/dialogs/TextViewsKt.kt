/*
 * Small Compose text building blocks for dialogs. IconBadge draws a rounded, lightly tinted pill
 * holding an icon and a MetaTextX label, both in the caller's color. MetaTextX, SubtitleX and
 * TitleX each wrap a single Material 3 Text and default to bodySmall, titleMedium and titleLarge
 * respectively. SubtitleX alone rewrites the color it is given.
 */
package ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun IconBadge(
    text : String,
    color : Color,
    icon : Painter
) {
    // The background reuses the badge color at 10% alpha, so fill, icon tint and label share one
    // hue; the 4dp bottom padding sits outside the rounded shape.
    Surface(
        Modifier.padding(
            bottom = 4.dp
        ),
        color = color.copy(alpha = 0.1f),
        shape = RoundedCornerShape(12.dp)
    ) {

        Row(
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, leaving
            // the label text to carry the meaning.
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
            Spacer(Modifier.width(4.dp))
            MetaTextX(
                text = text,
                color = color
            )
        }

    }

}

@Composable
fun MetaTextX(
    modifier:Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    color: Color = Color.Unspecified
) {
    // With color left as Color.Unspecified, Text takes its color from the style and then from the
    // surrounding content color.
    Text(
        text = text,
        color = color,
        textAlign = textAlign,
        style = style,
        modifier = modifier

    )

}

@Composable
fun SubtitleX(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = Color.Unspecified
) {
    Text(
        text = text,
        // without an explicit color the subtitle falls back to gray
        color = if (color == Color.Unspecified) Color.Gray else color.copy(alpha = 0.5f),
        fontStyle = fontStyle,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = style.copy(
            color = color.copy(alpha = 0.5f)
        ),
        modifier = modifier

    )
}

@Composable
fun TitleX(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    color: Color = Color.Unspecified
) {
    // Unspecified lineHeight keeps the style's own value, and softWrap lets long titles break onto
    // further lines.
    Text(
        text = text,
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight,
        softWrap = true,
        style = style,
        modifier = modifier

    )
}
