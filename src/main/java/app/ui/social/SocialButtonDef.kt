/*
 * Describes one social button: a name, a composable icon and a click callback.
 */
package app.ui.social

import androidx.compose.runtime.Composable

data class SocialButtonDef(
    val name: String,
    val icon: @Composable () -> Unit,
    val action: () -> Unit
)
