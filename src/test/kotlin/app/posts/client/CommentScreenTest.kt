package app.posts.client

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.auth.signIn
import app.main.appRules
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.runBlocking
import modules.common.features.social.posts.models.PostAnchor
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.qa.models.QuestionDetail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import results.Result
import theme.AppTheme
import stubs.server.StubServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CommentScreenTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    @Before
    fun setUp() {
        signIn()
        // The thread of the seeded poll question's post, opened as the poll screen opens it.
        val polls = runBlocking { GlobalContext.get().get<PostService>().fetchPage(null, postType = PostType.POLL) }
        val post = (polls as Result.Success).value.content.first()
        val anchor = PostAnchor(post.content, "", QuestionDetail(1, post.content, post = post))
        rule.setContent { KoinContext { AppTheme { Navigator(CommentScreen(anchor)) } } }
        rule.waitUntilAtLeastOneExists(hasText("A guard deters", substring = true), 10_000)
    }

    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    @Test
    fun commentAndReplyAreListed() {
        send("Preventive, because it stops entry.")
        rule.waitUntilAtLeastOneExists(hasText("Preventive, because it stops entry."), 10_000)

        // Reply to the new comment (the second in the list), then open its replies.
        rule.onAllNodesWithText("Reply")[1].performScrollTo().performClick()
        send("It also deters.")
        rule.waitUntilAtLeastOneExists(hasText("View 1 Replies"), 10_000)
        rule.onNodeWithText("View 1 Replies").performScrollTo().performClick()
        rule.waitUntilAtLeastOneExists(hasText("It also deters."), 10_000)
    }

    @Test
    fun reactionRaisesTheCount() {
        // The hearts: the post's card, then the one comment.
        rule.onAllNodesWithContentDescription("React")[1].performClick()
        rule.waitUntilAtLeastOneExists(hasText("1"), 10_000)
    }
}
