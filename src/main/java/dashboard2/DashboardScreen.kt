/*
 * Shows the app's dashboard, with a rotating tip card, a row of quick links and a questionnaires
 * section in one scrolling column. A tips bottom sheet sits above that column. The tips come from
 * articleVM.articles, which the quick-links load callback fills by calling loadArticles with
 * PostType.CISSP_TIPS. Colour changes from the sheet go into the backgroundColor state, which
 * drives SystemBarColor, and dismissing the sheet puts back the theme background. The exams link
 * goes through openIfAllowed, which may set showLoginDialog, and opening a questionnaire goes
 * through auth.requireLogin.
 */
package dashboard2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import config.AppConfig
import app.display.SpacerDimens
import app.display.VerticalSpacer
import app.display.showSnackbar
import app.display.toHexString
import exam.GeneratedExamScreen as ExamsScreen
import feedbacks.FeedbackScreen
import resources.Res
import resources.dashboard_label
import app.home.data.quickLinks
import app.home.models.QuickLinkType
import app.home.views.QuickLinks
import layouts.AppLayout
import app.main.AnalyticsEvent
import app.main.ContentType
import app.auth.AuthConfirmationDialog as LoginRequiredDialog
import app.main.SystemBarColor
import app.main.UrlOpener
import tracking.checkAccess as checkAllowedUser
import app.main.isExamLocked
import app.main.logEvent
import sharing.rememberShareHandler as rememberShareLauncher
import app.draleto.LabelPostsScreen
import app.draleto.QuestionnaireCompletedScreen
import app.draleto.DraleTo
import subscription.SubscriptionScreen as PremiumScreen
import results.Result as ApiResult
import cafe.adriel.voyager.core.screen.Screen
import app.tips.TipCard
import app.tips.TipsBottomSheet
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthController
import modules.labels.viewmodel.LabelVM
import modules.common.features.social.articles.ArticleVM
import modules.common.features.social.posts.models.PostType
import app.qa.QaStatisticsViewModel as QAStatisticsVM
import app.qa.QuestionnaireViewModel as QuestionnaireVM
import org.jetbrains.compose.resources.stringResource

/**
 * Declared as an object, so it takes no arguments; per-visit state lives in remember blocks and in
 * the Koin screen models obtained inside Content.
 */
object DashboardScreen : Screen {

