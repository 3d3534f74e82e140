package ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** [text] in [color] and [style], cut to [maxLines] with an ellipsis. */
@Composable
fun StyledText(modifier: Modifier, text: String, color: Color, style: TextStyle, maxLines: Int = Int.MAX_VALUE) =
    Text(text, modifier, color, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
