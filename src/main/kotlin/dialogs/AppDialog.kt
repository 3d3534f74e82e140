package dialogs

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.dialogs.showCustomDialog

/** The app's dialog card under the name the assessment-mode dialog calls. */
@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    title: String,
    colors: CardColors = CardDefaults.cardColors(),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) = showCustomDialog(modifier = modifier, title = title, containerColor = colors, onDismissRequest = onDismissRequest, content = content)
