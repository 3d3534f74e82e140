package settings.components

import A0.Color
import E.RowScope
import androidx.compose.runtime.Composable
import c0.MaterialTheme
import c0.Text

/**
 * Holds the button labels as single shared lambdas, so each recomposition passes the same instance
 * instead of allocating a new one.
 */
internal object DeleteButtonSingletons {
    val deleteAccountTextLambda: @Composable RowScope.() -> Unit = {
        Text("Delete Account", color = Color.b.i())
    }
    val recoverAccountTextLambda: @Composable RowScope.() -> Unit = {
        Text("Recover Account", color = MaterialTheme.a.a(MaterialTheme.b).P())
    }
    val deleteAccountStateTextLambda: @Composable RowScope.() -> Unit = {
        Text("Delete Account", color = Color.b.i())
    }
    val emptyContentLambda: @Composable () -> Unit = {}
}
