package app.draleto

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.main.appRules
import app.prefs.PrefKeys
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import prefs.PrefsRepository
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LearningScreenTest {

    private val server = StubServer().start()

    private val rule = createComposeRule()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    // The clock moves only a frame at a time here, so the reading time passes only when the test lets it.
    private fun await(text: String) = rule.waitUntil(10_000) {
        rule.mainClock.advanceTimeByFrame()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theDescriptionIsReadForItsTimeThenTheQuizFollows() {
        // Voice is off before the screen is composed.
        GlobalContext.get().get<PrefsRepository>().putValue(PrefKeys.voiceEnabled, false)
        // With autoAdvance off, time moves only by advanceTimeBy and await's single frames.
        rule.mainClock.autoAdvance = false
        rule.setContent { KoinContext { Navigator(LearningScreen(6) {}) } }

        // "Threat Modeling" reads for 70 ms a character before its question comes.
        await("STRIDE, PASTA and attack trees.")
        // 31 characters at 70 ms need 2,170 ms, so at 1 s the quiz must still be hidden.
        rule.mainClock.advanceTimeBy(1_000)
        assertTrue(!shown("Submit"))
        // That makes 3 s in all, past the 2,170 ms reading time.
        rule.mainClock.advanceTimeBy(2_000)
        await("Submit")
    }
}
