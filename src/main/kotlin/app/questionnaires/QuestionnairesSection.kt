/*
 * Shows a titled column of tappable cards, one per questionnaire brief of a label. It asks
 * questionnaireVM to load the label's questions, then reads generatedExams and renders only when
 * that state is a loaded ChartModel holding a page.
 */
package app.questionnaires

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import app.qa.QaStatisticsViewModel
import app.qa.QuestionnaireViewModel
import data.Page
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.labels.viewmodel.LabelVM
import state.ChartModel

/** The questionnaires of the label [label] names, newest first; a tap hands one to [onClick]. */
@Composable
internal fun QuestionnairesSection(
    modifier: Modifier,
    label: String,
    expanded: Boolean,
    statsViewModel: QaStatisticsViewModel,
    labelVM: LabelVM,
    authentication: Authentication,
    questionnaireVM: QuestionnaireViewModel,
    onClick: (QuestionnaireBrief) -> Unit,
) {
    // Keyed on label, so the load runs when the section enters and again only when the label
    // changes, not on every recomposition.
    LaunchedEffect(label) { questionnaireVM.loadLabelQuestions(null, label) }
    // Collecting as state recomposes this section on each new value of generatedExams.
    val state = questionnaireVM.generatedExams.collectAsState().value
    // The cast is unchecked because the page's type argument is erased; any other state, such as
    // loading or failure, returns early and shows nothing, not even the heading.
    @Suppress("UNCHECKED_CAST")
    val page = (state as? ChartModel.Loaded<*>)?.result?.getOrNull() as? Page<QuestionnaireBrief> ?: return
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Questionnaires", style = MaterialTheme.typography.titleMedium)
        for (questionnaire in page.content) {
            // The whole card is clickable and hands the brief itself to onClick.
            Card(Modifier.fillMaxWidth().clickable { onClick(questionnaire) }) {
                Text(questionnaire.title, Modifier.padding(16.dp))
            }
        }
    }
}
