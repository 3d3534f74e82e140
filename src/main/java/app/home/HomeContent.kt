/*
 * Renders the home section of a lazy list: a notifications bar, a start button beside a reminder
 * button, a learning roadmap card and, when the exam feature is enabled, a challenge section.
 * Every collaborator comes in through the constructor. The composable collects their state flows
 * for display and turns clicks into calls on them. Navigation happens by emitting screen or
 * PageNavigation events on the roadmap editor. Local remembered flags drive the reminder dialog
 * and the start button's loading label, while panelVisible and showChallengeDialog are owned by
 * the caller and only read or passed on here.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthManager
import app.auth.Authentication
import buttons.LoadingButton
import challenge.ChallengeSection
import effects.animatedBorder
import animations.glowColorList
import resources.Res
import resources.exam_banner
import header.NotificationsBar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import modules.labels.viewmodel.LabelVM
import lessons.RoadmapCard
import modules.common.features.auth.models.OidcUser
import modules.common.features.notifications.models.NotificationBrief
import modules.common.features.social.qa.models.QuestionnaireBrief
import navigation.Navigator
import app.notifications2.NotificationViewModel
import org.jetbrains.compose.resources.painterResource
import app.main.PackageInfo
import platform.isExamFeatureEnabled
import app.qa.QaStatisticsViewModel
import app.qa.QuestionnaireViewModel
import results.Result as Outcome
import results.Result.Failure
import results.Result.Success
import app.draleto.AssessmentScreen
import screens.PageNavigation
import app.draleto.QuestionnaireCompletedScreen
import settings.PreferenceKeys
import ui.ViewStyle
import ui.dialogs.showCustomDialog
import utils.Node
import utils.NodeData
import app.display.VerticalSpacer
import app.display.showSnackbar
import prefs.PrefsRepository as Prefs
import roadmap.RoadmapEditor as Editor

/**
 * Holds the view models, preferences and navigation objects the home section needs. Each click
 * handler is a private method that takes its collaborators as parameters. getHomeContent wraps
 * each one in remember, keyed on those same values, so a lambda is rebuilt only when one of its
 * inputs changes rather than on every recomposition.
 */
