/*
 * Shows one questionnaire's results. The screen's QuestionnaireViewModel loads them on entry and
 * whenever questionnaireId changes, and the screen collects vm.result. A failed load shows an
 * error view whose retry loads again. Anything else goes to QuestionnaireCompletedView, whose
 * close pops this screen.
 */
package app.draleto

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import arrow.core.Either
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import scaffold.AppScaffold
import ui.dialogs.errorView

/**
 * The results of the finished questionnaire [questionnaireId]: its totals, pie chart and each
 * question's result. [submissionId] and [page] say where the user came from.
 */
class QuestionnaireCompletedScreen(
    private val submissionId: Long? = null,
    private val page: Long = 0L,
    private val questionnaireId: Long,
) : Screen {

    @Composable
    override fun Content() {
        val vm = koinScreenModel<QuestionnaireVM>()
        LaunchedEffect(questionnaireId) { vm.loadResult(questionnaireId) }
        val result = vm.result.collectAsState().value
        AppScaffold(showBack = true, title = { Text("Results") }) { navigator, padding, _ ->
            val loaded = result.getOrNull()
            // result holds an optional Either, and only a loaded Left counts as an error. An empty
            // result falls through to the results view.
            if (loaded is Either.Left) {
                errorView(Modifier.padding(padding), loaded.value) { vm.loadResult(questionnaireId) }
            } else {
                // result.flatMap { it.getOrNone() } keeps only a Right value, so the view gets
                // nothing until a successful load arrives.
                QuestionnaireCompletedView(
                    Modifier.padding(padding),
                    questionnaireId,
                    "",
                    result.flatMap { it.getOrNone() },
                    onLoadMore = {},
                    onClose = { navigator?.pop() },
                )
            }
        }
    }
}
