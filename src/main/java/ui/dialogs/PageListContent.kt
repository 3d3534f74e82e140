package ui.dialogs

import E.m0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import data.Page
import data.responses.ErrMessage
import r3.a_2
import r3.h_2
import r3.j_2
import w.f_2

class PageListContent(private val result: h_2, private val itemRenderer: @Composable (Any?, Int) -> Unit) {

    @Composable
    fun renderLoadingState(loadingAnimation: f_2) {
        // As with the other state content, nothing renders before the result is ready.
        if (result.c()) {
            val state = (result as j_2).e() as a_2
            when (state) {
                is a_2.c_2 -> {
                    val page = state.c() as Page
                    // An empty page shows a centered "No content" label instead of an empty list.
                    if (page.isEmpty()) {
                        Box(
                            modifier = g_2.f(Modifier, 0.0F, 1, null),
                            contentAlignment = t0.e_2.a.e()
                        ) {
                            titleX(text = "No content")
                        }
                    } else {
                        LazyColumn {
                            buildPageItems(page, itemRenderer, this)
                        }
                    }
                }

                is a_2.b_2 -> errorView(message = state.c() as ErrMessage)
            }
        }
    }

    companion object {
        fun buildPageItems(
            page: Page, itemRenderer: @Composable (Any?, Int) -> Unit, lazyListScope: LazyListScope
        ) {
            // One lazy item per content entry; each gets its index so the renderer can vary by
            // position.
            lazyListScope.items(page.content.size) { index ->
                itemRenderer(page.content[index], index)
                // A 15-unit spacer follows every item, including the last, so the list ends with
                // trailing space.
                m0_2.a(g_2.i(Modifier, s1.h_2.i(15)))
            }
        }
    }
}
