package ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** The app's text styles as composables; callers use them as TextViews.X or import the member. */
object TextViews {

    /** A title; txt and titleColor are the other names callers give text and color. */
    @Composable
    fun WTitleText(
        text: String = "",
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.titleMedium,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        txt: String = text,
        titleColor: Color = color,
        onClick: (() -> Unit)? = null,
    ) = Text(
        text = txt,
        modifier = if (onClick == null) modifier else modifier.clickable(onClick = onClick),
        color = titleColor,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )

    @Composable
    fun WBodyText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(text, modifier, color, style = style, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
