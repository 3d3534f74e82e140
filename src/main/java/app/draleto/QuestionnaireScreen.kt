/*
 * Shows a paged, searchable grid of questionnaires filtered by a label, with a row of label chips
 * above it and a study-mode pill in the top banner. On first composition it loads the labels and
 * one page of questionnaires; after that, chip clicks, search submits and the paging buttons each
 * call loadQuestionnaires with the label id held in selectedLabelId. One piece of state,
 * modeDialog, serves two flows: the banner pill, and a card click made while no study mode is
 * stored. Clicking an unfinished card opens it in learning or practice mode. Clicking a finished
 * card goes through the auth guard to the completed screen.
 */
package app.draleto

import app.main.AnalyticsEvent
import app.main.EventType
import app.main.trackEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.display.AnalyticsTarget
import app.display.GridDimens
import app.display.ScreenDimens
import app.display.SpacerDimens
import resources.Res
import resources.questionnaires
import layouts.AppLayout
import app.mappers.toTag
import app.prefs.PrefKeys
import app.prefs.StudyMode
import results.Result.Success
import app.result.getOr
import app.result.getOrNull
import app.result.initialOutcome
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthGuard
import modules.common.features.labels.models.LabelBrief
import modules.labels.viewmodel.LabelVM
import modules.common.features.preferences.PrefVM
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import org.jetbrains.compose.resources.stringResource
import questionnaire.ui.QuestionnaireCard
import ui.buttons.AppButton
import ui.components.PagedContent
import ui.components.PillButton
import ui.dialogs.SearchView as SearchPagedContent
import ui.dialogs.TagItem as TagChip
import ui.dialogs.Tags as TagRow
import fentatix.AssessmentModeSelectDialog as AssessmentModeDialog
import app.draleto.LearningScreen as QuestionnaireIntroScreen
import modules.common.features.social.qa.models.QuestionnaireBrief

/**
 * labelId is the label selected at first and the one passed to detail screens; pageNumber is only
 * used for the first load; isNew asks the search field to request focus.
 */
