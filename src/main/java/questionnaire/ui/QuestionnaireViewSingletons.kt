/*
 * Holds the inner content of the "Completed" badge: a 16 dp check-circle icon, a hairline spacer
 * and the label. It is stored as a RowScope composable lambda that is created once inside the
 * object, and getBadgeContent returns it.
 */
package questionnaire.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.display.SectionDimens
import ui.dialogs.TextViews.WMetaText

object QuestionnaireViewSingletons {
    // Content of the "Completed" badge, held once as a singleton
    private val badgeContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.CheckCircle,
            contentDescription = "Completed Icon",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(SectionDimens.DividerDimens.hairlineSpacing))
        WMetaText("Completed")
    }

    /**
     * Every call returns the same lambda instance, and callers pass it straight in as a Badge's
     * content.
     */
    fun getBadgeContent(): @Composable RowScope.() -> Unit = badgeContent
}
