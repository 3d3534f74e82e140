/*
 * Defines a Voyager screen that shows one poll or quiz based on the poll resource held by the
 * question view model. Content gets five screen models, reads the poll-setting preference and the
 * poll resource as Compose state, and calls delayedShow whenever that resource becomes
 * Unspecified. The layout then maps each Resource case to a view: a loading view, nothing, the
 * finished view, or one of two error views. The generic error view's retry clears the poll and
 * rejoins through the voting view model. SocialButtonsView separately builds reaction, comment and
 * share buttons for a given question detail.
 */
package app.draleto

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.display.AppLog
import app.display.log
import data.responses.ErrActions
import layouts.AppLayout
import app.main.AnalyticsEvent
import app.main.Platform
import app.main.getPlatform
import app.main.logEvent
import app.prefs.PrefKeys
import app.resource.Resource
import app.resource.resourceUnspecified
import sharing.rememberShareHandler
import app.draleto.QuestionSocialButtons
import app.ui.social.SocialButtonDef
import app.ui.social.SocialButtons
import app.utils.isTrue
import ui.dialogs.errorView
import app.views.noContentView
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import data.responses.ErrMessage
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthState
import app.auth.Authentication
import modules.common.features.preferences.PrefVM
import app.feedback.FeedbackVM
import app.posts.client.CommentScreen
import app.posts.client.PostVM
import modules.common.features.social.qa.models.QuestionDetail
import app.qa.VotingViewModel as QuestionSocketVM
import app.qa.QuestionViewModel as QuestionVM

/**
 * Here pollId, sortOrder and parentId are used only by the retry join, and pollId falls back to 0L
 * there when null. The title and imageUrl go to the loading and finished views, and deadline goes
 * only to the finished view.
 */
class DraleTo(
    private val pollId: Long? = null,
    private val sortOrder: Long = 0L,
    val parentId: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    private val deadline: Long? = null
) : Screen {

    @Composable
    override fun Content() {
        val nav = LocalNavigator.currentOrThrow
        val qVM: QuestionVM = getScreenModel()
        val authVM: AuthVM = getScreenModel()
        val prefVM: PrefVM = getScreenModel()
        val pollSocketVM: QuestionSocketVM = getScreenModel()
        val feedbackVM: FeedbackVM = getScreenModel()
        // Collection starts from an Unspecified resource, so this flag is computed from that
        // placeholder until the preference flow emits.
        val pollSettingEnabled = prefVM.getPref(PrefKeys.pollSetting)
            .collectAsState(resourceUnspecified()).value.isTrue()
        val pollState = qVM.poll.collectAsState().value
        val auth = rememberAuthState(authVM)
        // The key is a Boolean, so the effect restarts only when the resource moves into or out of
        // Unspecified, not on every new Loading or Success value. The inner check makes
        // delayedShow run only on the move into Unspecified.
        LaunchedEffect(pollState is Resource.Unspecified) {
            if (pollState is Resource.Unspecified) delayedShow(qVM, this@DraleTo, auth)
        }

        AppLayout(
            content = { _, pv, _ ->
                when (pollState) {
                    is Resource.Loading -> LoadingView(
                        title = title,
                        imageUrl = imageUrl,
                        progress = 0.25f,
                        message = ""
                    )

                    is Resource.Unspecified -> {}
                    is Resource.Success -> LoadingDoneView(
                        paddingValues = pv,
                        navigator = nav,
                        authVM = authVM,
                        prefVM = prefVM,
                        feedbackVM = feedbackVM,
                        settingEnabled = pollSettingEnabled,
                        deadline = deadline,
                        title = title,
                        imageUrl = imageUrl,
                        progress = 0.25f
                   )

                    is Resource.Error -> {
                        when {
                            // A null payload on the error picks the "nothing found" view. An error
                            // that carries a payload gets the generic error view with a retry.
                            pollState.t == null -> NoQuestionnaireFoundErrView(
                                paddingValues = pv,
                                err = pollState.msg
                            )

                            else -> errorView(message = pollState.msg) {
                                // on retry
                                qVM.deletePollObservable()
                                // The old poll observable is cleared before joining again. A null
                                // pollId is sent as 0L.
                                pollSocketVM.join(parentId, pollId ?: 0L, sortOrder)
                            }
                        }
                    }
                }
            }
        )
    }

    @Composable
    fun NoQuestionnaireFoundErrView(paddingValues: PaddingValues, err: ErrMessage) {
        val nav = LocalNavigator.currentOrThrow
        // Only errors whose actions include SHOW_UPCOMING_PAGE get the no-content message. Every
        // other error goes to the plain error view.
        if (err.action.contains(ErrActions.SHOW_UPCOMING_PAGE)) {
            noContentView(
                paddingValues = paddingValues,
                message = "New polls and quizzes are being added everyday. You can reload to see if there's any new poll/quiz. Or even better, create your own poll take other's opinions.",
                actionLabel = "BROWSE CATEGORIES",
                action = {}
            )
        } else {
            errorView(message = err)
        }
    }

    @Composable
    fun SocialButtonsView(
        modifier: Modifier = Modifier,
        navigator: Navigator,
        questionVM: QuestionVM,
        auth: Authentication,
        questionDetail: QuestionDetail,
    ) {
        val postVM: PostVM = getScreenModel()
        val shareHandler = rememberShareHandler()
        val playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.votingapp"
        val appStoreUrl = ""
        // There are three buttons: Reaction, Comment and Share. Share lowercases the question type
        // and puts the option titles in as a Kotlin list. For example, type "POLL" with options
        // Yes and No reads "Check out this poll:" and then "Options are:" followed by "[Yes, No]".
        // The store link comes from the Android URL only when getPlatform() is ANDROID.
        val buttonList = listOf(
            SocialButtonDef(
                "Reaction",
                {
                    // Reaction supplies its own composable in place of an icon. Its trailing
                    // action lambda only writes a log line.
                    QuestionSocialButtons(
                        q = questionDetail,
                        auth = auth,
                        postVM = postVM
                    )
                }
                ) {
                AppLog.log("MainView: reaction called")
            },
            SocialButtonDef(
                "Comment",
                icon = { Icon(Icons.Default.Create, contentDescription = null) },
                action = {
                    auth.requireLogin {
                        // Navigation happens only inside the requireLogin callback. The analytics
                        // event after it sits outside that callback, so it is not tied to the
                        // callback running.
                        navigator.push(CommentScreen(questionVM.toPost(questionDetail)))
                    }
                    logEvent(AnalyticsEvent("Comment"))
                }
            ),
            SocialButtonDef(
                "Share",
                icon = { Icon(Icons.Default.Share, contentDescription = null) },
                action = {
                    AppLog.log("MainView: share called")
                    val type = questionDetail.type.lowercase()
                    val question = questionDetail.title
                    val options = questionDetail.options.map { it.title }
                    val storeLink = if (getPlatform() == Platform.ANDROID) "Google Play: $playStoreUrl"
                    else "App Store: $appStoreUrl"
                    shareHandler.share(
                        "Check out this $type:\n\n$question\n\nYou can vote too. Options are:\n$options" +
                            "\n\nTo vote, download the app from $storeLink "
                    )
                    logEvent(AnalyticsEvent("Share"))
                }
            ),
        )

        // toSet keeps the listOf order, because Kotlin's toSet returns an insertion-ordered set.
        // It drops any button def equal to an earlier one.
        SocialButtons(buttonDef = buttonList.toSet(), modifier = modifier)
    }
}
