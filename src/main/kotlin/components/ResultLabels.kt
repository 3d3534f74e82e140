/*
 * Two small text views for results: body text that folds and unfolds behind a link, and a title
 * with an optional subtitle under it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** [text] cut to [maxLines] lines on [backgroundColor]; "More" shows the rest and "Less" cuts it again. */
@Composable
fun ExpandableText(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color,
    linkColor: Color,
    maxLines: Int = 2,
) {
    // Keyed on title and text, so showing a different result starts folded again.
    var expanded by remember(title, text) { mutableStateOf(false) }
    Column(modifier.background(backgroundColor, RoundedCornerShape(8.dp)).padding(8.dp)) {
        // Int.MAX_VALUE lifts the line limit when unfolded; folded, the text ends with an ellipsis
        // where it is cut.
        Text(text, color = textColor, maxLines = if (expanded) Int.MAX_VALUE else maxLines, overflow = TextOverflow.Ellipsis)
        // The link shows even when the text already fits in maxLines; the state still flips on
        // each tap.
        Text(if (expanded) "Less" else "More", Modifier.clickable { expanded = !expanded }, color = linkColor)
    }
}

/** A result's title in [color] with its [subtitle] under it. */
@Composable
fun ResultLabel(title: String, subtitle: String?, color: Color) = Column {
    Text(title, color = color, style = MaterialTheme.typography.titleSmall)
    // A null, empty or blank subtitle adds no second line.
    subtitle?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
}
