/*
 * Shows a modal confirmation before an account is marked for deletion. Tapping outside the dialog
 * or pressing Cancel calls onDismiss, and the red confirm button calls onConfirmDelete. All text
 * content comes from DialogSingletons.
 */
package settings.components

import androidx.compose.runtime.Composable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton

@Composable
fun AccountDeleteConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirmDelete: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirmDelete) {
                // this is the button's RowScope, passed explicitly because the stored label
                // lambdas are RowScope extensions.
                DialogSingletons.markForDeletionTextLambda(this)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                DialogSingletons.cancelTextLambda(this)
            }
        },
        title = DialogSingletons.confirmDeletionTitleLambda,
        text = DialogSingletons.deletionWarningTextLambda,
    )
}
