package ui.dialogs

import androidx.compose.runtime.Composable
import data.responses.ErrMessage
import r3.a_2
import r3.h_2
import r3.j_2
import w.f_2

class StatelessSurfaceStateContent(
    private val result: h_2,
    private val errorContent: @Composable ((ErrMessage) -> Unit)?,
    private val successContent: @Composable (Any?) -> Unit
) {
    @Composable
    fun renderState(loadingAnimation: f_2) {
        // Nothing is drawn until the result reports true from c(), so a pending result shows an
        // empty area.
        if (result.c()) {
            val state = (result as j_2).e() as a_2
            when (state) {
                is a_2.c_2 -> {
                    successContent(state.c())
                }

                is a_2.b_2 -> {
                    val error = state.c() as ErrMessage
                    // A caller-supplied error view wins; otherwise the shared error view is used.
                    errorContent?.invoke(error) ?: errorView(message = error)
                }
            }
        }
    }
}
