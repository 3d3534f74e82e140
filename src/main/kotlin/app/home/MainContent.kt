package app.home

import androidx.compose.runtime.Composable
import app.qa.QaStatisticsViewModel as QAStatisticsVM
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import cafe.adriel.voyager.navigator.Navigator
import controllers.HomeController
import events.EventVM
import modules.common.features.auth.AuthVM
import modules.common.features.preferences.PrefVM
import modules.labels.viewmodel.LabelVM
import notifications.NotificationVM

/** The home tab's content: the create-label dialog while one is open. */
@Composable
internal fun MainContent(
    authModel: AuthVM,
    statsModel: QAStatisticsVM,
    createLabelDialogTitle: String,
    notificationModel: NotificationVM,
    controller: HomeController,
    statsEventModel: EventVM,
    labelVm: LabelVM,
    navigator: Navigator,
    lists: String,
    prefModel: PrefVM,
    reportModel: QuestionnaireVM,
    labelNameHint: String,
    saveToNotes: Boolean,
    onSaveToNotesChange: (Boolean) -> Unit,
) {
    CreateLabelDialog(labelVm, labelNameHint)
}
