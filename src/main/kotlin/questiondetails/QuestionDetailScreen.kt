/*
 * Loads one question by id into the question view model and shows it in a result card, wrapping
 * the cached value as a success for statelessSurface.
 */
package questiondetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.qa.QuestionViewModel
import arrow.core.right
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import components.statelessSurface
import questionviews.QuestionResultView
import scaffold.AppScaffold

/** One question with its result, opened from a list of questions. */
data class QuestionDetailScreen(val questionId: Long) : Screen {
    @Composable
    override fun Content() {
        // koinScreenModel ties the view model to this screen, so it lives as long as the screen
        // stays on the stack.
        val questionVM = koinScreenModel<QuestionViewModel>()
        val question by questionVM.listFlow.collectAsState()
        // Keyed by questionId, the load runs on the first show and again only when the id changes,
        // not on every recomposition.
        LaunchedEffect(questionId) { questionVM.loadQuestion(questionId) }
        // Each cached value is wrapped as a Right, so statelessSurface never receives an error
        // case from this screen.
        AppScaffold(showBack = true) { _, paddingValues, _ ->
            statelessSurface(cacheState = question.map { it.right() }, modifier = Modifier.padding(paddingValues)) { result ->
                QuestionResultView(Modifier.fillMaxWidth().padding(16.dp), result, MaterialTheme.shapes.medium, CardDefaults.cardColors())
            }
        }
    }
}
