/*
 * Runs a questionnaire as a chat screen. It starts the questionnaire through AssessmentViewModel,
 * then draws the chat messages with the current question card as the last list item, and lays a
 * progress bar, a guest hint and a message banner over the top edge. The view model's flows
 * (questionnaire, chatItems, stats, currentQuestion, answerItems) drive what is shown, and card
 * actions go back to it through moveToNext, reveal, submitAnswer or answerAnonymously. Once the
 * answered count reaches half the question count, each submit must pass an entitlement check, and
 * the paywall opens if it fails. Sounds play only when the stored sound preference allows them.
 */
package ui.assessmentcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import arrow.core.None
import arrow.core.Some
import modules.common.features.auth.AuthViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.chat.ChatView
import app.display.Dimens
import app.display.Spacing
import common.isHapticsEnabled
import common.rememberFileBytes
import app.display.showSnackbar
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import modules.common.features.social.qa.models.QuestionDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import paywall.PaywallScreen
import platform.ProductEntitlement
import app.main.ReviewPrompt
import app.main.AudioPlayer as SoundPlayer
import app.main.AnalyticsEvent as TrackingEvent
import app.main.trackEvent
import platform.requireEntitlement as withEntitlement
import app.prefs.PrefKeys
import modules.common.features.preferences.PrefVM as PreferencesViewModel
import app.qa.AssessmentViewModel
import qa.MessagesViewModel
import question.MessageBanner
import question.QuestionCard
import utils.boolOrDefault
import utils.intOrDefault
import components.statelessSurface as AsyncContent
import components.BodyText
import widgets.CountdownTimer
import widgets.SegmentedProgressBar

/**
 * The questionnaire loads through AsyncContent, which gets a start callback stamped with the
 * current epoch milliseconds; the content lambda receives the loaded questionnaire.
 */
