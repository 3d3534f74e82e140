package ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog whose card (DialogBody) has a title row (subtitle, header chip, close icon) over the
 * content. The callers name the same roles in several ways: onDismiss/onDismissed/onDismissRequest,
 * content/text/buttons/extraContent (drawn in that order), containerColor/buttonColors,
 * onConfirm/onSubmit (run once when the dialog opens). With enabled false the user cannot close
 * it: no close icon, and back press and outside taps are ignored. The body is laid out eagerly for
 * every caller: the report dialog's content holds lazy lists and the chart fills the dialog, and
 * neither can sit in a lazy list.
 */
@Composable
fun showCustomDialog(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    containerColor: CardColors = CardDefaults.cardColors(),
    buttonColors: CardColors = containerColor,
    enabled: Boolean = true,
    showCloseIcon: Boolean = enabled,
    draggable: Boolean = false,
    customOption: Boolean = false,
    dismissOnBackPress: Boolean = enabled,
    dismissOnClickOutside: Boolean = enabled,
    onConfirm: () -> Unit = {},
    onSubmit: () -> Unit = onConfirm,
    onDismiss: () -> Unit = {},
    onDismissed: () -> Unit = onDismiss,
    onDismissRequest: () -> Unit = onDismissed,
    extraChip: (@Composable () -> Unit)? = null,
    text: @Composable () -> Unit = {},
    buttons: @Composable () -> Unit = {},
    extraContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Keyed on Unit: onSubmit (by default onConfirm) runs once when the dialog enters composition,
    // not on recomposition or on close. Showing the dialog again after it left composition runs it
    // again.
    LaunchedEffect(Unit) { onSubmit() }
    // usePlatformDefaultWidth false removes the platform width cap, so fillMaxWidth on the body
    // spans the window. Back presses and outside taps reach onDismissRequest only when their flags
    // are true, and both default to enabled. The close icon calls onDismissRequest too.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // Custom content brings its own padding.
        DialogBody(
            modifier = Modifier.fillMaxWidth().then(modifier),
            colors = buttonColors,
            hasHeader = true,
            scrollable = true,
            padded = !customOption,
            content = {
                content()
                text()
                buttons()
                extraContent()
            },
            title = title,
            subtitle = subTitle,
            footer = extraChip,
            showCloseIcon = showCloseIcon,
            onDismiss = onDismissRequest
        )()
    }
}
