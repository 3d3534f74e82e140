package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthManager
import app.auth.Authentication
import app.qa.QaStatisticsViewModel
import common.state.UiState
import config.AppConfig
import fentatix.FentaTixView
import events.EventVM
import modules.common.features.auth.models.OidcUser
import navigation.Navigator
import results.Result
import roadmap.RoadmapEditor
import state.ChartModel

// The parts HomeContent composes and calls beside its own members.

@Composable
internal fun NotificationsTitle() = Text("Notifications")

@Composable
internal fun StartButtonLabel(loading: Boolean) = Text(if (loading) "Starting..." else "Start learning")

@Composable
internal fun ReminderIcon() = Icon(Icons.Default.Alarm, contentDescription = "Reminder")

@Composable
internal fun RoadmapCardAction() = Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)

@Composable
internal fun PremiumBadge() = Badge { Text("PRO") }

/** The reminder dialog's switch. */
@Composable
internal fun ReminderToggle(enabled: MutableState<Boolean>) {
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Daily reminder")
        Switch(checked = enabled.value, onCheckedChange = { enabled.value = it })
    }
}

/** The events view model that MainScreen hands to the home content's reminder dialog. */
internal val LocalEventVM = staticCompositionLocalOf<EventVM> { error("MainContent provides the events view model") }

/** The [user]'s events and the reminder time input, while the dialog's switch ([enabled]) is on. */
@Composable
internal fun reminderEditor(navigator: Navigator, user: OidcUser, enabled: MutableState<Boolean>) {
    EventDialogContent(LocalEventVM.current, user, enabled).drawContent()
}

/** The signed-in user's progress in the learning label; statistics are kept per user. */
internal fun refreshStatistics(authentication: Authentication, statisticsViewModel: QaStatisticsViewModel, authManager: AuthManager) {
    if (authentication.isAuthenticated()) statisticsViewModel.loadLabel(AppConfig.settings.learningLabel)
}

/**
 * The roadmap card's footer: the progress and accuracy cards of the learning label; a tap opens
 * the chart of the per-domain statistics.
 */
@Composable
internal fun StatisticsSummary(statisticsViewModel: QaStatisticsViewModel) {
    val label = statisticsViewModel.labelsFlow.collectAsState().value
    FentaTixView(
        modifier = Modifier.padding(8.dp),
        state = if (label is UiState.Loaded) ChartModel.Loaded(label.data) else ChartModel.Loading,
        data = statisticsViewModel.statsFlow.collectAsState().value,
    )
}

/** Closes the challenge dialog unless [keepOpen] and hands the signed-in user's id (empty signed out) on. */
internal fun showTimePicker(
    authentication: Authentication,
    showDialog: MutableState<Boolean>,
    roadmapEditor: RoadmapEditor,
    keepOpen: Boolean,
    onPicked: (String) -> Unit,
) {
    showDialog.value = keepOpen
    onPicked((authentication.result as? Result.Success)?.value?.id.orEmpty())
}
