/*
 * Holds shared composable lambdas for dialog slots: an empty body, list spacers, a dismiss icon
 * and button labels. Each is a val on an object, so it is built once at first access and every
 * caller passes the same instance.
 */
package ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.display.VerticalSpacer

object DialogComposables {
    /**
     * Draws nothing; usable for a required content slot that should stay blank.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    /**
     * Takes a LazyItemScope receiver, so it can be passed directly as a lazy list item's content.
     */
    val listSpacerLambda: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(5) }

    /**
     * Renders the same 5-unit spacer as listSpacerLambda but is a separate instance.
     */
    val listSpacerLambdaTwo: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(5) }

    /**
     * The contentDescription is what accessibility services read for this icon.
     */
    val dismissIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Dismiss dialog button"
        )
    }

    /**
     * The RowScope receiver matches Material3 button content slots.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = { Text("Confirm") }

    val closeButtonLambda: @Composable RowScope.() -> Unit = { Text("Close") }

    /**
     * Uppercase labels here differ from the mixed-case "Cancel" further down.
     */
    val chooseButtonLambda: @Composable RowScope.() -> Unit = { Text("CHOOSE") }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = { Text("CANCEL") }

    val okTextButtonLambda: @Composable RowScope.() -> Unit = { Text("OK") }

    val cancelTextButtonLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val okButtonLambda: @Composable RowScope.() -> Unit = { Text("OK") }
}
