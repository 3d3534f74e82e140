/*
 * Renders the profile area: a signed-out user sees only a login prompt, while a signed-in user
 * sees three tabs listing the polls they voted in, scheduled, or created. Content picks the
 * visible tab, MyPollsTab loads and shows one list from ProfileVM, and PollResultDialog shows one
 * poll's result from QuestionVM. The single QuestionVM obtained in Content is passed to every tab
 * and dialog, so all of them read the same listFlow. A list is fetched when its tab's content
 * enters composition, and a result is fetched when its dialog appears.
 */
package profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HowToVote
import androidx.compose.material.icons.outlined.Quiz
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import arrow.core.right
import animations.AppTransitions
import animations.appCard
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthUi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import components.dialog
import components.emptyState
import components.statelessSurface
import app.display.Dimens
import app.display.VerticalSpacer
import scaffold.AppScaffold as appLayout
import navigation.NavItem
import navigation.tabRow
import polls.PollTab
import questiondetails.QuestionDetailScreen
import app.qa.QuestionViewModel as QuestionVM
import questionviews.QuestionBriefItem
import questionviews.QuestionResultView

object ProfileScreen : Screen {

    @Composable
    override fun Content() {
        // All three screen models are obtained once here and shared by every tab and dialog below.
        val profileVM = getScreenModel<ProfileVM>()
        val questionVM = getScreenModel<QuestionVM>()
        val authVM = getScreenModel<AuthVM>()
        appLayout(showBack = true) { _, paddingValues, _ ->
            val authUi = rememberAuthUi(authVM)
            // Signed-out users get only the login prompt, so no poll list is composed or fetched
            // for them.
            if (!authUi.isLoggedIn) {
                emptyState(
                    paddingValues = paddingValues,
                    title = "No Content",
                    retryButtonText = "LOGIN"
                ) {
                    authUi.login()
                }
            } else {
                Column(Modifier.padding(paddingValues)) {
                    val myQuestions = NavItem("My Questions", Icons.Outlined.Quiz)
                    val scheduledByMe = NavItem("Scheduled by Me", Icons.Outlined.Schedule)
                    val myAnswers = NavItem("My Answers", Icons.Outlined.HowToVote)
                    // The set's order fixes the tab order and the default tab: tabs.first() is
                    // myAnswers, the same item passed to tabRow, so the voted-polls tab opens
                    // first.
                    val tabs = setOf(myAnswers, scheduledByMe, myQuestions)
                    var selectedTab by remember { mutableStateOf(tabs.first()) }
                    tabRow(Modifier, tabs.toSet(), myAnswers) { navItem -> selectedTab = navItem }
                    // Because there is no exit transition, the old tab disappears at once while
                    // the new one animates in, so two lists never stack in the column. Hidden
                    // content leaves composition, so returning to a tab re-enters MyPollsTab and
                    // reruns its fetch.
                    AnimatedVisibility(
                        visible = selectedTab == myAnswers,
                        enter = AppTransitions.enterTransition,
                        exit = ExitTransition.None
                    ) {
                        MyPollsTab(profileVM, questionVM, PollTab.VOTED_POLLS)
                    }
                    AnimatedVisibility(
                        visible = selectedTab == scheduledByMe,
                        enter = AppTransitions.enterTransition,
                        exit = ExitTransition.None
                    ) {
                        MyPollsTab(profileVM, questionVM, PollTab.SCHEDULED)
                    }
                    AnimatedVisibility(
                        visible = selectedTab == myQuestions,
                        enter = AppTransitions.enterTransition,
                        exit = ExitTransition.None
                    ) {
                        // The "My Questions" tab maps to PollTab.ALL, which reads the myPolls
                        // list.
                        MyPollsTab(profileVM, questionVM, PollTab.ALL)
                    }
                }
            }
        }
    }


    @Composable
    fun MyPollsTab(
        profileVM: ProfileVM, questionVM: QuestionVM, type: PollTab
    ) {
        val navigator = LocalNavigator.currentOrThrow
        // Any PollTab value besides the three handled falls back to the user's own polls, both
        // here and in the fetch below.
        val items = when (type) {
            PollTab.ALL -> profileVM.myPolls.collectAsState().value
            PollTab.SCHEDULED -> profileVM.scheduledPolls.collectAsState().value
            PollTab.VOTED_POLLS -> profileVM.votedPolls.collectAsState().value
            else -> profileVM.myPolls.collectAsState().value
        }
        // This holds at most one poll id per tab, so only one result dialog can be open at a time.
        // Null means no dialog is open.
        val selectedQuestionId = remember { mutableStateOf<Long?>(null) }
        // Keyed on Unit, the fetch runs once each time this tab enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            when (type) {
                PollTab.ALL -> profileVM.getPolls()
                PollTab.SCHEDULED -> profileVM.getScheduledPolls()
                PollTab.VOTED_POLLS -> profileVM.getVotedPolls()
                else -> {
                    profileVM.getPolls()
                }
            }
        }
        statelessSurface(
            cacheState = items,
        ) { page ->
            if (page.size > 0) {
                LazyColumn(Modifier) {
                    items(page.size) { index ->
                        val brief = page[index]
                        // The first callback records the poll id to open its result dialog. The
                        // second pushes the poll's detail screen.
                        QuestionBriefItem(
                            Modifier.padding(Dimens.spaceSmall),
                            brief,
                            { selectedQuestionId.value = it },
                            { navigator.push(QuestionDetailScreen(questionId = it.id)) }
                        )
                        // The result dialog is shown under the poll whose result was requested
                        if (selectedQuestionId.value == brief.id) {
                            PollResultDialog(
                                Modifier,
                                questionVM,
                                brief.id,
                                onDismiss = { selectedQuestionId.value = null })
                        }
                    }
                }
            } else {
                // An empty page shows a reload prompt instead of an empty list. The reload asks
                // ProfileVM to refetch the list for this tab's type.
                emptyState(
                    title = "Looks like it's all empty here. Create some poll or quiz to see them here.",
                    retryButtonText = "Reload"
                ) {
                    profileVM.reloadPolls(type)
                }
            }
        }
    }

    @Composable
    fun PollResultDialog(
        modifier: Modifier,
        questionVM: QuestionVM,
        id: Long,
        onDismiss: () -> Unit
    ) {
        // The result comes from the QuestionVM shared with the tabs, so the dialog shows whatever
        // that model's listFlow currently holds.
        val resultState by questionVM.listFlow.collectAsState()
        // This runs once when the dialog appears. Dismissing the dialog and opening it again for a
        // poll fetches that result again.
        LaunchedEffect(Unit) {
            questionVM.loadResult(id)
        }
        val containerColor = MaterialTheme.colorScheme.surface
        val contentColor = MaterialTheme.colorScheme.onSurface
        // The same colors go to both the dialog and the result view, so the result card matches
        // the dialog surface.
        val cardColors = CardDefaults.cardColors(
            containerColor = containerColor, contentColor = contentColor
        )
        dialog(
            modifier = modifier,
            title = "Result",
            cardColors = cardColors,
            onDismiss = onDismiss
        ) {
            // Each collected value is wrapped with Arrow's right(), the success side of Either,
            // before statelessSurface renders it.
            statelessSurface(
                cacheState = resultState.map { it.right() },
                modifier = Modifier.fillMaxWidth()
            ) { result ->
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The spacers above and below the card separate the result from the dialog's
                    // edges.
                    VerticalSpacer()
                    appCard {
                        QuestionResultView(Modifier.fillMaxWidth(), result, RectangleShape, cardColors)
                    }
                    VerticalSpacer()
                }
            }
        }
    }
}
