/*
 * Holds two composable content lambdas as object values, so each is created once and reused. One
 * is button content showing a "Next" label followed by a forward arrow. The other is a notice that
 * a result stays hidden until it is answered. Both read sizes from ButtonDimens and text styles
 * from MaterialTheme, so they must run inside a composition under that theme.
 */
package app.draleto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.display.ButtonDimens
import ui.dialogs.FontSizeRange
import ui.dialogs.TextViews

object QuestionnaireCompletedSingletons {

    /**
     * Typed as a RowScope extension so it fits a Material button's content slot; the inner Row
     * keeps the label and icon start-aligned and vertically centered.
     */
    val nextButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Next",
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.width(ButtonDimens.trailingSpacing))
            // The icon is fixed at 18dp rather than following the titleSmall text size, so it does
            // not scale with that style.
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = "Next",
                modifier = Modifier.size(18.dp)
            )
        }
    }

    /**
     * FontSizeRange bounds the text size between the theme's bodyMedium and headlineSmall font
     * sizes, and ButtonDimens.paddingStart is applied on every side.
     */
    val hiddenResultContent: @Composable ColumnScope.() -> Unit = {
        TextViews.AutoResizeText(
            text = "This result is hidden, since you haven't answered it yet!",
            fontSizeRange = FontSizeRange(
                min = MaterialTheme.typography.bodyMedium.fontSize,
                max = MaterialTheme.typography.headlineSmall.fontSize
            ),
            modifier = Modifier.padding(ButtonDimens.paddingStart)
        )
    }
}
