package ui.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [TitleX] for callers that pass the text first or name it title. */
@Composable
fun titleX(text: String = "", modifier: Modifier = Modifier, color: Color = Color.Unspecified, title: String = text) =
    TitleX(modifier, title, color = color)

/** [MetaTextX] for callers that pass the text first or name the style typography. */
@Composable
fun metaTextX(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    typography: TextStyle = style,
) = MetaTextX(modifier, text, style = typography, color = color)
