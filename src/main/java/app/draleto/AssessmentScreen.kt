/*
 * Shows one assessment screen and picks between a card layout and a chat-style view from a stored
 * preference. The auth state and the leaderboard socket model are created once and shared by the
 * top bar and the chosen assessment view. Both branches get the same completion action view, fed
 * with this screen's parentId, position and compact values, plus the id of the questionnaire that
 * was finished.
 */
package app.draleto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import modules.common.features.social.qa.assessment.components.AssessmentCardView as AssessmentCard
import ui.assessmentcard.AssessmentView
import modules.common.features.auth.AuthVM
import app.auth.authentication
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import config.AppConfig
import layouts.AppLayout
import leaderboard.LeaderboardPointsView
import leaderboard.LeaderboardSocketVM
import modules.common.features.preferences.PrefVM
import app.prefs.PrefKeys
import app.qa.AssessmentVM
import questionnaire2.QuestionnaireCompletedActionView
import cache.EmptyState
import result.ErrorFactory
import cache.FoundState
import assessment.AssessmentStyle.CARD_STYLE
import assessment.AssessmentStyle.CHAT_STYLE

/**
 * The constructor style is only passed on as the title of AssessmentView. The layout choice reads
 * the local style value taken from preferences, which hides this property inside Content.
 */
class AssessmentScreen(
    private val parentId: Long? = null,
    private val position: Long = 0,
    private val questionId: Long? = null,
    private val style: String? = null,
    private val compact: Boolean = false,
    ): Screen{
    @Composable
    override fun Content() {
        val authVM = getScreenModel<AuthVM>()
        // The state built from AuthVM is passed to the points view and to both assessment
        // branches, and AssessmentView also reads its isLoggedIn flag.
        val authState = authentication(authVM)

        // Screen models come from Voyager's Koin bridge, so they follow the screen's lifecycle and
        // are not rebuilt on every recomposition.
        val leaderboardSocketVM = getScreenModel<LeaderboardSocketVM>()
        val prefsRepository = getScreenModel<PrefVM>()
        // The preference flow is collected as Compose state, so changing the stored style
        // recomposes the screen and can switch between the card and chat views.
        val style = prefsRepository
            .getFlow(PrefKeys.assessmentStyle)
            .collectAsState(ErrorFactory.default()).value
            .let {
            when(it){
                // Nothing stored yet: fall back to the chat style
                is EmptyState -> CHAT_STYLE.value
                is FoundState -> it.value
            }
        }


        // Back navigation is off here. The top bar collects the latest socket update as state, so
        // each new leaderboard event redraws the points button in the primary theme colours.
        AppLayout(
            canGoBack = false,
            showActions = true,
            withSnackbar = true,
            banner = {
            },
            topBarActions = {
                val lastUpdate by leaderboardSocketVM.updates.collectAsState()
                LeaderboardPointsView(
                    modifier = Modifier,
                    leaderboardSocketVM = leaderboardSocketVM,
                    authentication = authState,
                    event = lastUpdate,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                )
            },
            content = { isDarkTheme, padding, snackBarHandler ->
                // The configured parent items come as a comma separated list
                val parentItems = AppConfig.current().subscriptionTiers.split(",")
                if(style == CARD_STYLE.value && !compact && questionId!=null){
                    // The card view is used only when all three hold: the preference is card
                    // style, compact is false, and questionId is not null. Inside the branch
                    // questionId is smart-cast to Long. For example, card style with compact true
                    // still falls through to AssessmentView.
                    AssessmentCard(
                        entitlements = parentItems,
                        modifier = Modifier.fillMaxWidth().padding(
                            padding
                        ),
                        questionnaireId = questionId,
                        authentication = authState,
                        assessmentCardVM = getScreenModel(),
                        isDarkTheme = isDarkTheme,
                        questionnaireCompletedActionView = {
                            QuestionnaireCompletedActionView(
                                parentId = parentId,
                                position = position,
                                questionId = it,
                                authentication = authState,
                                compact = compact
                            )
                        },
                    )
                }else {
                    // This fallback also covers a null questionId, because AssessmentView takes it
                    // as nullable, and it always shows results.
                    AssessmentView(
                        entitlements = parentItems,
                        questionnaireId = questionId,
                        title = this@AssessmentScreen.style,
                        paddingValues = padding,
                        isLoggedIn = authState.isLoggedIn,
                        assessmentVM = getScreenModel<AssessmentVM>(),
                        authentication = authState,
                        snackbar = snackBarHandler,
                        showResults = true,
                    ) {
                        // The trailing lambda gets the id of the completed questionnaire as it,
                        // the same as the card branch's completion slot.
                        QuestionnaireCompletedActionView(
                            parentId = parentId,
                            position = position,
                            questionId = it,
                            authentication = authState,
                            compact = compact
                        )
                    }
                }
            }

            )



    }
}
