/*
 * Holds reusable composable row content for buttons, one lambda per label, so callers pass the
 * same instance instead of building new lambdas.
 */
package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {

    val signInContent: @Composable RowScope.() -> Unit = {

        Text(text = "Sign In", style = MaterialTheme.typography.labelLarge)

    }

    val continueContent: @Composable RowScope.() -> Unit = {

        Text("Continue")

    }

}