class QuestionnaireScreen(
    private val title: String? = null,
    private val labelId: Long,
    private val pageNumber: Long = 0L,
    private val isNew: Boolean = false
) :
    Screen {

    /**
     * Every lambda below captures the view models and the remembered state declared here, so state
     * writes inside click handlers trigger recomposition of this whole tree.
     */
    @Composable
    override fun Content() {
        val vm = koinScreenModel<QuestionnaireVM>()
        val labelVM = koinScreenModel<LabelVM>()
        val authVM = koinScreenModel<AuthVM>()
        val prefVM = koinScreenModel<PrefVM>()
        // Falls back to the localized questionnaires string when no title was given; this value is
        // what the label view model loads on entry.
        val literal = title ?: stringResource(Res.string.questionnaires)
        // The first value says whether the mode dialog is visible; the second is the callback that
        // the dialog's selection runs. Closing always resets it to hidden with a no-op, so a stale
        // callback cannot fire later.
        var modeDialog by remember {
            mutableStateOf<Pair<Boolean, (Boolean) -> Unit>>(Pair(false) { _: Boolean -> })
        }
        // The stored study mode as a result object; it starts from initialOutcome() until the
        // preference flow emits. The banner, the dialog and card clicks all read it.
        val studyMode = prefVM.observe(PrefKeys.studyMode).collectAsState(initial = initialOutcome()).value

        // The banner shows the pill only when studyMode maps to a value, because getOrNull()
        // yields null for a non-success result and the let block is skipped.
        AppLayout(
            canGoBack = true,
            showTopBar = true,
            banner = {
                studyMode.map { it == StudyMode.LEARN.value }.getOrNull()?.let { learning ->
                    PillButton(
                        if (learning) "Learning Mode" else "Practice Mode",
                        ButtonDefaults.buttonColors(
                            containerColor = if (learning) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                            contentColor = if (learning) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onPrimary
                        ),
                        {
                            // The pill opens the dialog with a callback that saves the chosen mode
                            // via StudyMode.fromLearning and then hides the dialog; it does not
                            // navigate.
                            modeDialog = Pair(true) { selected: Boolean ->
                                prefVM.save(PrefKeys.studyMode, StudyMode.fromLearning(selected).value)
                                modeDialog = Pair(false) { _: Boolean -> }
                            }
                        }
                    )
                }
            }
        ) { _, paddingValues, _ ->
            val authGuard = rememberAuthGuard(authVM)
            // The label in use for later loads starts from the constructor value. It is
            // remembered, so chip clicks change it without resetting it on recomposition.
            var selectedLabelId by remember { mutableStateOf(labelId) }
            // This is a result object, not a label; the chip below reads it only after checking
            // isSuccess.
            val selectedLabel = labelVM.selectedLabel.collectAsState().value

            // Keyed on Unit, so it runs once when this content enters composition, not again when
            // selectedLabelId changes. The page size of 12 applies only to this first load; later
            // calls rely on the view model's defaults unless a size is passed.
            LaunchedEffect(Unit) {
                labelVM.load(literal)
                vm.loadQuestionnaires(labelId = labelId, page = pageNumber, pageSize = 12)
            }

            Column(modifier = Modifier.padding(paddingValues)) {
                // The labels page drives the chip row. Its two empty lambdas mean PagedContent is
                // given no extra behaviour for those slots here.
                val labelsPage = labelVM.labelsFlow.collectAsState().value
                PagedContent(labelsPage, {}, {}) { labels ->
                    Row(modifier = Modifier.padding(horizontal = ScreenDimens.padding, vertical = 0.dp)) {
                        // The cast on the next call is valid only because of this isSuccess check.
                        if (selectedLabel.isSuccess) {
                            // Shows the currently loaded label as a checked chip with its badge
                            // cleared. Clicking it reloads the same label and questionnaires in
                            // the same way as the row below, but sends no analytics event.
                            TagChip(
                                (selectedLabel as Success<LabelBrief>).value.toTag().copy(badgeText = null),
                                true,
                                rememberVectorPainter(Icons.Default.Check),
                                false,
                                FilterChipDefaults.filterChipColors(
                                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                                    labelColor = MaterialTheme.colorScheme.onPrimaryContainer
                                ),
                                onClick = {
                                    selectedLabelId = it.id
                                    labelVM.load(it.code)
                                    vm.loadQuestionnaires(labelId = it.id)
                                }
                            )
                        }
                        // The selected tag is looked up by selectedLabelId within the current
                        // labels page, so it is null when that label is not in the page. A click
                        // updates the selection, reloads the label by code and the questionnaires
                        // by id, and records a Tag event.
                        TagRow(
                            Modifier,
                            labels.content.map { it.toTag() },
                            labels.content.firstOrNull { it.id == selectedLabelId }?.toTag(),
                            onClick = {
                                selectedLabelId = it.id
                                labelVM.load(it.code)
                                vm.loadQuestionnaires(labelId = it.id)
                                trackEvent(
                                    AnalyticsEvent(
                                        it.name,
                                        type = EventType.Tag,
                                        params = mapOf("placement" to "Questionnaire Page")
                                    )
                                )
                            }
                        )
                    }
                }

                // Read here during composition because the click lambdas below cannot call
                // composable accessors; currentOrThrow throws if no navigator is provided.
                val navigator = LocalNavigator.currentOrThrow
                if (modeDialog.first) {
                    // Reads the stored mode directly for the dialog's initial choice; any
                    // non-success result becomes false, so the dialog then starts on practice.
                    val isLearning = prefVM.get(PrefKeys.studyMode).map { it == StudyMode.LEARN.value }.getOr(false)
                    // Dismissing only hides the dialog. A selection is forwarded to whichever
                    // callback the banner or a card click stored last.
                    AssessmentModeDialog({ modeDialog = Pair(false) { _: Boolean -> } }, isLearning) {
                        modeDialog.second(it)
                    }
                }

                // The grid state is created outside SearchPagedContent so the scroll-direction
                // tracker and the grid share the same instance.
                val gridState = rememberLazyStaggeredGridState()
                // The previous index and offset persist across emissions so each new position can
                // be compared with the last one.
                var previousIndex by remember { mutableStateOf(0) }
                var previousOffset by remember { mutableStateOf(0) }
                var isScrollingDown by remember { mutableStateOf(false) }
                // Tracks whether the grid is being scrolled down.
                LaunchedEffect(gridState) {
                    // Direction comes from the first visible item and its offset. For example,
                    // index 3 offset 40 then index 3 offset 55 compares offsets, so it counts as
                    // down. Index 4 then index 3 compares indices, so it counts as not down.
                    // distinctUntilChanged skips repeated pairs.
                    snapshotFlow { Pair(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset) }
                        .distinctUntilChanged()
                        .collectLatest { (index, offset) ->
                            isScrollingDown =
                                if (index == previousIndex) offset > previousOffset else index > previousIndex
                            // The stored values must be updated after the comparison, otherwise
                            // each emission would be compared with itself.
                            previousIndex = index
                            previousOffset = offset
                        }
                }

                val modifier = Modifier.padding(horizontal = ScreenDimens.padding, vertical = 0.dp)
                // The questionnaires page comes from the view model; every load call below updates
                // this flow.
                val questionnairesPage = vm.questionnaires.collectAsState().value
                // Search results are only shown while the grid is scrolled downward. A submitted
                // search passes the query, page and size along with the currently selected label.
                SearchPagedContent(
                    modifier = modifier,
                    state = questionnairesPage,
                    requestFocus = isNew,
                    showResults = isScrollingDown,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceContainer,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainer
                    ),
                    onDone = { query: String, page: Long, size: Int ->
                        vm.loadQuestionnaires(query = query, labelId = selectedLabelId, page = page, pageSize = size)
                    }
                ) { questionnairePage ->
                    val questionnaires by remember(questionnairePage) { mutableStateOf(questionnairePage.content as List<QuestionnaireBrief>) }
                    // The Box stacks the pagination row over the grid, aligned to the bottom
                    // centre.
                    Box {
                        // Adaptive(160.dp) fits as many columns of at least 160dp as the width
                        // allows, and the staggered layout lets cards have different heights.
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Adaptive(160.dp),
                            modifier = Modifier.fillMaxSize(),
                            state = gridState,
                            contentPadding = PaddingValues(top = 82.dp, bottom = GridDimens.bottomPadding),
                            verticalItemSpacing = GridDimens.itemSpacing,
                            horizontalArrangement = Arrangement.spacedBy(GridDimens.columnSpacing)
                        ) {
                            // Indexes into the list remembered for this page, so the list is
                            // rebuilt only when a new page object arrives.
                            items(questionnaires.size) { index ->
                                val brief = questionnaires[index]
                                // Cards without images get a fixed 240dp height; cards with images
                                // size to their content.
                                val cardModifier =
                                    if (brief.images.isEmpty()) Modifier.height(240.dp) else Modifier
                                // Only imageless cards get a subtitle. If a duration exists it is
                                // shown in whole minutes, otherwise the completion is shown as a
                                // whole percentage.
                                val subtitle = if (brief.images.isEmpty()) {
                                    // For example, 125000 ms gives 2 whole minutes, shown as "2m".
                                    // With no duration, a completion of 87.9 is truncated to
                                    // "87%".
                                    if (brief.durationMs != null) {
                                        "${brief.durationMs!!.toDuration(DurationUnit.MILLISECONDS).inWholeMinutes}m"
                                    } else {
                                        "${brief.completion.toInt()}%"
                                    }
                                } else {
                                    // Cards with images get no subtitle.
                                    null
                                }
                                // The click handler gets the clicked item, but completion, title
                                // and instructions are read from brief, the list entry this card
                                // was built from.
                                QuestionnaireCard(
                                    modifier = cardModifier,
                                    item = brief,
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.surfaceContainer,
                                        contentColor = MaterialTheme.colorScheme.onSurface
                                    ),
                                    subtitle = subtitle,
                                    onClick = { item ->
                                        fun openQuestionnaire(learning: Boolean) {
                                            // The intro screen is used only in learning mode when
                                            // the questionnaire has non-blank instructions. For
                                            // example, learning with null instructions goes
                                            // straight to the detail screen in learning mode.
                                            val screen = if (learning && !brief.instructions.isNullOrBlank()) {
                                                // When the intro finishes, it replaces itself with
                                                // the detail screen in practice mode (learningMode =
                                                // false), so going back returns to this list and not
                                                // to the intro.
                                                QuestionnaireIntroScreen(item.id) {
                                                    navigator.replace(
                                                        QuestionnaireDetailScreen(
                                                            questionnaireId = item.id,
                                                            labelId = labelId,
                                                            page = questionnairePage.number,
                                                            learningMode = false
                                                        )
                                                    )
                                                }
                                            } else {
                                                // The page number is passed on so the detail screen
                                                // receives the page the user came from.
                                                QuestionnaireDetailScreen(
                                                    questionnaireId = item.id,
                                                    labelId = labelId,
                                                    page = questionnairePage.number,
                                                    learningMode = learning
                                                )
                                            }
                                            // push keeps this list on the back stack under the
                                            // opened screen.
                                            navigator.push(screen)
                                        }

                                        if (!brief.completed) {
                                            // The Item event is recorded before the mode is
                                            // checked, so it is sent even when the dialog is shown
                                            // instead of navigating.
                                            trackEvent(AnalyticsEvent(brief.title, type = EventType.Item))
                                            // With a stored mode, the questionnaire opens at once
                                            // in that mode. If studyMode is neither success nor
                                            // failure, the click only records the event.
                                            if (studyMode.isSuccess) {
                                                openQuestionnaire(
                                                    (studyMode as Success<String>).value == StudyMode.LEARN.value
                                                )
                                            }
                                            // With no readable stored mode, the user is asked
                                            // first and the questionnaire opens only after a
                                            // choice is made.
                                            if (studyMode.isFailure) {
                                                // This callback replaces any earlier one in
                                                // modeDialog, so the choice applies to this card.
                                                modeDialog = Pair(true) { learning: Boolean ->
                                                    prefVM.save(
                                                        PrefKeys.studyMode,
                                                        StudyMode.fromLearning(learning).value
                                                    )
                                                    // The dialog is hidden before navigating, so it is
                                                    // not still visible when this screen is shown again.
                                                    modeDialog = Pair(false) { _: Boolean -> }
                                                    // The choice just made is passed straight in,
                                                    // without waiting for the saved preference to come
                                                    // back through studyMode.
                                                    openQuestionnaire(learning)
                                                }
                                            }
                                        } else {
                                            // Completed questionnaires go through the auth guard,
                                            // and the navigation and events happen only inside its
                                            // block.
                                            authGuard.requireAuth {
                                                trackEvent(
                                                    AnalyticsEvent(brief.title, type = EventType.Item),
                                                    AnalyticsTarget.Navigation.From
                                                )
                                                // Two events mark the navigation: the item as the
                                                // From side and the completed screen as the To side.
                                                trackEvent(
                                                    AnalyticsEvent("QuestionnaireCompletedScreen", type = EventType.Screen),
                                                    AnalyticsTarget.Navigation.To
                                                )
                                                // The submission id comes from the list entry, so
                                                // the completed screen can load that specific
                                                // submission.
                                                navigator.push(
                                                    QuestionnaireCompletedScreen(
                                                        submissionId = brief.submissionId,
                                                        questionnaireId = brief.id,
                                                        page = questionnairePage.number
                                                    )
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                        }

                        // The controls show when there is more than one page or at least 10 items.
                        // For example, 1 page with 12 items still shows them.
                        if (questionnairePage.totalPages > 1 || questionnairePage.totalElements >= 10L) {
                            Row(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Previous is hidden on the first page, so number - 1 never goes
                                // below zero here. These paging calls pass only the label and
                                // page.
                                if (!questionnairePage.first) {
                                    AppButton(
                                        Modifier.wrapContentSize(),
                                        "Previous",
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = MaterialTheme.colorScheme.secondary,
                                            contentColor = MaterialTheme.colorScheme.onSecondary
                                        ),
                                        onClick = {
                                            vm.loadQuestionnaires(
                                                labelId = selectedLabelId,
                                                page = questionnairePage.number - 1L
                                            )
                                            trackEvent(
                                                AnalyticsEvent(
                                                    "Questionnaire Previous Page",
                                                    type = EventType.Button,
                                                    params = mapOf("label_id" to selectedLabelId.toString())
                                                )
                                            )
                                        }
                                    )
                                }
                                // The spacer is always added, even when Previous is hidden, so the
                                // Next button keeps its offset.
                                Spacer(modifier = Modifier.width(SpacerDimens.spacing))
                                // On the last page the button wraps round to page 0 as "Start
                                // Over"; otherwise it loads number + 1.
                                AppButton(
                                    Modifier.wrapContentSize(),
                                    if (questionnairePage.last) "Start Over" else "Next Page",
                                    onClick = {
                                        vm.loadQuestionnaires(
                                            labelId = selectedLabelId,
                                            page = if (questionnairePage.last) 0L else questionnairePage.number + 1L
                                        )
                                        trackEvent(
                                            AnalyticsEvent(
                                                "Questionnaire Next Page",
                                                type = EventType.Button,
                                                params = mapOf("label_id" to selectedLabelId.toString())
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
