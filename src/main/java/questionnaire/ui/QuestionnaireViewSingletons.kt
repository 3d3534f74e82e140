package questionnaire.ui

import V.c_2
import Y.i_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.w
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.display.SectionDimens
import ui.dialogs.TextViews.WMetaText

/**
 * Holds the content of the "Completed" badge, so every completed card draws the same icon, spacer
 * and label.
 */
object QuestionnaireViewSingletons {
    // Content of the "Completed" badge, held once as a singleton
    private val badgeContent: @Composable RowScope.() -> Unit = {
        Icon(
            i_2.a(c_2.a.a()),
            contentDescription = "Completed Icon",
            modifier = Modifier.r(16.dp)
        )
        Spacer(modifier = Modifier.w(SectionDimens.DividerDimens.hairlineSpacing))
        WMetaText("Completed")
    }

    /**
     * Returns the same lambda instance on every call, so recomposition always receives an
     * unchanged content parameter.
     */
    fun getBadgeContent(): @Composable RowScope.() -> Unit = badgeContent
}
