/*
 * Runs a quiz card screen: it loads a questionnaire through the view model, shows the current
 * question with selectable options, checks the chosen answer and then shows the graded result. The
 * view model's questionnaire, currentQuestion, progress and answers flows drive what is drawn,
 * while the local selected and result states track the answer in progress. A check moves the
 * screen from QuestionCard to ResultCard, the next button asks the view model for the following
 * question, and a question-keyed effect clears the local state so the cycle starts again. When no
 * question is left, a completion view is shown and a caller-supplied slot receives the
 * questionnaire id.
 */
package modules.common.features.social.qa.assessment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import theme.GreenColor
import app.display.VerticalSpacer
import common.parseMarkdown
import common.toBlocks
import components.statelessSurface as LoadableView
import ui.dialogs.MarkdownText as MarkdownSegmentView
import widgets.SegmentedProgressBar as QuizProgressBar
import ui.dialogs.ImageLoader as RemoteImage
import ui.dialogs.SubtitleX as SubtitleText
import components.TitleText
import design.CardSurface
import design.OptionSurface
import effects.animatedBorder
import animations.glowColorList
import extensions.orDefault
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.main.AudioPlayer
import platform.requireEntitlement
import resources.Res
import paywall.PaywallScreen
import app.prefs.PrefKeys as SettingKeys
import modules.common.features.preferences.PrefVM as SettingsStore
import state.Loadable
import state.Loaded
import state.NotLoaded
import results.Result as Outcome
import state.loaded
import state.notLoaded
import app.qa.AssessmentViewModel as AssessmentCardViewModel

/**
 * Takes the entitlement list, which is handed to requireEntitlement, and the authentication state,
 * which decides between server and local checking and supplies the user id. The
 * questionnaireCompletedActionView slot is composed only once currentQuestion is no longer loaded.
 */
