/*
 * Holds fixed composable lambdas for the home screen, built once with the object and passed
 * wherever a slot of matching type is expected. Several are empty placeholders, two call
 * QuestionnaireSection, and one composes the logo, a spacer and a markdown message.
 */
package app.home

import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.MarkdownSegment
import app.display.VerticalSpacer
import resources.Res
import resources.homeTitle
import resources.logo
import p1.j_2
import questionnaire2.QuestionnaireSection
import ui.dialogs.MarkdownText
import ui.dialogs.titleX
import E.n_2
import G.c_2
import Qc.c
import Qc.k
import c0.b
import s1.h_2
import y.a
import Z.a

// --- Home Screen Composables ---
object HomeScreenComposables {
    /**
     * Passes the home title string resource through c before handing it to titleX.
     */
    val iconLambda: @Composable () -> Unit = {
        titleX(title = c(Res.string.homeTitle))
    }

    val emptyHeaderLambda: @Composable () -> Unit = { }

    val previewLambda: @Composable () -> Unit = {
        QuestionnaireSection(modifier = Modifier.A())
    }

    val reminderLabelLambda: @Composable () -> Unit = {
        b(V.c_2.b_2.a, "Reminder")
    }

    /**
     * Unlike previewLambda, calls QuestionnaireSection with its default modifier.
     */
    val nullContentLambda: @Composable () -> Unit = {
        QuestionnaireSection()
    }

    val emptyContentLambda: @Composable () -> Unit = { }

    /**
     * Needs an n_2 receiver to be invoked, and emits the logo call, a spacer and the markdown text
     * in that order.
     */
    val toggledCardLambda: @Composable n_2.() -> Unit = {
        a(
            k(Res.drawable.logo),
            "Logo",
            Modifier.r(h_2(24f)),
        )
        VerticalSpacer()
        MarkdownText(
            modifier = Modifier.k(h_2(16f)),
            segment = MarkdownSegment(
                false,
                "We'll create personalized exams for you **everyday**,\n**Based on your progress**\n\n*Keep practicing and you'll find your exams here soon.*",
            ),
            textAlign = j_2.a,
        )
    }

    val itemLambda: @Composable c_2.() -> Unit = {
        VerticalSpacer()
    }
}
