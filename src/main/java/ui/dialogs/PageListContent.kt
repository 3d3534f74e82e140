/*
 * Renders a loaded page result: nothing while the Option is empty, a centered "No content" label
 * for an empty page, a lazy column of items for a non-empty page, or an error view for a Left. The
 * companion builder adds each page entry to a LazyListScope and passes the entry and its index to
 * the caller's renderer, so the caller only decides how one item looks.
 */
package ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import data.Page
import data.responses.ErrMessage

class PageListContent(private val result: Option<*>, private val itemRenderer: @Composable (Any?, Int) -> Unit) {

    @Composable
    fun renderLoadingState(loadingAnimation: AnimatedVisibilityScope) {
        if (result.isSome()) {
            // These casts expect the Some to hold an Either and a Right to hold a Page; any other
            // content throws ClassCastException.
            val state = (result as Some<*>).value as Either<*, *>
            when (state) {
                is Either.Right -> {
                    val page = state.value as Page<*>
                    if (page.empty) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            titleX(text = "No content")
                        }
                    } else {
                        LazyColumn {
                            buildPageItems(page, itemRenderer, this)
                        }
                    }
                }

                is Either.Left -> errorView(message = state.value as ErrMessage)
            }
        }
    }

    companion object {
        fun buildPageItems(
            page: Page<*>, itemRenderer: @Composable (Any?, Int) -> Unit, lazyListScope: LazyListScope
        ) {
            lazyListScope.items(page.content.size) { index ->
                itemRenderer(page.content[index], index)
                // Every item, the last one included, is followed by a 15 dp gap, so a three-item
                // page produces three gaps.
                Spacer(Modifier.height(15.dp))
            }
        }
    }
}
