/*
 * Shows a timed lesson. It loads a questionnaire for the given duration and the device language,
 * splits the post into Markdown segments, and plays them one after another, with a quiz card after
 * each segment that the view model pairs with a question. Content first reads theme preferences to
 * build AppTheme, then statelessSurface shows a spinner until the view model's result arrives.
 * Submitting an answer stores the selection in local state, which opens a result dialog, and
 * dismissing the dialog clears that state. Sound effects play only while the voice preference is
 * on.
 */
package app.draleto

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.display.VerticalSpacer
import app.display.debug
import app.display.toHexString
import app.main.AudioPlayer
import app.main.setSystemBarColorsFromBackground
import app.qa.AssessmentVM
import app.home.MainScreen as HomeScreen
import app.screen.AppScreen
import theme.AppTheme
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.toOption
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.datetime.Clock
import modules.common.features.social.qa.models.QuestionDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.PrefKeys
import prefs.PrefsRepository
import fentatix.QuestionView
import fentatix.basicQuestionResultView
import resources.Res
import settings.ThemeMode
import ui.dialogs.MarkdownText
import ui.dialogs.SequentialViewItem
import ui.dialogs.SequentialDisplayView
import ui.dialogs.showCustomDialog
import components.statelessSurface
import common.parseMarkdown
import common.toBlocks
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * durationMillis is passed to loadQuestionnaire when the surface loads, and onPractice runs when
 * the Practice button under the sequence is pressed.
 */
