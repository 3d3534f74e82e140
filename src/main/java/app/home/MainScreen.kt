/*
 * Builds the app's home screen by resolving its screen models through Koin and wiring them into a
 * shared layout. On first composition it starts the main-screen flow from an effect and, if a
 * stored flag is set, opens the first-run screens once. It also reads the list style and collects
 * the leaderboard state. It then hands these to the overlay, bottom sheet and main content, with a
 * floating button that creates a label and opens its questionnaire.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import modules.common.features.social.articles.ArticleVM
import modules.common.features.auth.AuthVM
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import common.valueOr
import layouts.AppLayout
import controllers.HomeController
import events.EventVM
import gamification.LeaderboardVM
import app.prefs.PrefKeys
import modules.labels.viewmodel.LabelVM
import cache.EmptyState as Missing
import cache.FoundState as Present
import notifications.NotificationVM
import org.jetbrains.compose.resources.stringResource
import modules.common.features.preferences.PrefVM
import app.qa.QaStatisticsViewModel as QAStatisticsVM
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import app.draleto.QuestionnaireScreen
import resources.Res
import resources.create_label_dialog_title
import resources.label_name_hint
import settings.PrefDefault
import setup.SetupScreen
import viewmodels.NavigationVM

/**
 * As an object, one instance serves every push of this screen, so per-visit state lives in
 * remember blocks and screen models rather than in fields.
 */
object MainScreen : Screen {
    @Composable
    override fun Content() {
        // Each koinScreenModel call ties its model to this screen's lifecycle, so the same
        // instance survives recomposition.
        val labelVm = koinScreenModel<LabelVM>()
        val reportModel = koinScreenModel<QuestionnaireVM>()
        val statsModel = koinScreenModel<QAStatisticsVM>()
        val articleModel = koinScreenModel<ArticleVM>()
        val authModel = koinScreenModel<AuthVM>()
        val prefModel = koinScreenModel<PrefVM>()
        val notificationModel = koinScreenModel<NotificationVM>()
        val authNavigator = koinScreenModel<NavigationVM>()
        val statsEventModel = koinScreenModel<EventVM>()
        val statsLeaderboardVM = koinScreenModel<LeaderboardVM>()
        val navigator = LocalNavigator.currentOrThrow

        // remember keeps a single HomeController across recompositions, while Bind runs again on
        // every composition.
        val controller = remember { HomeController() }
        controller.Bind()

        // Keyed on Unit, this runs once when Content enters composition and not on later
        // recompositions.
        LaunchedEffect(Unit) {
            startMainScreen(authModel, controller, authNavigator, navigator)
        }

        // Remembered so the preference is read only on first composition; setting it false later
        // drops the effect below from composition.
        var showNotificationPopup by remember {
            mutableStateOf(prefModel.get(PrefKeys.showNotificationPopup).valueOr(true))
        }
        // Shown only once: clear the stored flag and open the first-run screens
        // Pushed from an effect: a push made while this screen composes is not shown.
        if (showNotificationPopup) LaunchedEffect(Unit) {
            prefModel.set(PrefKeys.showNotificationPopup, false)
            // HomeIntroScreen is pushed last, so it sits on top and shows first; SetupScreen
            // appears when it is popped.
            navigator.push(SetupScreen)
            navigator.push(HomeIntroScreen)
            showNotificationPopup = false
        }

        // Load list style from preferences or default
        val lists = when (val stored = prefModel.get(PrefKeys.listStyle)) {
            is Missing -> PrefDefault.LIST_STYLE.value
            is Present -> stored.value
        } as String

        // Resolved here because stringResource is composable and cannot be called inside the
        // onFabClick lambda.
        val createLabelDialogTitle = stringResource(Res.string.create_label_dialog_title)
        val labelNameHint = stringResource(Res.string.label_name_hint)
        // Each new leaderboard state recomposes this screen and passes the current value to the
        // overlay.
        val leaderboard by statsLeaderboardVM.state.collectAsState()
        // This flag is held here, read by MainContent, and changed only through
        // onSaveToNotesChange.
        var saveToNotes by remember { mutableStateOf(false) }

        AppLayout(
            isLoading = false,
            title = "Create New",
            generateQa = false,
            onFabClick = {
                labelVm.create(createLabelDialogTitle) { labelId ->
                    navigator.push(QuestionnaireScreen(labelId = labelId, isNew = true))
                }
            },
            overlayContent = {
                MainOverlay(authModel, statsLeaderboardVM, leaderboard)
            },
            bottomSheetContent = {
                MainBottomSheet(authModel, notificationModel, controller, navigator)
            }
        ) { _, _, _ ->
            MainContent(
                authModel,
                statsModel,
                createLabelDialogTitle,
                notificationModel,
                controller,
                statsEventModel,
                labelVm,
                navigator,
                lists,
                prefModel,
                reportModel,
                labelNameHint,
                saveToNotes = saveToNotes,
                onSaveToNotesChange = { saveToNotes = it }
            )
        }
    }
}
