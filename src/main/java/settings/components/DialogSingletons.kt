/*
 * Keeps the confirmation dialog's title, body and button labels as single stored composable
 * lambdas for AccountDeleteConfirmationDialog. Button labels take a RowScope receiver to fit
 * TextButton content. The title and body are plain composables that match AlertDialog's slots.
 */
package settings.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object DialogSingletons {
    /**
     * Red marks this as the destructive action, matching the Delete Account labels in
     * DeleteButtonSingletons.
     */
    val markForDeletionTextLambda: @Composable RowScope.() -> Unit = {
        Text("Mark for Deletion", color = Color.Red)
    }

    val confirmDeletionTitleLambda: @Composable () -> Unit = {
        Text(
            "Confirm Account Deletion",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    val cancelTextLambda: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * The 7-day window stated here matches the notice DeleteAccountButton shows for PENDING,
     * PROCESSING and DELETED statuses.
     */
    val deletionWarningTextLambda: @Composable () -> Unit = {
        Text(
            "Your account will be scheduled for deletion and will be removed after 7 days. " + "You'll loose your data permanently.\n" +
                    "If you log in within this period, you can cancel the deletion and restore your account.\n\n" +
                    "Do you want to continue?",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
