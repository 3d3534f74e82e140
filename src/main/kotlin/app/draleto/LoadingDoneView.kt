/*
 * Renders one card at a time from the loaded poll's uncompleted questions. The poll comes from the
 * screen's QuestionViewModel, and nothing is drawn until it is a Resource.Success. index picks the
 * card, and PollCardContent moves it on. The filtered list and the index are both keyed on the
 * poll, so a new poll value rebuilds the list and restarts at the first card. VotingViewModel
 * feeds the live-update view, and the card shares one snackbar host state and its coroutine scope.
 */
package app.draleto

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feedback.FeedbackVM
import app.qa.VotingViewModel
import app.resource.Resource
import app.views.noContentView
import fentatix.QuestionnaireLiveUpdateView
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.Navigator
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthState
import modules.common.features.preferences.PrefVM
import modules.common.features.social.qa.models.QuestionnaireSingle
import org.koin.compose.koinInject
import prefs.PrefsRepository
import app.qa.QuestionViewModel as QuestionVM

/**
 * The loaded poll: its unanswered questions one card at a time (a submit or skip moves on; the place
 * is kept while a screen pushed over this one is shown, and a new poll starts again), each
 * under the live messages of its topic and with its social buttons, and the snackbar the cards
 * speak through.
 */
@Composable
fun DraleTo.LoadingDoneView(
    paddingValues: PaddingValues,
    navigator: Navigator,
    authVM: AuthVM,
    prefVM: PrefVM,
    feedbackVM: FeedbackVM,
    settingEnabled: Boolean,
    deadline: Long?,
    title: String?,
    imageUrl: String?,
    progress: Float,
) {
    val qVM: QuestionVM = getScreenModel()
    val voting: VotingViewModel = getScreenModel()
    val prefs: PrefsRepository = koinInject()
    val auth = rememberAuthState(authVM)
    // Returns early for any other Resource state. While loading or failed, this view draws
    // nothing, not even the snackbar host.
    val poll = (qVM.poll.collectAsState().value as? Resource.Success<QuestionnaireSingle>)?.data ?: return
    val open = remember(poll) { poll.filterQuestionDetails { !it.completed } }
    // rememberSaveable keeps the position when this view leaves composition and comes back. The
    // poll key resets it to 0.
    var index by rememberSaveable(poll) { mutableIntStateOf(0) }
    val snackbar = remember { SnackbarHostState() } to rememberCoroutineScope()
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        // A null entry at index leads to the no-content view instead of a card.
        val detail = open[index]
        if (detail == null) {
            noContentView(PaddingValues(), "You have answered every question here.", "RELOAD") { qVM.deletePollObservable() }
        } else {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                QuestionnaireLiveUpdateView(questionSocketVM = voting, id = detail.id, message = voting.genericMessageFlow.collectAsState().value)
                // The card draws into this Column through renderCard(this) and calls the { index++
                // } lambda to go to the next card.
                PollCardContent(detail, voting, this@LoadingDoneView, prefs, open, index, { index++ }, auth, snackbar, qVM, feedbackVM)
                    .renderCard(this)
                SocialButtonsView(navigator = navigator, questionVM = qVM, auth = auth, questionDetail = detail)
            }
        }
        // Placed outside the if, at the bottom of the Box, so messages show over either branch.
        SnackbarHost(snackbar.first, Modifier.align(Alignment.BottomCenter))
    }
}
