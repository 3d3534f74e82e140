/*
 * Holds two composable lambdas that are created once and reused: one draws nothing for an error
 * message, and one shows the filled Cancel icon described as "Cancel".
 */
package notifications.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import data.responses.ErrMessage

internal object ComposableSingletons {

    // Shows nothing for the given error message.
    val emptyErrorContent: @Composable (ErrMessage) -> Unit = {
    }

    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Cancel,
            contentDescription = "Cancel",
        )
    }
}
