/*
 * Keeps a screen and its padding so that an error message can be drawn by passing it to the
 * screen's no-questionnaire error view.
 */
package app.draleto

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import data.responses.ErrMessage

class ErrMessageContent(
        private val screen: DraleTo,
        private val padding: PaddingValues
) {
    @Composable
    fun renderError(it: ErrMessage) {
        screen.NoQuestionnaireFoundErrView(padding, it)
    }
}
