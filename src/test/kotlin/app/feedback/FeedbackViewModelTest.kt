/*
 * Tests FeedbackVM against StubServer. A spam report for post 10 is stored and listed with its
 * author, while post 11's list stays empty. The list of posts to report still loads after the
 * server stops.
 */
package app.feedback

import app.main.appRules
import data.Page
import app.auth.awaitValue
import app.auth.signIn
import arrow.core.Either
import categories.FeedbackCategory
import kotlinx.coroutines.flow.StateFlow
import modules.common.features.social.feedbacks.models.FeedbackReq
import modules.common.features.social.posts.models.PostBrief
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import results.DataState
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server)

    /** The loaded value or error message of a section. */
    private fun <T> loaded(flow: StateFlow<DataState<T>>): Either<*, T> = awaitValue { flow.value.getOrNull() }

    @Test
    fun reportIsStoredAndListedForItsPost() {
        signIn()
        val vm = GlobalContext.get().get<FeedbackVM>()
        vm.loadFeedback(10)
        // loaded blocks until the section has a result and unwraps it. Zero elements here means
        // post 10 has no report yet.
        assertEquals(0L, loaded(vm.feedbackState).getOrNull()!!.totalElements)

        vm.submit(10, FeedbackReq(FeedbackCategory.SPAM, 10, "Links to a paid course.", "FeedbackScreen"))
        // The state may still show the old empty page for a while, so this polls until the
        // refreshed list is non-empty.
        val reports = awaitValue { vm.feedbackState.value.getOrNull()?.getOrNull()?.content?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(FeedbackCategory.SPAM to "Links to a paid course."), reports.map { it.category to it.description })
        assertEquals("Alex Learner", reports.single().createdBy)

        vm.loadFeedback(11)
        // Loading post 11 must replace the list; its page is empty, so reports are listed per
        // post.
        awaitValue { vm.feedbackState.value.getOrNull()?.getOrNull()?.takeIf { it.content.isEmpty() } }
    }

    @Test
    fun postsToReportAreServedFromTheCacheOffline() {
        fun posts(vm: FeedbackVM): List<PostBrief>? {
            vm.loadFeedbackPosts()
            return loaded(vm.postsFlow).getOrNull()?.content
        }
        assertEquals(listOf(10L, 11L), posts(GlobalContext.get().get())!!.map { it.id })
        // The second load runs with the server stopped, so matching ids must come from stored
        // data.
        server.stop()
        assertEquals(listOf(10L, 11L), posts(GlobalContext.get().get())!!.map { it.id })
    }
}
