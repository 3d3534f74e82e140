/*
 * Exercises PostVM, PostService and ArticleVM from Koin against the StubServer, without any UI.
 * The view model calls only start work, and their results arrive later through commentsFlow and
 * repliesFlow. The page helper unwraps that state down to the loaded page's posts and waits until
 * a given condition holds, which lets each comment and reply test wait out the reload that follows
 * a create or react call. The last test reads articles through awaitValue instead.
 */
package app.posts.client

import app.auth.awaitValue
import app.auth.signIn
import app.main.appRules
import arrow.core.none
import data.Page
import errors.ApiError
import kotlinx.coroutines.runBlocking
import modules.common.features.social.articles.ArticleVM
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.ReactionType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import results.DataState
import results.Result
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PostViewModelTest {

    private val server = StubServer().start()

    /**
     * Only the server is passed, since no UI is composed here.
     */
    @get:Rule val rules: RuleChain = appRules(server)

    /** The posts of the loaded page once [done] holds for them. */
    private fun page(state: () -> DataState<Page<Post>>, done: (List<Post>) -> Boolean): List<Post> =
        awaitValue { state().getOrNull()?.getOrNull()?.content?.takeIf(done) }

    @Test
    fun commentAndReplyAreListed() {
        signIn()
        val vm = GlobalContext.get().get<PostVM>()
        // Once loaded, the list holds exactly one comment, with id 3, from the server's seed data.
        vm.loadPage(1)
        assertEquals(listOf(3L), page(vm.commentsFlow::value) { true }.map { it.id })

        vm.createComment(1, PostReq("Preventive, because it stops entry."))
        // The condition waits for the list to grow from one comment to two; the new comment is
        // expected last.
        val comment = page(vm.commentsFlow::value) { it.size == 2 }.last()
        assertEquals("Preventive, because it stops entry." to "Alex Learner", comment.content to comment.postedByName)

        // A reply is created like a comment, with the comment's own id as parent in place of the
        // post's.
        vm.createComment(comment.id, PostReq("It also deters."))
        // The comments reload and the new one counts its reply.
        page(vm.commentsFlow::value) { it.last().reactionStats.noOfComments == 1L }
        vm.loadReplies(comment.id)
        // repliesFlow pairs a parent id with its replies. A value for any other parent becomes
        // none(), which page reads as not loaded, so it keeps waiting for this comment's replies.
        val replies = page({ vm.repliesFlow.value.takeIf { it.first == comment.id }?.second ?: none() }) { true }
        assertEquals(listOf("It also deters."), replies.map { it.content })
    }

    @Test
    fun reactionRaisesTheCount() {
        signIn()
        val vm = GlobalContext.get().get<PostVM>()
        vm.loadPage(1)
        // single() also asserts that the page still holds exactly one comment.
        val comment = page(vm.commentsFlow::value) { true }.single()
        assertEquals(0L, comment.reactionStats.total)

        // After react, the reloaded comment must show a total of 1 and the user's own reaction
        // type.
        vm.react(comment, ReactionType.LOVE)
        val reacted = page(vm.commentsFlow::value) { it.single().reactionStats.total == 1L }.single()
        assertEquals(ReactionType.LOVE, reacted.selfReactionType)
    }

    @Test
    fun commentWithoutSignInIsRefused() {
        // Called on the service directly without signIn, so the request carries no user; the
        // ApiError's token field holds the 401 status.
        val result = runBlocking { GlobalContext.get().get<PostService>().createPost(PostReq("Hello", parentId = 1)) }
        assertEquals(401, ((result as Result.Failure).value as ApiError).token)
    }

    @Test
    fun tipsAreTheArticlesOfTheTipsType() {
        val vm = GlobalContext.get().get<ArticleVM>()
        // Only articles of the CISSP_TIPS type are loaded; index 1 is the second tip in the
        // server's order.
        vm.loadArticles(PostType.CISSP_TIPS)
        val tips = awaitValue { vm.articles.value.takeIf { it.isNotEmpty() } }
        assertEquals("Least privilege", tips[1].title)
        assertEquals("Grant only the access a role needs for its job, and review it whenever the role changes.", tips[1].text)
    }
}