@Composable
fun AssessmentCardView(
    entitlements: List<String>,
    modifier: Modifier = Modifier,
    questionnaireId: Long,
    authentication: Authentication,
    assessmentCardVM: AssessmentCardViewModel,
    isDarkTheme: Boolean,
    questionnaireCompletedActionView: @Composable (Long) -> Unit,
) {
    // Used only for the tap feedback on the skip and next buttons.
    val haptic = LocalHapticFeedback.current

    // Sound data, loaded from the bundled files
    var shineSound: ByteArray? = remember { null }
    // These locals are filled in by the coroutine below and stay null until it has read the files,
    // so each ?.let that plays one of them does nothing before then.
    var errorSound: ByteArray? = remember { null }
    var popSound: ByteArray? = remember { null }
    // remember keeps one AudioPlayer instance across recompositions, while create() on the next
    // line runs on every composition of this function.
    val player = remember { AudioPlayer() }
    player.create()
    // Second player instance, created the same way as the first.
    val secondaryPlayer = remember { AudioPlayer() }
    secondaryPlayer.create()

    // The launch is started directly from the composable body, so it runs on each composition and
    // reads all three bundled files in turn.
    val scope = rememberCoroutineScope()
    scope.launch {
        shineSound = Res.readBytes("files/shine.mp3")
        errorSound = Res.readBytes("files/error.mp3")
        popSound = Res.readBytes("files/pop.mp3")
    }
    // An anonymous KoinComponent is used only to reach inject() for the settings store, whose
    // settings property is then read out.
    val settings = object : KoinComponent {
        val settings: SettingsStore by inject()
    }.settings
    val navigator = LocalNavigator.currentOrThrow
    // Starts false so nothing plays before the preference is read; a missing preference yields
    // null, which orDefault turns into true, so sound is on unless it was stored as false.
    var soundEnabled by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        soundEnabled = settings.getBooleanOrNull(SettingKeys.soundEnabled).orDefault(true)
    }

    // Plays the sound for a right or a wrong answer
    suspend fun playResultSound(correct: Boolean) = coroutineScope {
        // coroutineScope does not return until this launched child finishes, so a caller of
        // playResultSound waits for the play call to complete.
        launch {
            if (soundEnabled) {
                (if (correct) shineSound else errorSound)?.let { player.play(it) }
            }
        }
    }

    // Passes a loader that calls load with the questionnaire id and the current time in epoch
    // milliseconds, plus the collected questionnaire state; the trailing lambda receives the
    // loaded questionnaire.
    LoadableView(
        { assessmentCardVM.load(questionnaireId, Clock.System.now().toEpochMilliseconds()) },
        assessmentCardVM.questionnaire.collectAsState().value,
    ) { questionnaire ->
        Box(Modifier.fillMaxSize().then(modifier)) {
            // progress.remaining is compared with half the question count to decide whether
            // answering needs an entitlement.
            val progress by assessmentCardVM.progress.collectAsState()
            val currentQuestion by assessmentCardVM.currentQuestion.collectAsState()
            // Copying the delegated value into a plain local gives both branches below, isSome and
            // isNone, the same value within one composition.
            val questionState = currentQuestion
            if (questionState.isSome()) {
                // The cast relies on isSome() being true only for Loaded.
                val question = (questionState as Loaded<QuestionDetail>).value
                // Neither state is keyed on the question; the effect keyed on question clears both
                // whenever a new question arrives.
                var selected by remember { mutableStateOf(emptySet<PollOption>()) }
                var result by remember { mutableStateOf<Loadable<Boolean>>(notLoaded()) }
                // Runs on first composition and again whenever the selected set changes by
                // equality, playing the pop sound for each selection change.
                LaunchedEffect(selected) {
                    popSound?.let { player.play(it) }
                }
                LaunchedEffect(question) {
                    selected = emptySet()
                    result = notLoaded()
                }

                // Signed-in users are checked by the server, others locally
                fun submit() {
                    // Authenticated users go through submitAnswer, whose callback always stores a
                    // loaded result; the return stops the local check from also running.
                    if (authentication.isAuthenticated) {
                        assessmentCardVM.submitAnswer(question.id, selected) { answer ->
                            result = loaded(answer.isCorrect)
                            playResultSound(answer.isCorrect)
                        }
                        return
                    }
                    // The local check hands back a Loadable, so result can stay or become
                    // NotLoaded; the result sound plays only when the answer is Loaded.
                    assessmentCardVM.checkAnswer(question, selected) { answer ->
                        result = answer
                        if (answer.isSome()) {
                            playResultSound((answer as Loaded<Boolean>).value)
                        }
                    }
                }

                // While result is NotLoaded the selectable QuestionCard is shown; once Loaded it
                // is replaced by the read-only ResultCard with the same selection.
                when (result) {
                    is NotLoaded -> QuestionCard(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        question = question,
                        selected = { selected = it },
                    )
                    is Loaded -> ResultCard(
                        Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        question,
                        selected,
                    )
                }

                // Keys the results by 1-based position for the progress bar, so results [true,
                // false] become {1=true, 2=false}.
                val answers = assessmentCardVM.answers.collectAsState().value.results
                    .withIndex()
                    .associate { it.index + 1 to it.value }
                // Segment count comes from the total number of questions, not from the number
                // answered so far.
                QuizProgressBar(
                    Modifier.align(Alignment.TopCenter),
                    questionnaire.questions.size,
                    answers,
                    isDarkTheme = isDarkTheme,
                )
                Column(
                    Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The check button appears only after at least one option is chosen and before
                    // a result exists, so it disappears once the answer is graded.
                    if (selected.isNotEmpty() && result.isNone()) {
                        val shape = RoundedCornerShape(50)
                        // remember has no key here, so the glow colours are computed when the
                        // button first enters composition and kept while it stays there.
                        val glow = remember { glowColorList(isDarkTheme) }
                        Button(
                            onClick = {
                                // Once no more than half of the questions remain, answering needs an entitlement
                                if (progress.remaining <= questionnaire.questions.size / 2) {
                                    // A failed user lookup gives a null id, which is still passed
                                    // on to the entitlement check.
                                    val userId = when (val user = authentication.user) {
                                        is Outcome.Success -> user.value.id
                                        is Outcome.Failure -> null
                                    }
                                    // The gate uses integer division: with 10 questions it applies
                                    // once 5 or fewer remain, with 7 once 3 or fewer remain. The
                                    // first lambda submits the answer; the second pops the current
                                    // screen and pushes the paywall in its place.
                                    requireEntitlement(
                                        entitlements,
                                        userId,
                                        { submit() },
                                        { _ ->
                                            navigator.pop()
                                            navigator.push(PaywallScreen)
                                        },
                                    )
                                } else {
                                    // Earlier questions are submitted with no entitlement check.
                                    submit()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .padding(horizontal = 20.dp)
                                .animatedBorder(
                                    borderWidth = 5.dp,
                                    glowRadius = 70.dp,
                                    duration = 1.seconds,
                                    animate = true,
                                    shape = shape,
                                    glow = true,
                                    colors = glow,
                                ),
                        ) {
                            Icon(Icons.Filled.Check, contentDescription = null)
                        }
                    }
                    // The bar below holds the skip and next buttons side by side, each given an
                    // equal weight.
                    VerticalSpacer(2)
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .background(MaterialTheme.colorScheme.surface),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Skip calls skip(false) on the view model directly, whether or not an
                        // answer was chosen or checked.
                        Button(
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
                                assessmentCardVM.skip(false)
                            },
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            shape = RectangleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                contentColor = MaterialTheme.colorScheme.onSurface,
                            ),
                        ) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                        // The arrow stays gray until the answer has a loaded result.
                        val nextContentColor = when (result) {
                            is NotLoaded -> Color.Gray
                            is Loaded -> MaterialTheme.colorScheme.onPrimary
                        }
                        // Enabled only once result is loaded, so the user has to check an answer
                        // before moving on; a new currentQuestion then triggers the reset effect
                        // above.
                        Button(
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
                                assessmentCardVM.next()
                            },
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            enabled = result.isSome(),
                            shape = RectangleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = when (result) {
                                    is NotLoaded -> Color.Transparent
                                    is Loaded -> MaterialTheme.colorScheme.primary
                                },
                                contentColor = MaterialTheme.colorScheme.onSurface,
                            ),
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowForward,
                                contentDescription = null,
                                tint = nextContentColor,
                            )
                        }
                    }
                }
            }
            // Reached when currentQuestion is not loaded, so a completion badge is shown in place
            // of the question UI.
            if (questionState.isNone()) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            Icons.Outlined.CheckCircle,
                            contentDescription = "Completed",
                            modifier = Modifier.size(200.dp),
                            tint = GreenColor,
                        )
                        TitleText(text = "Completed")
                    }
                    Box {
                        // The caller decides what to render here, given the id of the loaded
                        // questionnaire.
                        questionnaireCompletedActionView(questionnaire.id)
                    }
                }
            }
        }
    }
}