internal class HomeContent(
    private val notificationViewModel: NotificationViewModel,
    private val authentication: Authentication,
    private val packageInfo: PackageInfo,
    private val labelVM: LabelVM,
    private val viewMode: String,
    private val labelKey: String,
    private val prefs: Prefs,
    private val snackbarHostState: SnackbarHostState,
    private val statisticsViewModel: QaStatisticsViewModel,
    private val authManager: AuthManager,
    private val roadmapEditor: Editor,
    private val questionnaireViewModel: QuestionnaireViewModel,
    private val challengeTitle: String,
    private val navigator: Navigator,
    private val panelVisible: MutableState<Boolean>,
    private val showChallengeDialog: MutableState<Boolean>
) {

    /**
     * Lets an instance be used directly as an item body, as in homeContent(scope), by forwarding
     * to getHomeContent.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        this.getHomeContent(scope)
    }

    @Composable
    fun getHomeContent(scope: LazyItemScope) {
        // Subscribes to the unread count flow, so the notifications bar recomposes whenever the
        // count changes.
        val unreadNotificationCount by notificationViewModel.unreadCount.collectAsState()

        // Keyed on the three values loadNotifications reads, so refreshing always uses the current
        // view model, sign-in state and package name.
        val onRefresh: () -> Unit = remember(notificationViewModel, authentication, packageInfo) {
            { loadNotifications(notificationViewModel, authentication, packageInfo) }
        }

        // A notification click turns its subscription on and then reloads the unread count from
        // the completion callback, so the badge updates only after the toggle finishes.
        val onNotification: (NotificationBrief) -> Unit = remember(notificationViewModel, authentication, packageInfo) {
            { notification ->
                onNotificationClick(notificationViewModel, authentication, packageInfo, notification)
            }
        }

        NotificationsBar(
            onRefresh = onRefresh,
            authentication = authentication,
            title = { NotificationsTitle() },
            state = unreadNotificationCount,
            onNotificationClick = onNotification
        )

        // state
        val reminders = remember { mutableStateOf(false) }

        // the reminder dialog is only offered to signed-in users
        val auth = authentication.result
        // The dialog is composed only when the flag is set and authentication holds a signed-in
        // user. On Failure nothing is shown, even if the flag is true.
        if (auth is Success) {
            val user = auth.value
            if (reminders.value) {
                val cardColors = CardDefaults.cardColors(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.colorScheme.onSurface
                )

                // Remembered inside the conditional block, so it leaves composition with the
                // dialog and starts as false each time the dialog is reopened.
                val reminderEnabled = remember { mutableStateOf(false) }

                // onDismiss is remembered without keys because it only captures the reminders
                // state, which stays the same object for the life of this composition.
                showCustomDialog(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = "Reminder",
                    subTitle = "Manage reminders for your lesson plan",
                    containerColor = cardColors,
                    onDismiss = remember { { dismissReminder(reminders) } },
                    customOption = true,
                    extraContent = {
                        ReminderToggle(reminderEnabled)
                    },
                    extraChip = {
                        reminderEditor(navigator, user, reminderEnabled)
                    }
                )
            }
        }

        VerticalSpacer()

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shared between the button label and onStartClick. It is set when the button is
            // clicked and cleared only in onSessionStarted.
            val loading = remember { mutableStateOf(false) }

            // The click lambda is keyed on labelVM, labelKey and roadmapEditor. The loading state
            // is not a key because it is the same remembered object on every recomposition.
            LoadingButton(
                modifier = Modifier.weight(1f).height(40.dp),
                content = {
                    StartButtonLabel(loading.value)
                },
                onClick = remember(labelVM, labelKey, roadmapEditor) {
                    { onStartClick(labelVM, labelKey, loading, roadmapEditor) }
                }
            )

            Box {
                val shape = CircleShape
                val glowRadius = 50.dp
                val borderWidth = 2.dp
                // Passed to animatedBorder as the duration, together with the circle shape, the 50
                // dp glow radius and the 2 dp border width.
                val duration = 4.toDuration(DurationUnit.SECONDS)
                // remember has no key, so the colours come from panelVisible's value at first
                // composition, and a later change to panelVisible does not recompute them.
                val borderColorList = remember { glowColorList(panelVisible.value) }
                val borderModifier = Modifier.animatedBorder(
                    borderWidth = borderWidth,
                    glowRadius = glowRadius,
                    shape = shape,
                    animate = true,
                    colors = borderColorList,
                    duration = duration
                )
                val buttonColors = IconButtonDefaults.iconButtonColors(
                    MaterialTheme.colorScheme.surfaceContainer,
                    MaterialTheme.colorScheme.primary
                )
                // The click goes through onReminderClick, which sets the reminders flag only
                // inside authentication.runAuthenticated.
                IconButton(
                    onClick = remember(authentication) { { onReminderClick(authentication, reminders) } },
                    modifier = borderModifier,
                    colors = buttonColors
                ) {
                    ReminderIcon()
                }
            }
        }

        VerticalSpacer()

        // The label UI state is collected here and handed to RoadmapCard as its state.
        val labelState by labelVM.uiState.collectAsState()
        val icon = Icons.Default.School
        // Gives a parse result rather than a plain style. toggleCardStyle parses the same string
        // again and maps a failure to the list style.
        val viewStyle = ViewStyle.parse(viewMode)

        // Title clicks toggle and store the list or grid style, onLayoutChanged stores the style
        // the card reports, and node selection emits a PageNavigation for that node. The footer,
        // icon background and onTreeLoaded lambdas build new StatisticsSummary-related helper
        // objects (NodeCardItem, ProgressMapLambda) on every call instead of remembering them.
        RoadmapCard(
            modifier = Modifier,
            title = "Learn & Practice",
            state = labelState,
            onRefresh = remember(labelVM, labelKey) {
                { refreshLabels(labelVM, labelKey) }
            },
            icon = icon,
            onTitleClick = remember(prefs, viewMode, snackbarHostState) {
                { toggleCardStyle(prefs, viewMode, snackbarHostState) }
            },
            isCompact = true,
            viewStyle = viewStyle,
            onLayoutChanged = remember(prefs) {
                { style: ViewStyle -> onLayoutChanged(prefs, style) }
            },
            onLoad = remember(authentication, statisticsViewModel, authManager) {
                { refreshStatistics(authentication, statisticsViewModel, authManager) }
            },
            onNodeSelected = remember(roadmapEditor) {
                { node: Node<NodeData> -> onNodeSelected(roadmapEditor, node) }
            },
            action = { RoadmapCardAction() },
            footer = { StatisticsSummary(statisticsViewModel) },
            iconBackgroundView = { NodeCardItem(statisticsViewModel).drawNode(it) },
            onTreeLoaded = { ProgressMapLambda(authManager, statisticsViewModel, authentication).collectList(it) }
        )

        // The whole challenge section, including the trailing spacer, is composed only when
        // isExamFeatureEnabled returns true.
        if (isExamFeatureEnabled()) {
            // On a signed-in result this is a greeting with the user's name. Otherwise it is the
            // generic premium text from buildChallengeSubtitle.
            val subtitle = buildChallengeSubtitle(authentication)
            val painter = painterResource(Res.drawable.exam_banner)
            val cardColors = CardDefaults.cardColors(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.onSurface
            )
            val buttonColors = ButtonDefaults.buttonColors(
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.colorScheme.onSecondaryContainer
            )
            val examIcon = Icons.AutoMirrored.Filled.ArrowForward
            // The generated exams flow is collected and passed as the section's state, from which
            // its questionnaire items are shown.
            val questionnaires by questionnaireViewModel.generatedExams.collectAsState()

            // The section uses fixed 230 dp sizes. premiumBadge is a composable only while
            // isAuthenticated returns true, and null otherwise.
            ChallengeSection(
                subtitle,
                "Challenge your knowledge",
                painter,
                cardColors,
                buttonColors,
                icon = examIcon,
                label = "Personalized exams",
                state = questionnaires,
                authentication = authentication,
                width = 230.dp,
                height = 230.dp,
                onClick = remember(authentication, roadmapEditor, questionnaireViewModel, challengeTitle) {
                    {
                        // showChallengeDialog is the caller's state and is passed through
                        // unchanged. It is not one of the remember keys because it is a
                        // constructor property.
                        onChallengeClick(
                            authentication,
                            questionnaireViewModel,
                            showChallengeDialog,
                            challengeTitle,
                            roadmapEditor
                        )
                    }
                },
                onQuestionnaireClick = remember(roadmapEditor) {
                    { question: QuestionnaireBrief -> onQuestionnaireSelected(roadmapEditor, question) }
                },
                premiumBadge = if (authentication.isAuthenticated()) {
                    { PremiumBadge() }
                } else null
            )

            VerticalSpacer(2)
        }
    }

    /**
     * Static helpers that read or write any Boolean MutableState passed to them. They touch no
     * instance state.
     */
    companion object {
        /** Whether the reminder dialog's events editor is open. */
        fun readReminderFlag(expanded: MutableState<Boolean>): Boolean = expanded.value

        /**
         * Assigning the value makes every composable that reads this state recompose.
         */
        fun writeReminderFlag(expanded: MutableState<Boolean>, value: Boolean) {
            expanded.value = value
        }
    }

    // ui state
    private fun dismissReminder(reminders: MutableState<Boolean>) {
        // Clearing the flag removes the dialog from composition, which also drops its remembered
        // reminderEnabled state.
        reminders.value = false
    }

    private fun openReminderDialog(reminders: MutableState<Boolean>) {
        reminders.value = true
    }

    private fun onReminderClick(authentication: Authentication, reminders: MutableState<Boolean>) {
        // The dialog opens only through the block handed to runAuthenticated. The caller never
        // sets the flag directly.
        authentication.runAuthenticated { openReminderDialog(reminders) }
    }

    private fun onStartClick(
        labelVM: LabelVM,
        labelKey: String,
        loading: MutableState<Boolean>,
        roadmapEditor: Editor
    ) {
        // The loading flag is set before the session request so the start button shows its loading
        // label at once. It is cleared only in onSessionStarted, so it stays set if fetchLabelByCode
        // never calls back.
        loading.value = true
        // The callback receives the session id as a Long and forwards it, together with the editor
        // and the loading state, to onSessionStarted.
        labelVM.fetchLabelByCode(labelKey) { id: Long -> onSessionStarted(roadmapEditor, loading, id) }
    }

    /**
     * Runs from the fetchLabelByCode callback. It clears loading first and then emits a page
     * navigation whose posType is the returned session id, with autoStart set.
     */
    private fun onSessionStarted(roadmapEditor: Editor, loading: MutableState<Boolean>, id: Long) {
        loading.value = false
        roadmapEditor.emit(PageNavigation(posType = id, autoStart = true))
    }

    private fun refreshLabels(labelVM: LabelVM, labelKey: String) {
        // Reloads the labels for the same labelKey that the start button uses.
        labelVM.refresh(labelKey)
    }

    // prefs
    private fun toggleCardStyle(
        prefs: Prefs,
        viewMode: String,
        snackbarHostState: SnackbarHostState
    ) {
        // The same preference key is written by onLayoutChanged, so both paths share one stored
        // style.
        val key = PreferenceKeys.viewStyle
        // an unreadable stored value counts as the list style
        val currentStyle = when (val parsed = ViewStyle.parse(viewMode)) {
            is Outcome.Failure -> ViewStyle.LIST_STYLE
            is Outcome.Success -> parsed.data
        }
        // The two styles swap: a parsed LIST_STYLE stores GRID_STYLE's value, and GRID_STYLE
        // stores LIST_STYLE's value. An unparseable viewMode counts as list, so grid is stored.
        val nextMode = when (currentStyle) {
            ViewStyle.LIST_STYLE -> ViewStyle.GRID_STYLE.value
            ViewStyle.GRID_STYLE -> ViewStyle.LIST_STYLE.value
        }
        // Only the stored preference changes here. The viewMode property of this instance keeps
        // the value it was constructed with.
        prefs.putValue(key, nextMode)
        showSnackbar(snackbarHostState, "View changed to card style")
    }

    private fun onNotificationClick(
        notificationViewModel: NotificationViewModel,
        authentication: Authentication,
        packageInfo: PackageInfo,
        notification: NotificationBrief
    ) = notificationViewModel.toggleSubscription(notification, true) {
        // Runs after toggleSubscription completes, so the count is read after the subscription
        // change.
        loadNotifications(notificationViewModel, authentication, packageInfo)
    }

    /**
     * The unread count request carries the current sign-in flag and the app package name from
     * packageInfo.
     */
    private fun loadNotifications(
        notificationViewModel: NotificationViewModel,
        authentication: Authentication,
        packageInfo: PackageInfo
    ) = notificationViewModel.loadUnreadCount(
        authentication.isAuthenticated(),
        packageInfo.getAppPackage()
    )

    /**
     * Stores the style's value string, which is the same form toggleCardStyle writes.
     */
    private fun onLayoutChanged(prefs: Prefs, viewMode: ViewStyle) =
        prefs.putValue(
            PreferenceKeys.viewStyle,
            viewMode.value
        )

    private fun onNodeSelected(editor: Editor, node: Node<NodeData>) {
        // The node's data id becomes the page and the node's own id becomes posType. autoStart is
        // left at its default, unlike the start button's navigation.
        editor.emit(
            PageNavigation(
                pageId = node.data.id,
                posType = node.id
            )
        )
    }

    private fun onChallengeClick(
        authentication: Authentication,
        questionnaireViewModel: QuestionnaireViewModel,
        showDialog: MutableState<Boolean>,
        sessionTitle: String,
        roadmapEditor: Editor
    ) {
        // showTimePicker gets the false flag and a callback that receives a user id string. That
        // callback is what triggers the question load through submitOidcUser.
        showTimePicker(authentication, showDialog, roadmapEditor, false) { userId: String ->
            submitOidcUser(
                authentication = authentication,
                questionnaireViewModel = questionnaireViewModel,
                userId = userId,
                sessionTitle = sessionTitle
            )
        }
    }

    private fun submitOidcUser(
        authentication: Authentication,
        questionnaireViewModel: QuestionnaireViewModel,
        userId: String?,
        sessionTitle: String
    ) {
        // The id sent with the request comes from the authentication result: the signed-in user's
        // id on Success and null on Failure. The session title is passed in both cases.
        when (val auth = authentication.result) {
            is Success -> {
                val user = auth.value
                val authUserId = user.id
                questionnaireViewModel.loadLabelQuestions(authUserId, sessionTitle)
            }

            is Failure -> questionnaireViewModel.loadLabelQuestions(null, sessionTitle)
        }
    }

    private fun onQuestionnaireSelected(
        editor: Editor,
        question: QuestionnaireBrief
    ) {
        // A completed questionnaire opens the completed screen and any other opens the assessment.
        // Both get question.position as their page and question.id as the questionnaire.
        val dataScreen = if (question.completed) QuestionnaireCompletedScreen(
            question.submissionId,
            question.position.toLong(),
            question.id
        ) else AssessmentScreen(
            parentId = -1L,
            position = question.position.toLong(),
            questionId = question.id
        )
        // Exactly one screen is emitted per selection. A completed questionnaire also passes its
        // submissionId, while the assessment always gets a parentId of -1L, and position is
        // widened from Int to Long in both branches.
        editor.emit(dataScreen)
    }

    private fun buildChallengeSubtitle(authentication: Authentication): String {
        // Chooses between two fixed texts by the authentication result, and only the Success
        // branch includes the user's name.
        return when (val auth = authentication.result) {
            is Success -> {
                val user = auth.value
                "${user.name}, Check out exams prepared exclusively for you.."
            }
            is Failure -> "Exams prepared exclusively for premium learners.."
        }
    }
}
