package components

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modules.common.views.components.WAlertDialog
import ui.dialogs.showCustomDialog

/** The app's dialog card under the name the profile screen calls. */
@Composable
fun dialog(
    modifier: Modifier = Modifier,
    title: String,
    cardColors: CardColors = CardDefaults.cardColors(),
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) = showCustomDialog(modifier = modifier, title = title, containerColor = cardColors, onDismiss = onDismiss, content = content)

/** A yes/no question: Cancel or a tap outside calls onDismiss, OK calls onConfirm. */
@Composable
fun showAlertDialog(title: String, message: String, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    WAlertDialog(title = title, body = message, onDismissed = onDismiss, onConfirm = onConfirm)
