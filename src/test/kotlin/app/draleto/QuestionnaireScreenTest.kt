/*
 * Robolectric UI tests drive QuestionnaireScreen against a stub server, covering paging, tag
 * filters, search, the study-mode dialog and a completed questionnaire's results. Each test mounts
 * the screen through show, which wraps it in a Koin context, the app theme and a Voyager
 * Navigator. The tests then poll the semantics tree with await and gone until text appears or
 * disappears. appRules chains the started server with the compose rule. shownPage reads the
 * current page number straight from the screen's view model.
 */
package app.draleto

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.auth.signIn
import app.main.appRules
import app.prefs.PrefKeys
import app.prefs.StudyMode
import app.qa.QuestionnaireViewModel
import app.qa.answer
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cache.FoundState
import data.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.koin.compose.KoinContext
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PrefsRepository
import state.ChartModel
import stubs.server.StubServer
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class QuestionnaireScreenTest {

    /**
     * The server is started when the test instance is built, before the rule chain runs.
     */
    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    private fun show(screen: Screen) = rule.setContent { KoinContext { AppTheme { Navigator(screen) } } }

    /**
     * Polls until at least one node carries the text. waitUntil throws once 30 seconds pass
     * without that.
     */
    private fun await(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Polls until no node carries the text, with the same 30-second limit.
     */
    private fun gone(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /**
     * Looks up the QuestionnaireViewModel that Voyager stored for this screen under a null tag and
     * reads its questionnaires state. It returns the Page number when that state is Loaded with a
     * page, and null otherwise. getValue throws if no model is stored.
     */
    @OptIn(InternalVoyagerApi::class)
    private fun shownPage(screen: Screen) = (ScreenModelStore.screenModels.getValue(ScreenModelStore.getKey<QuestionnaireViewModel>(screen, null)) as QuestionnaireViewModel)
        .questionnaires.value.let { ((it as? ChartModel.Loaded<*>)?.result?.getOrNull() as? Page<*>)?.number }

    @Test
    fun browsesALabelsPagesAndFiltersByTag() {
        // CISSP holds thirteen questionnaires: twelve on the first page, one on the second.
        val screen = QuestionnaireScreen(title = "CISSP", labelId = 1)
        show(screen)
        await("CIA Triad Basics")
        // No frame is drawn until the second page is in, and then its cards show.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Next Page").performClick()
        // Each poll idles the Robolectric main looper by hand, so posted results are delivered
        // while the clock is frozen. The check reads the view model, not the UI. The second page
        // reads 1L, so numbering starts at zero.
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shownPage(screen) == 1L }
        // Auto-advance must be restored, or the following waits would never see a frame drawn.
        rule.mainClock.autoAdvance = true
        await("Vulnerability Assessment")
        // The first page's cards are replaced by the second page's, not added after them.
        gone("CIA Triad Basics")
        rule.onNodeWithText("Previous").assertExists()
        // Start Over returns to the first page.
        rule.onNodeWithText("Start Over").performClick()
        await("CIA Triad Basics")

        // The tags are CISSP's domains; one narrows the list to its seven questionnaires.
        rule.onNodeWithText("Security and Risk Management").performClick()
        // A questionnaire from the chosen domain appears.
        await("Security Governance")
        // A questionnaire outside the domain disappears.
        gone("Vulnerability Assessment")
        rule.onNodeWithText("CIA Triad Basics").assertExists()
        // Seven questionnaires fit on one twelve-card page, so no Next Page control is rendered.
        assertEquals(0, rule.onAllNodesWithText("Next Page").fetchSemanticsNodes().size)
    }

    @Test
    fun aSearchFromTheSecondPageStartsAtTheFirst() {
        show(QuestionnaireScreen(title = "CISSP", labelId = 1))
        await("CIA Triad Basics")
        // The search is submitted while the second page is shown.
        rule.onNodeWithText("Next Page").performClick()
        await("Vulnerability Assessment")
        // The search box is found as the only node with a set-text action. The IME action then
        // submits it.
        rule.onNode(hasSetTextAction()).performTextInput("Threat")
        rule.onNode(hasSetTextAction()).performImeAction()
        // The match is found even though it is not on the second page.
        await("Threat Modeling")
    }

    @Test
    fun aSearchWithoutMatchShowsTheEmptyState() {
        show(QuestionnaireScreen(title = "CISSP-D1", labelId = 2))
        await("CIA Triad Basics")
        rule.onNode(hasSetTextAction()).performTextInput("kerberos")
        rule.onNode(hasSetTextAction()).performImeAction()
        // "No content" is the empty-state text shown when nothing matches.
        await("No content")
        gone("CIA Triad Basics")
    }

    @Test
    fun theModeDialogSavesTheStudyModeAndOpensTheQuestionnaire() {
        show(QuestionnaireScreen(title = "CISSP-D1-RISK", labelId = 12))
        await("Threat Modeling")
        rule.onNodeWithText("Threat Modeling").performClick()
        await("Assessment Mode")
        rule.onNodeWithText("Practice").performClick()
        await("Practice Mode")
        await("2 questions, 0 answered")
        // The chosen mode is stored in preferences. It is read back blocking from the
        // PrefsRepository in Koin's global context and must equal PRACTICE's value wrapped in
        // FoundState.
        assertEquals(FoundState(StudyMode.PRACTICE.value), GlobalContext.get().get<PrefsRepository>().getValueBlocking(PrefKeys.studyMode))
    }

    @Test
    fun aCompletedQuestionnaireShowsItsResults() {
        // Signing in first means the two recorded answers belong to the signed-in user, so the
        // questionnaire shows as Completed.
        signIn()
        answer(13, "Repudiation")
        answer(14, "STRIDE")
        show(QuestionnaireScreen(title = "CISSP-D1-RISK", labelId = 12))
        await("Completed")
        rule.onNodeWithText("Threat Modeling").performClick()
        await("Total Answered")
        // The summary is one column: the tags sit below the title.
        assertTrue(rule.onAllNodesWithText("Threat Modeling").fetchSemanticsNodes().maxOf { it.boundsInRoot.bottom } <=
            rule.onNodeWithText("Total Answered").fetchSemanticsNode().boundsInRoot.top)
        // One quiz answered rightly and one wrongly: half and half in the chart, each question's verdict below.
        assertEquals(2, rule.onAllNodesWithText("50%").fetchSemanticsNodes().size)
        // The results list each question alongside its verdict.
        rule.onNodeWithText("In STRIDE, what does the R stand for?").assertExists()
        rule.onNodeWithText("Incorrect").assertExists()
    }
}
