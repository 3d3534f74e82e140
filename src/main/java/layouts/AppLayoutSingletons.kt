/*
 * Keeps composable slot lambdas as values of one object, so every read returns the same lambda
 * instance rather than a new one at each call site. Two take a ButtonScope receiver; the others
 * take none.
 */
package layouts

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AppLayoutSingletons {
    val bodyContentLambda: @Composable ButtonScope.() -> Unit = {
    }

    /**
     * Emits nothing, for slots that require a composable but should stay blank.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    val accountLabelLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.AccountCircle,
            contentDescription = "Account"
        )
    }

    /**
     * The tint is read from MaterialTheme at composition, so it follows whichever theme encloses
     * the call site.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search Icon",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onSurface
        )
    }

    val topBarContentLambda: @Composable ButtonScope.() -> Unit = {
    }

}
