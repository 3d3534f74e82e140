/*
 * Composes the home tab: the create-label dialog, then a box with a scrolling list holding the
 * home content and a snackbar host. The box shares remembered state with HomeContent and provides
 * the events view model to the reminder dialog through a composition local.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.auth.authentication
import app.qa.QaStatisticsViewModel as QAStatisticsVM
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import cafe.adriel.voyager.navigator.Navigator
import config.AppConfig
import controllers.HomeController
import events.EventVM
import modules.common.features.auth.AuthVM
import modules.common.features.preferences.PrefVM
import modules.labels.viewmodel.LabelVM
import notifications.NotificationVM
import org.koin.compose.koinInject
import prefs.PrefsRepository
import roadmap.RoadmapEditor

/**
 * The home tab's content: the create-label dialog while one is open, and the home list (the
 * notifications bar, the start and reminder buttons, the roadmap card laid out as [lists] and the
 * exam card) for the learning label; the reminder dialog's events come from [statsEventModel].
 */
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
    // This draws nothing unless LabelVM holds an open create dialog.
    CreateLabelDialog(labelVm, labelNameHint)

    // The same host state goes to HomeContent and to the SnackbarHost below, so HomeContent's
    // messages appear there.
    val snackbarHostState = remember { SnackbarHostState() }
    // Both flags start false and survive recomposition; HomeContent reads and writes them.
    val panelVisible = remember { mutableStateOf(false) }
    val showChallengeDialog = remember { mutableStateOf(false) }
    // The learning label serves both as the content's label key and as the challenge title.
    val learningLabel = AppConfig.settings.learningLabel
    // HomeContent is rebuilt on each recomposition and invoked inside the list item below. The
    // editor is recreated only when the navigator changes, and the preferences come from koin's
    // single PrefsRepository.
    val home = HomeContent(
        notificationViewModel = notificationModel,
        authentication = authentication(authModel),
        packageInfo = controller.packageInfo,
        labelVM = labelVm,
        viewMode = lists,
        labelKey = learningLabel,
        prefs = koinInject<PrefsRepository>(),
        snackbarHostState = snackbarHostState,
        statisticsViewModel = statsModel,
        authManager = authModel,
        roadmapEditor = remember(navigator) { RoadmapEditor(navigator) },
        questionnaireViewModel = reportModel,
        challengeTitle = learningLabel,
        navigator = navigator,
        panelVisible = panelVisible,
        showChallengeDialog = showChallengeDialog,
    )
    Box(Modifier.fillMaxSize()) {
        // reminderEditor reads LocalEventVM. Without this provider, its default throws as soon as
        // the reminder dialog composes.
        CompositionLocalProvider(LocalEventVM provides statsEventModel) {
            // A single item holds the whole home content, so the lazy column mainly provides
            // scrolling.
            LazyColumn(Modifier.fillMaxSize()) {
                // The item's scope is passed to the home content.
                item { home(this) }
            }
        }
        // Placed after the list in the box, the host draws above it at the bottom centre.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
