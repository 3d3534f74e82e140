/*
 * Drives the leaderboard views and view models against the stub server. Each test signs in,
 * answers questions by id through the shared answer helper, and checks the points and badges that
 * result. LeaderboardVM and LeaderboardSocketVM come from Koin's global context. Two tests render
 * Compose views fed by a view model's state flow. The middle test reads LeaderboardVM directly
 * after a blocking load.
 */
package leaderboard

import androidx.compose.runtime.getValue
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.AuthManager
import app.auth.authentication
import app.auth.awaitValue
import app.auth.signIn
import app.main.appRules
import app.qa.answer
import gamification.LeaderboardVM
import kotlinx.coroutines.runBlocking
import modules.common.features.gamification.models.LeaderboardDetail
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LeaderboardViewsTest {

    private val rule = createComposeRule()

    /**
     * Started at construction and declared before rules, because fields initialise in order and
     * appRules is handed this server.
     */
    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * Runs load to completion and unwraps both layers of the state. Either getOrNull giving null
     * fails the test through !! instead of returning a partial result.
     */
    private fun leaderboard(): LeaderboardDetail {
        val vm = GlobalContext.get().get<LeaderboardVM>()
        runBlocking { vm.load() }
        return vm.state.value.getOrNull()!!.getOrNull()!!
    }

    @Test
    fun aUserWithNoPointsSeesTheFirstMilestone() {
        signIn()
        val vm = GlobalContext.get().get<LeaderboardVM>()
        rule.setContent {
            val state by vm.state.collectAsState()
            LeaderboardProgressView(onLaunchNewCoroutine = { vm.load() }, remoteData = state)
        }
        // The view starts the load itself through onLaunchNewCoroutine, so the test waits up to 10
        // s for "New" to render before asserting anything.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("New")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("0").assertExists()

        rule.onNodeWithText("New").performClick()
        rule.onNodeWithText("Up Next").assertExists()
        rule.onNodeWithText("First Steps").assertExists()
    }

    @Test
    fun answeringRightRaisesThePointsOnceAndReachesTheFirstBadge() {
        signIn()
        // Question 11 answered this way must leave the points at 0.
        answer(11, "\$10,000")
        assertEquals(0L, leaderboard().points)

        // Question 10 is answered twice, but the points end at 10, not 20: the repeat must not
        // earn again.
        answer(10, "\$50,000")
        answer(10, "\$50,000")
        val standing = leaderboard()
        assertEquals(10L, standing.points)
        assertEquals("First Steps", standing.currentBadge!!.title)
        assertEquals(listOf("First Steps"), standing.badges!!.map { it.title })
        assertEquals("Quick Learner", standing.nextBadge!!.title)
        // 0 of the 40 points from First Steps to Quick Learner
        assertEquals(0.toByte(), standing.completedPercentage)
    }

    @Test
    fun theBadgeReceivesTheLiveUpdate() {
        signIn()
        val socketVM = GlobalContext.get().get<LeaderboardSocketVM>()
        rule.setContent {
            val update by socketVM.updates.collectAsState()
            LeaderboardPointsView(
                leaderboardSocketVM = socketVM,
                authentication = authentication(GlobalContext.get().get<AuthManager>(), confirm = true),
                event = update,
                colors = ButtonDefaults.buttonColors(),
            )
        }
        // Waits until exactly one subscriber listens on this user's topic, so the update pushed
        // after the answer cannot be sent before the view is listening.
        awaitValue { server.stomp.subscribers("/topic/users/learner-1/updates").takeIf { it == 1 } }

        answer(10, "\$50,000")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("New Achievement Unlocked!")).fetchSemanticsNodes().isNotEmpty() }
        // A second scoring answer must move the shown progress to "20 / 50".
        answer(12, "Risk transference")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("20 / 50")).fetchSemanticsNodes().isNotEmpty() }
    }
}
