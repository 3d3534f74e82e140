package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A short tag, e.g. the name of the user a reply goes to; the caller draws its border. */
@Composable
fun TagText(modifier: Modifier = Modifier, text: String, color: Color) =
    Text(text, modifier, color, style = MaterialTheme.typography.labelMedium)
