package ui.components

import androidx.compose.runtime.Composable
import arrow.core.Either
import cache.CacheResult
import data.Page
import data.responses.ErrMessage

/** A loaded page: [loading] until [pageState] holds it, [error] when it failed, else [content]. */
@Composable
fun <T> PagedContent(
    pageState: CacheResult<Either<ErrMessage, Page<T>>>,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit,
    content: @Composable (Page<T>) -> Unit,
) = pageState.fold({ loading() }, { loaded -> loaded.fold({ error() }, { content(it) }) })
