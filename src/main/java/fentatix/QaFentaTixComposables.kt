/*
 * Holds ready-made composable lambdas for screen states. One draws nothing, and one draws a spacer
 * followed by a full-width indeterminate progress bar, since no progress value is given. There is
 * also an error handler that receives an ErrMessage but draws nothing.
 */
package fentatix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import data.responses.ErrMessage
import app.display.VerticalSpacer

object QaFentaTixComposables {

    private val placeholderContent: (@Composable () -> Unit) = {
    }

    val emptyContent: (@Composable () -> Unit) = {
    }

    private val progressContent: (@Composable () -> Unit) = {
        VerticalSpacer()
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    val progressIndicatorContent: (@Composable () -> Unit) = {
        VerticalSpacer()
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    val errorHandler: @Composable (ErrMessage) -> Unit = { errMsg ->

    }
}
