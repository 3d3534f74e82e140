/*
 * Holds the delete and recover button labels as stored composable lambdas, so callers pass the
 * same instances on every recomposition. The RowScope receivers fit TextButton's content slot, and
 * the empty lambda serves as loading content.
 */
package settings.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object DeleteButtonSingletons {
    val deleteAccountTextLambda: @Composable RowScope.() -> Unit = {
        Text("Delete Account", color = Color.Red)
    }
    val recoverAccountTextLambda: @Composable RowScope.() -> Unit = {
        Text("Recover Account", color = MaterialTheme.colorScheme.primary)
    }
    val deleteAccountStateTextLambda: @Composable RowScope.() -> Unit = {
        Text("Delete Account", color = Color.Red)
    }
    val emptyContentLambda: @Composable () -> Unit = {}
}
