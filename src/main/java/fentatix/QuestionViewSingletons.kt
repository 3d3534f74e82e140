/*
 * Supplies the content drawn inside a question screen's buttons as composable lambdas. Each lambda
 * is built once inside this singleton, and a getter hands it out, so every call returns the same
 * lambda instance. The row-scoped lambdas need a RowScope receiver, such as a Material button's
 * content slot, while the flag lambda takes no receiver. Each lambda only delegates to a private
 * object that draws that button's icon, text or both.
 */
package fentatix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import app.display.ButtonDimens
import app.display.SectionDimens

object QuestionViewSingletons {
    /**
     * Stored once as a val, so the lambda's identity stays the same across calls; `with` brings
     * the private object's RowScope extension into scope, and the surrounding RowScope receiver is
     * passed on to it.
     */
    private val explanationLambda: @Composable RowScope.() -> Unit = {
        with(ExplanationButtonContent) { renderExplanationButton() }
    }
    /**
     * Takes no receiver, unlike the others, so it can be placed outside a Row.
     */
    private val flagInappropriateLambda: @Composable () -> Unit = {
        FlagInappropriateContent.renderFlagInappropriate()
    }
    private val resultLambda: @Composable RowScope.() -> Unit = {
        with(ResultButtonContent) { renderResultButton() }
    }
    private val viewResultLambda: @Composable RowScope.() -> Unit = {
        with(ViewResultButtonContent) { renderViewResultButton() }
    }
    private val nextLambda: @Composable RowScope.() -> Unit = {
        with(NextButtonContent) { renderNextButton() }
    }

    /**
     * Getters are the only way out of the object; callers receive the stored lambdas and cannot
     * replace them.
     */
    fun getExplanationLambda(): @Composable RowScope.() -> Unit = explanationLambda
    fun getFlagInappropriateLambda(): @Composable () -> Unit = flagInappropriateLambda
    fun getResultLambda(): @Composable RowScope.() -> Unit = resultLambda
    fun getViewResultLambda(): @Composable RowScope.() -> Unit = viewResultLambda
    fun getNextLambda(): @Composable RowScope.() -> Unit = nextLambda

    /**
     * Draws icon, gap and label left to right in the caller's row.
     */
    private object ExplanationButtonContent {
        @Composable
        fun RowScope.renderExplanationButton() {
            // Sized to ButtonDefaults.IconSize, the Material default for icons inside buttons.
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "Explanation",
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            // The gap width comes from SectionDimens rather than ButtonDimens, which the Next
            // button uses.
            Spacer(Modifier.width(SectionDimens.DividerDimens.iconGapSpacing))
            Text("Explanation")
        }
    }

    private object FlagInappropriateContent {
        @Composable
        fun renderFlagInappropriate() {
            // An empty Modifier sets no size, so the icon keeps its default size instead of the
            // button icon size used above.
            Icon(
                imageVector = Icons.Outlined.Flag,
                contentDescription = "Flag Inappropriate",
                modifier = Modifier
            )
        }
    }

    private object ResultButtonContent {
        @Composable
        fun RowScope.renderResultButton() {
            Text("Result")
        }
    }

    private object ViewResultButtonContent {
        @Composable
        fun RowScope.renderViewResultButton() {
            // The label text is upper case as written, unlike the "Result" label.
            Text("VIEW RESULT")
        }
    }

    private object NextButtonContent {
        @Composable
        fun RowScope.renderNextButton() {
            // A nested Row keeps the label, gap and arrow together as one child of the caller's
            // row, vertically centred and packed from the start.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Next", style = MaterialTheme.typography.button)
                Spacer(modifier = Modifier.width(ButtonDimens.trailingSpacing))
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "Next"
                )
            }
        }
    }
}
