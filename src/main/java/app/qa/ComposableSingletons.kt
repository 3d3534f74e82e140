/*
 * Holds two composable row-content lambdas that each draw a "Next" text; as object fields, each is
 * built once and reused.
 */
package app.qa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val nextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Next")
  }

  val nextButtonAltLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Next")
  }
}
