/*
 * Renders one of three outcomes of an optional Either result: nothing while the Option is empty,
 * the success lambda with the Right value, or an error display for a Left carrying an ErrMessage.
 */
package ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import data.responses.ErrMessage

class StatelessSurfaceStateContent(
    private val result: Option<*>,
    private val errorContent: @Composable ((ErrMessage) -> Unit)?,
    private val successContent: @Composable (Any?) -> Unit
) {
    @Composable
    fun renderState(loadingAnimation: AnimatedVisibilityScope) {
        if (result.isSome()) {
            val state = (result as Some<*>).value as Either<*, *>
            when (state) {
                is Either.Right -> {
                    successContent(state.value)
                }

                is Either.Left -> {
                    val error = state.value as ErrMessage
                    // A caller-supplied error lambda takes precedence; only when it is null is the
                    // shared errorView shown.
                    errorContent?.invoke(error) ?: errorView(message = error)
                }
            }
        }
    }
}