@Composable
fun AssessmentView(
    entitlements: List<ProductEntitlement>,
    questionnaireId: Long?,
    title: String?,
    paddingValues: PaddingValues,
    isLoggedIn: Boolean,
    authentication: AuthViewModel,
    snackbar: Pair<SnackbarHostState, CoroutineScope>,
    assessmentVM: AssessmentViewModel,
    showResults: Boolean,
    questionnaireCompletedActionView: @Composable (Long) -> Unit
) {
    // Audio assets
    val shine = rememberFileBytes("files/shine.mp3")
    val error = rememberFileBytes("files/error.mp3")
    val pop = rememberFileBytes("files/pop.mp3")
    // Two players are kept so the quiet per-message pop and the louder correct/wrong clip each
    // have their own player.
    val audioPlayer = remember { SoundPlayer() }
    audioPlayer.create()
    val audioPlayerPop = remember { SoundPlayer() }
    audioPlayerPop.create()

    // An anonymous KoinComponent gives this plain composable function access to inject().
    val prefVM = object : KoinComponent {
        val viewModel: PreferencesViewModel by inject()
    }.viewModel

    val messagesVM = object : KoinComponent {
        val viewModel: MessagesViewModel by inject()
    }.viewModel

    val navigator = LocalNavigator.currentOrThrow

    // Assessment state
    var soundEnabled by remember { mutableStateOf(false) }
    // soundEnabled starts false, so nothing plays until the preference is read; a missing value is
    // treated as true.
    LaunchedEffect(Unit) {
        soundEnabled = boolOrDefault(prefVM.read(PrefKeys.soundEnabled), true)
    }

    // Load assessment
    AsyncContent(
        { assessmentVM.start(questionnaireId, title, Clock.System.now().toEpochMilliseconds()) },
        assessmentVM.questionnaire.collectAsState().value
    ) { questionnaire ->
        val chatState = assessmentVM.chatItems.collectAsState().value
        val stats = assessmentVM.stats.collectAsState().value
        val listState = rememberLazyListState()
        val haptics = LocalHapticFeedback.current
        // Scroll to the newest chat entry whenever the chat updates
        LaunchedEffect(chatState.updateKey) {
            haptics.performHapticFeedback(HapticFeedbackType.KeyboardTap)
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
        }
        // A new current question scrolls the list too, even when the chat items have not changed.
        LaunchedEffect(assessmentVM.currentQuestion.collectAsState().value) {
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
        }
        val messages = chatState.items
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Column {
                // Keyed on the message count, so the pop plays once per size change, for example 3
                // to 4 messages. It also fires on first entry whenever the list already holds
                // messages.
                LaunchedEffect(messages.size) {
                    if (soundEnabled && pop != null && messages.isNotEmpty()) {
                        audioPlayerPop.play(pop, 0.05F)
                    }
                }

                // Chat/message view
                ChatView(Modifier.padding(horizontal = Dimens.horizontalPadding), messages, listState) {
                    // The question area is one extra item after the messages, so it scrolls along
                    // with the chat.
                    item {
                        Spacer(Modifier.height(Spacing.medium))
                        when (val current = assessmentVM.currentQuestion.collectAsState().value) {
                            is None -> Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // With no current question and the assessment not completed, this
                                // row stays empty.
                                if (assessmentVM.isCompleted) {
                                    questionnaireCompletedActionView(questionnaire.id)
                                    MaybeShowReview(prefVM)
                                }
                            }
                            is Some -> {
                                val question = current.value

                                // Plays the shine clip for a correct answer and the error clip for
                                // a wrong one, at volume 0.1. Both clips must have loaded, even
                                // though only one is used.
                                suspend fun playResult(correct: Boolean) = coroutineScope {
                                    launch {
                                        if (soundEnabled && shine != null && error != null) {
                                            audioPlayer.play(if (correct) shine else error, 0.1F)
                                        }
                                    }
                                }

                                // Guests answer through answerAnonymously, and a null result plays
                                // no sound. The early return means only authenticated submits send
                                // the SUBMIT (quiz) or VOTE event.
                                fun submit(selectedOptions: Set<String>, question: QuestionDetail) {
                                    if (!authentication.isAuthenticated()) {
                                        assessmentVM.answerAnonymously(selectedOptions) { correct: Boolean? ->
                                            if (correct != null) {
                                                playResult(correct)
                                            }
                                        }
                                        return
                                    }
                                    assessmentVM.submitAnswer(question.id, selectedOptions) { correct: Boolean ->
                                        playResult(correct)
                                    }
                                    trackEvent(TrackingEvent(if (question.isQuiz) "SUBMIT" else "VOTE"))
                                }

                                QuestionCard(
                                    Modifier
                                        .fillMaxWidth()
                                        .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                                        .padding(16.dp),
                                    question,
                                    questionnaire.duration,
                                    prefVM.isHapticsEnabled(),
                                    isLoggedIn = isLoggedIn,
                                    onNext = { assessmentVM.moveToNext(false) },
                                    onSkip = {
                                        assessmentVM.moveToNext(true)
                                        trackEvent(TrackingEvent("Skip"))
                                    },
                                    onReveal = {
                                        assessmentVM.reveal()
                                        trackEvent(TrackingEvent("Reveal"))
                                    },
                                    onSubmit = { selectedOptions ->
                                        if (selectedOptions.isEmpty()) {
                                            // An empty selection only shows a snackbar and sends
                                            // nothing to the view model.
                                            snackbar.showSnackbar("You must choose an option.")
                                        } else if (stats.answeredCount >= questionnaire.questions.size / 2) {
                                            // This branch runs when answeredCount is at least half
                                            // the question count, using integer division. With 7
                                            // questions the limit is 7 / 2 = 3, so the fourth
                                            // submit onward is gated. A signed-out user passes a
                                            // null id.
                                            val userId = authentication.user.fold({ null }, { it.id })
                                            // The first lambda submits the answer and the trailing
                                            // one pushes PaywallScreen; requireEntitlement chooses
                                            // which to run from the entitlements and the user id.
                                            withEntitlement(entitlements, userId, { submit(selectedOptions, question) }) {
                                                navigator.push(PaywallScreen)
                                            }
                                        } else {
                                            // Below the half-way limit, answers are submitted
                                            // without any entitlement check.
                                            submit(selectedOptions, question)
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // Answer items are keyed from 1 for the progress bar, so [a, b] becomes {1: a, 2: b}.
            val progress = assessmentVM.answerItems.collectAsState().value.items
                .withIndex()
                .associate { (it.index + 1) to it.value }
            // The bar has one segment per question, and progress fills only the keys present.
            SegmentedProgressBar(
                Modifier.align(Alignment.TopCenter),
                questionnaire.questions.size,
                progress,
                showResults = showResults
            )

            // Hint for guests during the first seconds
            CountdownTimer(5.seconds) { remaining ->
                if (remaining > 0L && !authentication.isAuthenticated()) {
                    // The guest hint shows only while the 5-second countdown still has time left
                    // and the user is not authenticated.
                    BodyText(
                        Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.tertiaryContainer)
                            .padding(8.dp),
                        "Your progress won't be recorded. Login to track your progress.",
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The banner shows the messages view model's current message for this questionnaire,
            // over the top of the content.
            MessageBanner(
                Modifier.align(Alignment.TopCenter),
                messagesVM,
                questionnaire.id,
                messagesVM.message.collectAsState().value
            )
        }
    }
}

/**
 * Counts visits to the completed state and opens the review prompt when the new count is 2, 20 or
 * 100. The count is read once with first() from the observed preference, with 0 as the default,
 * then increased by one and written back after the milestone check. For example, a stored 19
 * becomes 20, the prompt shows and 20 is saved. Each entry into composition counts as one visit.
 */
@Composable
fun MaybeShowReview(prefVM: PreferencesViewModel) {
    val openReviewDrawer = remember { ReviewPrompt() }
    openReviewDrawer.Setup()
    val milestones = setOf(2, 20, 100)

    LaunchedEffect(Unit) {
        val reviewVisitsKey = PrefKeys.reviewVisits
        val counts = intOrDefault(prefVM.observe(reviewVisitsKey, 0).first(), 0) + 1
        if (counts in milestones) {
            openReviewDrawer.show()
        }
        prefVM.put(reviewVisitsKey, counts)
    }
}
