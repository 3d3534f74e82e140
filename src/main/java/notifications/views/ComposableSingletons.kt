package notifications.views

import Y.g_2
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import data.responses.ErrMessage

/**
 * Lambdas kept as object properties are created once and reused by every caller.
 */
internal object ComposableSingletons {

    // Shows nothing for the given error message.
    val emptyErrorContent: @Composable (ErrMessage) -> Unit = {
    }

    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            g_2.a(Icons.Default),
            contentDescription = "Cancel",
        )
    }
}