/**
 * Draws one pill-shaped row per option and leaves selection state, colours and tap handling to the
 * caller; the given modifier is applied to every row, not to the group as a whole.
 */
@Composable
internal fun OptionGroup(
    modifier: Modifier = Modifier,
    options: List<PollOption>,
    readOnly: Boolean = false,
    selected: (PollOption) -> Boolean,
    bgColor: @Composable (PollOption) -> Color,
    iconBgColor: @Composable (PollOption) -> Color,
    onSelected: (PollOption) -> Unit,
) {
    // Each option is wrapped in its own OptionSurface and followed by a spacer, including the last
    // one.
    options.forEach { option ->
        OptionSurface {
            val padding = 16
            // clip comes before clickable and background, so both the touch ripple and the fill
            // follow the rounded shape, and the padding is inside the tappable area; readOnly
            // leaves out clickable entirely.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .then(if (readOnly) Modifier else Modifier.clickable { onSelected(option) })
                    .background(bgColor(option))
                    .padding(padding.dp),
                horizontalArrangement = Arrangement.spacedBy(padding.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selected options get a filled icon tinted by iconBgColor; unselected ones use
                // the outlined icon with its default tint.
                if (selected(option)) {
                    Icon(
                        Icons.Filled.CheckCircle,
                        contentDescription = option.text,
                        tint = iconBgColor(option),
                    )
                } else {
                    Icon(Icons.Outlined.Circle, contentDescription = option.text)
                }
                Text(option.text, style = MaterialTheme.typography.bodyLarge)
            }
        }
        VerticalSpacer()
    }
}

/**
 * Keeps the selection as a list local to this card and reports it to the parent as a set after
 * every tap.
 */
