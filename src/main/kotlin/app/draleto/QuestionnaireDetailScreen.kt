/*
 * Loads one questionnaire through the screen's QuestionViewModel when shown, and again when
 * questionnaireId changes. It draws the questionnaire inside statelessSurface from vm.resultFlow.
 * Start pushes AssessmentScreen for this questionnaire, and learningMode only picks the bar's
 * title here.
 */
package app.draleto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.display.ScreenDimens
import app.qa.QuestionViewModel as QuestionVM
import arrow.core.right
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import components.statelessSurface
import scaffold.AppScaffold

/**
 * A questionnaire before it is answered: its title, description and size, and Start, which opens
 * its assessment. [labelId] and [page] are the list it was opened from.
 */
class QuestionnaireDetailScreen(
    private val questionnaireId: Long,
    private val labelId: Long,
    private val page: Long,
    private val learningMode: Boolean,
) : Screen {

    @Composable
    override fun Content() {
        val vm = koinScreenModel<QuestionVM>()
        LaunchedEffect(questionnaireId) { vm.loadQuestionnaire(questionnaireId) }
        // Below, each value of detail is mapped into an Either Right, the shape statelessSurface
        // takes as its cacheState.
        val detail = vm.resultFlow.collectAsState().value
        AppScaffold(showBack = true, title = { Text(if (learningMode) "Learning Mode" else "Practice Mode") }) { navigator, padding, _ ->
            statelessSurface(cacheState = detail.map { it.right() }, modifier = Modifier.padding(padding)) { questionnaire ->
                Column(Modifier.fillMaxWidth().padding(ScreenDimens.padding), verticalArrangement = Arrangement.spacedBy(ScreenDimens.padding)) {
                    Text(questionnaire.title, style = MaterialTheme.typography.headlineSmall)
                    // The description shown is the content of the questionnaire's post.
                    Text(questionnaire.post.content)
                    // Counts both lists; for example, 10 questions with 3 answered reads "10
                    // questions, 3 answered".
                    Text("${questionnaire.questions.size} questions, ${questionnaire.answeredQuestions.size} answered")
                    // labelId becomes the assessment's parentId, page its position and
                    // questionnaireId its questionId. When navigator is null, the tap does
                    // nothing.
                    Button(
                        onClick = { navigator?.push(AssessmentScreen(parentId = labelId, position = page, questionId = questionnaireId)) },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("Start") }
                }
            }
        }
    }
}
