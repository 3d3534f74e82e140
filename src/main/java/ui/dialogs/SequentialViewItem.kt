/*
 * Pairs a composable view with a Duration named delay.
 */
package ui.dialogs

import androidx.compose.runtime.Composable
import kotlin.time.Duration

data class SequentialViewItem(
    val view: @Composable () -> Unit,
    val delay: Duration,
)
