/*
 * Holds composable lambdas as object-level values, so callers reuse one stored instance each
 * instead of building new lambdas: a share icon and a small spacer for lazy list items.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.display.VerticalSpacer

object ChatComposableSingletons {

    /** Get/cache a singleton instance of the shareMessage lambda.  */
    val shareMessageLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = "Share message",
        )
    }

    /**
     * Lazy list item content that ignores its LazyItemScope receiver and only emits
     * VerticalSpacer(4).
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(4)
    }

}