@Composable
fun QuestionCard(modifier: Modifier = Modifier, question: QuestionDetail, selected: (Set<PollOption>) -> Unit) {
    Box(modifier) {
        // Keyed on question, so a new question starts with an empty selection even though this
        // composable stays in place.
        var selectedOptions by remember(question) { mutableStateOf(emptyList<PollOption>()) }

        // Matches by id, so a different PollOption instance with the same id still counts as
        // selected.
        fun isSelected(option: PollOption): Boolean = selectedOptions.any { it.id == option.id }

        val scrollState = rememberScrollState()
        CardSurface {
            Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                QuestionHeader(Modifier.padding(16.dp), question)
                VerticalSpacer(2)
                OptionGroup(
                    options = question.options,
                    selected = { isSelected(it) },
                    bgColor = { option ->
                        if (isSelected(option)) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant
                        }
                    },
                    iconBgColor = { MaterialTheme.colorScheme.primary },
                    onSelected = { option ->
                        selectedOptions = if (!question.isMultipleChoice) {
                            // Single choice replaces the selection; multiple choice toggles. For
                            // example, with A selected, tapping B gives [B] for single choice and
                            // [A, B] for multiple choice, and tapping A again afterwards leaves
                            // [B].
                            listOf(option)
                        } else if (isSelected(option)) {
                            selectedOptions.filter { it.id != option.id }
                        } else {
                            selectedOptions + option
                        }
                        selected(selectedOptions.toSet())
                    },
                )
                VerticalSpacer(16)
            }
        }
    }
}

/**
 * Stacks an optional image, the title, the question type and, for multiple-choice questions, a
 * bordered badge.
 */
@Composable
internal fun QuestionHeader(modifier: Modifier = Modifier, question: QuestionDetail) {
    Column(modifier) {
        VerticalSpacer(3)
        // The image is skipped when imageUrl is null and is capped at 200dp tall.
        question.imageUrl?.let { imageUrl ->
            RemoteImage(
                url = imageUrl,
                modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
        VerticalSpacer()
        Column {
            TitleText(text = question.title)
            VerticalSpacer()
            SubtitleText(text = question.type)
            // The badge and its spacers appear only for multiple-choice questions.
            if (question.isMultipleChoice) {
                VerticalSpacer()
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .border(BorderStroke(1.dp, MaterialTheme.colorScheme.primary), RoundedCornerShape(50))
                        .padding(horizontal = 8.dp)
                ) {
                    Text("Multiple Choice")
                }
                VerticalSpacer()
            }
        }
    }
}

/**
 * Shows the same options read-only, colouring each row by whether it is a correct answer and
 * tinting the selected icons by whether the whole answer was right.
 */
@Composable
fun ResultCard(modifier: Modifier = Modifier, question: QuestionDetail, selected: Set<PollOption>) {
    Box(modifier) {
        val scrollState = rememberScrollState()
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            val horizontalPadding = 16
            QuestionHeader(Modifier.padding(horizontal = horizontalPadding.dp), question)
            VerticalSpacer(2)
            // onSelected is a no-op here, and readOnly is left false, so rows still receive taps
            // but nothing changes.
            OptionGroup(
                modifier = Modifier,
                options = question.options,
                selected = { opt -> selected.map { it.text }.contains(opt.text) },
                bgColor = { option ->
                    val isSelected = selected.any { it.id == option.id }
                    if (question.answers.contains(option.text)) {
                        // Every correct answer is shaded green, whether it was chosen or not.
                        GreenColor.copy(alpha = 0.5f)
                    } else if (isSelected) {
                        // A chosen option that is not a correct answer keeps the normal selected
                        // colour.
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant
                    }
                },
                iconBgColor = {
                    // Green only when exactly the correct answers were chosen
                    if (selected.size == question.answers.size &&
                        selected.map { it.text }.all { question.answers.contains(it) }
                    ) {
                        // The lambda ignores its option, so every selected icon shares one colour.
                        // For example, with answers {A, B} and only A chosen, the sizes 1 and 2
                        // differ and all selected icons are red.
                        GreenColor
                    } else {
                        Color.Red
                    }
                },
                onSelected = {},
            )
            VerticalSpacer(2)
            // When an explanation is present, it is parsed as markdown and each resulting block is
            // drawn with a spacer after it.
            question.explanation?.let { explanation ->
                Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)) {
                    explanation.parseMarkdown().toBlocks().forEach {
                        MarkdownSegmentView(segment = it)
                        VerticalSpacer()
                    }
                }
            }
            // Trailing space keeps the last content clear of the card's bottom edge.
            VerticalSpacer(16)
        }
    }
}