class LearningScreen(
    val durationMillis: Long,
    val onPractice: () -> Unit
) : AppScreen {

    @Composable
    override fun Content() {
        // Each anonymous KoinComponent resolves its dependency lazily through inject(), on the
        // first read of instance, which happens right here. Both objects are built again on every
        // recomposition.
        val prefsRepository = object : KoinComponent {
            val instance: PrefsRepository by inject()
        }.instance
        val viewModel = object : KoinComponent {
            val instance: AssessmentVM by inject()
        }.instance

        // The player itself is remembered across recompositions, but create() on the next line
        // runs on every recomposition.
        val audioPlayer = remember { AudioPlayer() }
        audioPlayer.create()
        // These are remembered state, so they keep their values across recompositions once the
        // effect below fills them; until the reads finish, any sound call skips
        // silently through the null checks.
        var clickSound by remember { mutableStateOf<ByteArray?>(null) }
        var swooshSound by remember { mutableStateOf<ByteArray?>(null) }
        var shineSound by remember { mutableStateOf<ByteArray?>(null) }
        var errorSound by remember { mutableStateOf<ByteArray?>(null) }
        var isVoiceEnabled by remember { mutableStateOf(false) }
        // The four reads run in order before collect starts. collect never returns while the flow
        // stays open, so nothing should be placed after it in this block.
        LaunchedEffect(Unit) {
            clickSound = Res.readBytes("files/mouse-click.mp3")
            swooshSound = Res.readBytes("files/swoosh.mp3")
            shineSound = Res.readBytes("files/shine.mp3")
            errorSound = Res.readBytes("files/error.mp3")
            prefsRepository.observeValue(PrefKeys.voiceEnabled).collect {
                // A missing voice preference counts as enabled, so sounds play until the user
                // turns them off.
                isVoiceEnabled = it.getOrNull() ?: true
            }
        }
        // Both preferences are read on each recomposition, and each comes back as an Option. None
        // means the key was never stored.
        var (theme, hcontrast) = prefsRepository.get(PrefKeys.themeMode, PrefKeys.highContrast)
        // ThemeMode.valueOf throws IllegalArgumentException if the stored string is not the exact
        // name of a ThemeMode constant.
        val themeMode = when (theme) {
            is None -> ThemeMode.DEFAULT
            is Some -> ThemeMode.valueOf(theme.value)
        }

        // Only DEFAULT follows the system setting. LIGHT and DARK override it.
        val darkTheme =
            when (themeMode) {
                ThemeMode.DEFAULT -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
        val highContrast =
            when (hcontrast) {
                is None -> false
                is Some -> hcontrast.value
            }

        AppTheme(
            darkTheme, highContrast,
        ) {
            val background = MaterialTheme.colorScheme.background
            val textColor = MaterialTheme.colorScheme.onBackground
            // The system bars are recolored from the theme background on every recomposition, so
            // they follow a theme switch.
            setSystemBarColorsFromBackground(toHexString(background))
            val navigator = LocalNavigator.currentOrThrow
            // The current result is handed to statelessSurface as cacheState. That surface decides
            // whether to call onLoad, show the spinner or render the questionnaire.
            val result = viewModel.result.collectAsState().value
            statelessSurface(
                onLoad = {
                    viewModel.loadQuestionnaire(durationMillis, language = Locale.current.language)
                },
                cacheState = result,
                loading = { CircularProgressIndicator() },
                content = { questionnaire ->
                    val segmentList = remember { questionnaire.post.content.parseMarkdown().toBlocks() }
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this pairs the questions with the parsed segments once
                        // per entry into this content. The result arrives through
                        // viewModel.segments, which is read just below.
                        viewModel.assignQuestions(questionnaire.questions, segmentList)
                    }
                    val start = Clock.System.now()
                    val segments = viewModel.segments.collectAsState().value
                    debug(msg = "${(Clock.System.now() - start).inWholeMilliseconds}")
                    if (segments.isNotEmpty()) {
                        // Nothing is drawn until assignQuestions has filled the segments map.
                        // Until then only an empty surface shows.
                        Box(modifier = Modifier.fillMaxSize()) {
                            // A Some here holds the chosen option ids with their question, and it
                            // drives the result dialog further down.
                            var selectedResult by remember {
                                mutableStateOf<Option<Pair<Set<Long>, QuestionDetail>>>(none())
                            }
                            // Each segment stays 70 ms per character, followed by its question when it has one
                            val items = segments.keys.flatMap { segment ->
                                val intro = SequentialViewItem(
                                    {
                                        // Code blocks keep MarkdownText's default style. Prose
                                        // gets bodyLarge.
                                        if (segment.isCodeBlock) {
                                            MarkdownText(Modifier.wrapContentSize(), segment)
                                        } else {
                                            MarkdownText(
                                                Modifier.wrapContentSize(),
                                                segment,
                                                style = MaterialTheme.typography.bodyLarge
                                            )
                                        }
                                    },
                                    (segment.content.length * 70L).milliseconds
                                )
                                // A segment with no question maps to null, which toOption turns
                                // into None. fold then yields [intro] for None and [intro, quiz]
                                // for Some. Example: three segments where only the second has a
                                // question give four items, and a 100-character segment stays 7000
                                // ms.
                                segments[segment].toOption()
                                    .map { question ->
                                        val title = QuizPrompts.prompts.random()
                                        mutableListOf(
                                            SequentialViewItem(
                                                {
                                                    MarkdownText(text = "## $title", style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
                                                    VerticalSpacer()
                                                    // onSubmit keeps only option ids, as a set, so the
                                                    // order and any duplicates of the selection are
                                                    // dropped.
                                                    QuestionView(
                                                        question = question,
                                                        showSubmit = true,
                                                        onSubmit = { selected ->
                                                            selectedResult =
                                                                Pair(selected.map { it.id }.toSet(), question).toOption()
                                                        }
                                                    )
                                                },
                                                5.seconds
                                            )
                                        )
                                    }
                                    .fold({ listOf(intro) }, { listOf(intro) + it })
                            }
                            // The header, background, accent and text colors all come from the
                            // current theme. Each navigation callback either plays a quiet sound
                            // or stops the player.
                            SequentialDisplayView(
                                items = items,
                                backgroundColor = background,
                                accentColor = background,
                                contentColor = textColor,
                                onClose = {
                                    navigator.popUntil {
                                        audioPlayer.stop()
                                        it is HomeScreen
                                    }
                                },
                                onNext = {
                                    if (isVoiceEnabled) {
                                        // 0.05f keeps the click faint. The null check skips the
                                        // sound if the file has not been read yet.
                                        clickSound?.let { audioPlayer.play(it, 0.05f) }
                                    }
                                },
                                onToggle = { audioPlayer.stop() },
                                onBack = { audioPlayer.stop() },
                                onSkip = {
                                    if (isVoiceEnabled) {
                                        swooshSound?.let { audioPlayer.play(it, 0.05f) }
                                    }
                                },
                                header = {
                                    val colors = IconButtonDefaults.iconButtonColors(
                                        containerColor = Color.Black.copy(alpha = 0.3f),
                                        contentColor = Color.White
                                    )
                                    IconButton(
                                        onClick = {
                                            prefsRepository.putValue(PrefKeys.voiceEnabled, !isVoiceEnabled)
                                            if (isVoiceEnabled) {
                                                // Turning voice off also cuts any sound that is
                                                // already playing. Turning it on starts nothing by
                                                // itself.
                                                isVoiceEnabled = false
                                                audioPlayer.stop()
                                            } else {
                                                isVoiceEnabled = true
                                            }
                                        },
                                        colors = colors
                                    ) {
                                        Icon(
                                            if (isVoiceEnabled) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                                            "Skip",
                                            Modifier.size(24.dp),
                                            Color.White
                                        )
                                    }
                                },
                                extraContent = {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The Practice button is shown under the sequence and is
                                        // not tied to any particular segment.
                                        Button(onClick = onPractice) {
                                            Text("Practice")
                                        }
                                    }
                                }
                            )
                            // Copying the delegated state into a val gives one stable value for
                            // both the check and the destructuring.
                            val current = selectedResult
                            if (current.isSome()) {
                                val (selectedIds, question) = (current as Some).value
                                showCustomDialog(
                                    Modifier.fillMaxWidth(),
                                    "Result",
                                    dismissOnBackPress = true,
                                    dismissOnClickOutside = true,
                                    onDismissRequest = { selectedResult = none() },
                                    content = {
                                        val isCorrect = question.correctOptionIds == selectedIds
                                        if (isVoiceEnabled) {
                                            // Both sounds must be loaded before either can play.
                                            // The call uses the player's default volume, not the
                                            // 0.05f used for navigation.
                                            if (shineSound != null && errorSound != null) {
                                                audioPlayer.play(if (isCorrect) shineSound!! else errorSound!!)
                                            }
                                        }
                                        basicQuestionResultView(Modifier.fillMaxSize(), question, selectedIds, true)
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
