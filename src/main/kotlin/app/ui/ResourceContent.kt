package app.ui

import androidx.compose.runtime.Composable
import arrow.core.Either
import arrow.core.Option
import data.responses.ErrMessage

/** [loading] while [resource] is none, [content] with the value once it is Right; nothing for a Left. */
@Composable
fun <T> ResourceContent(
    resource: Option<Either<ErrMessage, T>>,
    loading: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
) {
    // A Left draws nothing at all, neither the loading content nor an error.
    resource.fold({ loading() }, { loaded -> loaded.onRight { content(it) } })
}