    @Composable
    override fun Content() {
        // koinScreenModel ties each model to this screen's lifecycle, so recomposition reuses the
        // same instances instead of creating new ones.
        val qaStatsViewModel = koinScreenModel<QAStatisticsVM>()
        val labelVM = koinScreenModel<LabelVM>()
        val auth = rememberAuthController(koinScreenModel<AuthVM>())
        val questionnaireVM = koinScreenModel<QuestionnaireVM>()
        val articleVM = koinScreenModel<ArticleVM>()

        val haptic = LocalHapticFeedback.current
        val navigator = LocalNavigator.currentOrThrow
        // The same resolved string is used twice, as the label code for fetchLabelByCode in the
        // tip card and as an argument to QuestionnairesSection.
        val label = stringResource(Res.string.dashboard_label)

        AppLayout(
            withSnackbar = true,
            content = { expanded, paddingValues, snackbar ->
                var showLoginDialog by remember { mutableStateOf(false) }

                // Runs onAllowed only for users on the configured allow list, otherwise opens the premium screen
                fun openIfAllowed(requireLogin: Boolean, onAllowed: (String?) -> Unit) {
                    // When login is required and missing, only the dialog flag is set and
                    // onAllowed is dropped, so the user has to tap the link again after logging
                    // in.
                    if (requireLogin && !auth.isLoggedIn) {
                        showLoginDialog = true
                        return
                    }
                    // A Failure result for the user gives a null email, and checkAllowedUser is
                    // still called so that it decides how an anonymous user is treated.
                    val email = when (val user = auth.user) {
                        is ApiResult.Success -> user.data.email
                        is ApiResult.Failure -> null
                    }
                    checkAllowedUser(
                        AppConfig.settings.allowedUsers.split(","),
                        email,
                        { onAllowed(email) },
                        { navigator.push(PremiumScreen) }
                    )
                }

                if (showLoginDialog) {
                    // The dialog's callback first clears the flag, so the dialog closes, and then
                    // starts the login flow.
                    LoginRequiredDialog {
                        showLoginDialog = false
                        auth.login()
                    }
                }

                UrlOpener().captureContext()

                var showTips by remember { mutableStateOf(false) }
                val surfaceColor = MaterialTheme.colorScheme.surface
                var backgroundColor by remember { mutableStateOf<String?>(toHexString(surfaceColor)) }
                if (backgroundColor != null) {
                    // The !! is needed because a delegated local var is not smart-cast after the
                    // null check above.
                    SystemBarColor(backgroundColor!!)
                }

                val shareLauncher = rememberShareLauncher()
                val defaultColor = toHexString(MaterialTheme.colorScheme.background)
                val tips = articleVM.articles.collectAsState().value

                TipsBottomSheet(
                    tips = tips,
                    visible = showTips,
                    onColorChange = { color -> backgroundColor = toHexString(color) },
                    autoScroll = true,
                    onShare = { tip -> shareLauncher.share(tip.text ?: "") },
                    onDismiss = {
                        showTips = false
                        backgroundColor = defaultColor
                    }
                )
                VerticalSpacer(2)

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(paddingValues)
                        .padding(horizontal = SpacerDimens.medium)
                ) {
                    // Keyed on tips, so a new article list picks a fresh random tip; randomOrNull
                    // gives null for an empty list, which hides the card.
                    var selectedTip by remember(tips) { mutableStateOf(tips.randomOrNull()) }

                    // Show another random tip every five seconds
                    LaunchedEffect(tips) {
                        // The loop ends only when the effect is cancelled, either because tips
                        // changed or because this content left composition. Its first pass
                        // reassigns the tip at once, so the tip picked by remember may be replaced
                        // straight away.
                        while (true) {
                            selectedTip = tips.randomOrNull()
                            delay(5.seconds)
                        }
                    }

                    // Copying the state into a local val lets the null check smart-cast it for the
                    // card and its lambdas.
                    val tip = selectedTip
                    if (tip != null) {
                        // Read during composition because a CompositionLocal cannot be read inside
                        // the non-composable onCopy lambda.
                        val clipboardManager = LocalClipboardManager.current
                        // Both onCopy and onNext log the tip that was on screen when tapped, and
                        // tip.text.toString() logs "null" when a tip has neither title nor text.
                        // onNext draws at random, so it can return the same tip again.
                        TipCard(
                            title = "Tips",
                            text = tip.title ?: tip.text ?: "",
                            icon = rememberVectorPainter(Icons.Filled.Lightbulb),
                            onViewAll = {
                                labelVM.fetchLabelByCode(label) { labelId ->
                                    navigator.push(LabelPostsScreen(labelId = labelId))
                                }
                            },
                            onCopy = {
                                clipboardManager.setText(AnnotatedString(tip.text ?: ""))
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                snackbar.showSnackbar("Text copied to clipboard")
                                logEvent(
                                    AnalyticsEvent("daily tip", tip.title ?: tip.text.toString(), ContentType.Text)
                                )
                            },
                            onNext = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                selectedTip = tips.randomOrNull()
                                logEvent(
                                    AnalyticsEvent("daily tip", tip.title ?: tip.text.toString(), ContentType.Text)
                                )
                            }
                        )
                    }
                    VerticalSpacer(2)

                    // Only the EXAMS entry is copied, with its locked flag taken from
                    // isExamLocked() on each recomposition. toSet then drops any entries that
                    // compare equal.
                    val quickLinkItems = quickLinks
                        .map { link ->
                            if (link.type == QuickLinkType.EXAMS) link.copy(locked = isExamLocked()) else link
                        }
                        .toSet()
                    // Pass order is modifier, the items, a load callback that requests tip
                    // articles (which ends up filling the sheet and card), then the click handler.
                    QuickLinks(
                        Modifier,
                        quickLinkItems,
                        { articleVM.loadArticles(PostType.CISSP_TIPS) },
                        { link ->
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // Every click gives a long-press haptic before the branch runs.
                            when (link.type) {
                                QuickLinkType.TIPS -> showTips = true
                                // Login is not required here, so only the allow-list check decides
                                // between the exams screen and the premium screen.
                                QuickLinkType.EXAMS -> openIfAllowed(false) { navigator.push(ExamsScreen) }
                                QuickLinkType.FEEDBACK -> navigator.push(FeedbackScreen)
                            }
                        }
                    )
                    VerticalSpacer(2)

                    QuestionnairesSection@ Unit
                    // The click callback is wrapped in auth.requireLogin, so the push below runs
                    // only through that login check.
                    app.questionnaires.QuestionnairesSection(
                        Modifier.fillMaxWidth(),
                        label,
                        expanded,
                        qaStatsViewModel,
                        labelVM,
                        auth,
                        questionnaireVM
                    ) { questionnaire ->
                        auth.requireLogin {
                            navigator.push(
                                if (questionnaire.completed) {
                                    // Completed questionnaires open the completed screen and the
                                    // others open DraleTo; both get the record id, -1L and the
                                    // questionnaire id in the same order.
                                    QuestionnaireCompletedScreen(questionnaire.recordId, -1L, questionnaire.id)
                                } else {
                                    DraleTo(questionnaire.recordId, -1L, questionnaire.id)
                                }
                            )
                        }
                    }
                    // A trailing spacer so the last section does not sit against the scroll end.
                    VerticalSpacer(2)
                }
            }
        )
    }
}
