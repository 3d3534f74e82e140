/*
 * Shows the current user's generated exams once an access check admits them, and sends refused
 * users to a locked screen instead. Content reads the user id from the auth state and asks the
 * questionnaire view model to load exams for it. It then renders that model's generatedExams flow
 * as a spinner, an empty-state message or a two-column grid of cards. Tapping a card records
 * analytics and opens either a fresh exam or the result of an earlier attempt. Nothing below the
 * access check is drawn until its allowed callback sets showContent.
 */
package exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import ui.dialogs.CardStyle
import ui.dialogs.MarkdownText
import ui.dialogs.statefulSurface as StateContent
import data.Page
import modules.common.features.social.qa.models.QuestionnaireBrief
import config.AppConfig
import locked.LockedScreen
import app.home.MainScreen
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthState
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import results.Result as ApiResult
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import questionnaire.ui.QuestionnaireCard
import app.draleto.QuestionnaireCompletedScreen as ExamResultScreen
import quiz.ExamScreen
import resources.Res
import resources.generated_exam
import resources.logo
import scaffold.AppScaffold
import app.display.MarkdownSegment
import app.display.ScreenDimens
import app.display.Section
import app.display.SpacerDimens
import app.display.VerticalSpacer
import app.main.AnalyticsEvent as TrackedItem
import app.main.EventType as TrackedType
import tracking.checkAccess
import app.main.record
import app.main.recordIn

/**
 * 考试列表入口页面
 */
object GeneratedExamScreen : Screen {

    @Composable
    override fun Content() {
        // Both models come from getScreenModel, so Voyager keeps them for this screen's lifetime
        // instead of recreating them on recomposition.
        val questionnaireVm: QuestionnaireVM = getScreenModel<QuestionnaireVM>()
        val vm = getScreenModel<AuthVM>()
        val navigator = LocalNavigator.currentOrThrow
        val authState = rememberAuthState(vm)
        // Resolved here because stringResource is composable and cannot run inside the
        // LaunchedEffect coroutine; the same text is handed to loadGeneratedExams.
        val title = stringResource(Res.string.generated_exam)
        // Keyed on authState, so the load reruns when rememberAuthState yields a different state
        // object, such as one whose userResult changed, but not on plain recomposition.
        LaunchedEffect(authState) {
            // A Failure maps to a null id, so loading is still requested for a signed-out user
            // rather than skipped.
            val userId = when (val result = authState.userResult) {
                is ApiResult.Success -> result.data.id
                is ApiResult.Failure -> null
            }
            questionnaireVm.loadGeneratedExams(userId, title)
        }
        // Starts false and survives recomposition through remember; only the allowed callback of
        // checkAccess turns it on.
        var showContent by remember { mutableStateOf(false) }
        // Same mapping as inside the effect, recomputed on each composition so the access check
        // sees the current id.
        val userId = when (val result = authState.userResult) {
            is ApiResult.Success -> result.data.id
            is ApiResult.Failure -> null
        }
        // The configured comma-separated list decides between showing the content and leaving for the main screen
        checkAccess(
            AppConfig.settings.allowedUsers.split(","),
            userId,
            { showContent = true },
            { _ ->
                navigator.replaceAll(MainScreen)
                // replaceAll leaves MainScreen as the only entry, then LockedScreen goes on top,
                // so backing out of the locked screen lands on the main screen and not here.
                navigator.push(LockedScreen)
            }
        )
        if (showContent) {
            AppScaffold(
                showBack = true,
                title = { Text(stringResource(Res.string.generated_exam)) },
            ) { _, paddingValues, _ ->
                val state = questionnaireVm.generatedExams.collectAsState().value
                // The loading slot shows a spinner, the empty slot draws nothing, and the trailing
                // lambda receives the loaded Page.
                StateContent<Page<QuestionnaireBrief>>(
                    state,
                    loadingComposable = { CircularProgressIndicator() },
                    emptyState = { },
                ) { questionnaires ->
                    if (questionnaires.empty) {
                        // Fills the screen, applies the scaffold padding before the extra 16dp
                        // side padding, and centers the logo and message on both axes.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background)
                                .padding(paddingValues)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(painterResource(Res.drawable.logo), "Logo", Modifier.size(24.dp))
                            VerticalSpacer()
                            // The 96dp side padding narrows the column so the centered text wraps
                            // into a short block; each \n breaks a line and \n\n starts a new
                            // paragraph.
                            MarkdownText(
                                Modifier.padding(horizontal = 96.dp),
                                MarkdownSegment(
                                    false,
                                    "We'll create personalized exams for you **everyday**,\n**Based on your progress**\n\n*Keep practicing and you'll find your exams here soon.*"
                                ),
                                TextAlign.Center,
                            )
                        }
                    } else {
                        // Always two columns whatever the width; the staggered layout lets cards
                        // of different heights pack without row gaps.
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(paddingValues)
                                .padding(horizontal = ScreenDimens.padding),
                            contentPadding = PaddingValues(vertical = 16.dp),
                            verticalItemSpacing = SpacerDimens.medium,
                            horizontalArrangement = Arrangement.spacedBy(SpacerDimens.medium),
                        ) {
                            // The grid is sized from questionnaires.content, while the empty check
                            // above reads the page's own empty flag.
                            items(questionnaires.content.size) { index ->
                                val brief = questionnaires.content[index]
                                // Each card carries its own ScreenDimens.padding on top of the
                                // grid's SpacerDimens.medium gaps and side padding, so the visible
                                // space between cards is the sum of both.
                                QuestionnaireCard(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(ScreenDimens.padding),
                                    brief,
                                    2,
                                    CardStyle.ImageTop(null),
                                    true,
                                    CardDefaults.cardColors(
                                        MaterialTheme.colorScheme.primary,
                                        MaterialTheme.colorScheme.onPrimary
                                    ),
                                ) { click ->
                                    authState.requireAuth {
                                        // Both branches run only through requireAuth; isAttempted
                                        // chooses between starting the exam and showing its
                                        // earlier result.
                                        if (!brief.isAttempted) {
                                            record(TrackedItem(brief.title, type = TrackedType.Item))
                                            // The brief id and click.position are handed to the
                                            // exam screen, and the item event is recorded with
                                            // plain record, without a section.
                                            navigator.push(ExamScreen(brief.id, -1L, click.position))
                                        } else {
                                            // The attempted path records two sectioned events, the
                                            // item under Section.Tracked.Content and the route
                                            // under Section.Tracked.Navigation, before navigating.
                                            recordIn(
                                                TrackedItem(brief.title, type = TrackedType.Item),
                                                Section.Tracked.Content
                                            )
                                            recordIn(
                                                TrackedItem(
                                                    ExamResultScreen::class.simpleName ?: "",
                                                    type = TrackedType.Route
                                                ),
                                                Section.Tracked.Navigation
                                            )
                                            // attemptId is passed as submissionId, so the result
                                            // screen opens this questionnaire's earlier attempt
                                            // rather than a new one.
                                            navigator.push(ExamResultScreen(questionnaireId = brief.id, page = -1L, submissionId = brief.attemptId))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
