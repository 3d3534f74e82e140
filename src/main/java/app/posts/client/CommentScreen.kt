/*
 * Shows the comment thread for one post: a header card built from the anchor's title and image, a
 * comment input, the currently focused post, and a paged list of comments with nested replies. A
 * Koin-provided screen model holds the loaded data. The screen starts loading the post's page
 * once, then reads commentsFlow and repliesFlow as state. Local postResult state records which
 * comment is being replied to: empty means the root post, and found means a chosen comment. That
 * choice decides both where a submitted comment goes and which post is displayed.
 */
package app.posts.client

import app.display.LogTag
import app.display.SpacerDimens
import app.display.debug
import app.views.social.Comment as CommentItem
import app.views.social.CommentBox
import app.views.social.PostBackView
import app.views.social.ReadOnlyPostView
import components.statelessSurface
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cache.CacheResult
import cache.EmptyState
import cache.FoundState
import cache.emptyCacheResult as emptyResult
import arrow.core.Some as foundResult
import ui.dialogs.lazyColumnWithLoading
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostAnchor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CommentScreen(
    val postAnchor: PostAnchor
) : Screen {

    @Composable
    override fun Content() {
        // Inicjalizacja PostViewModel
        val postViewModel = koinScreenModel<PostVM>()

        val currentRoadmap = LocalNavigator.currentOrThrow


        // The non-null assertion requires an anchor whose questionDetail carries a post; if it is
        // null, this line throws before anything is drawn.
        val post = postAnchor.questionDetail.post!!


        // Inicjalizacja ViewModel i załadowanie posta
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the page loads once when Content first enters composition, not on
            // every recomposition.
            postViewModel.loadPage(post.id)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SpacerDimens.horizontal,
                    vertical = SpacerDimens.vertical
                )
        ) {


            // Wyświetlenie szczegółów posta
            Card(
                modifier = Modifier.wrapContentHeight(),
                shape = CardDefaults.shape,
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                PostBackView(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 10.dp),
                    title = postAnchor.title,
                    imgUrl = postAnchor.image,
                    onClick = {})
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Wyświetlenie komentarzy

            var postResult by remember { mutableStateOf<CacheResult<Post>>(emptyResult()) }
            // postResult lives inside the Column's remember, so it starts empty each time the
            // screen enters composition. Cancelling a reply clears the choice and reloads the root
            // page. When a comment is submitted with no comment chosen, it targets post.id; after
            // a comment with id 7 is tapped, it targets 7.
            CommentBox(
                replyingTo = postResult,
                onReplyCancel = {
                    postResult = emptyResult()
                    postViewModel.loadPage(post.id)
                },
                onSubmit = {
                    LogTag.debug(it.content)
                    // Odpowiedź trafia do wybranego komentarza albo do posta głównego
                    val targetId = when (val result = postResult) {
                        is EmptyState -> post.id
                        is FoundState -> result.value.id
                    }
                    postViewModel.createComment(targetId, it)
                })
            Spacer(modifier = Modifier.height(10.dp))

            // The displayed post follows the same choice as the comment box, so the user sees the
            // item their reply will go to.
            val shownPost = when (val result = postResult) {
                is EmptyState -> post
                is FoundState -> result.value
            }
            // The third argument of the reaction callback is ignored; only the post and the
            // reaction type reach the model.
            ReadOnlyPostView(
                post = shownPost,
                onReactionClick = { post, reactionType, _ ->
                    postViewModel.react(post, reactionType)
                },
                onReactionLongClick = {})
            Spacer(modifier = Modifier.height(10.dp))

            // repliesFlow holds a pair: first is the id of the comment the replies were loaded
            // for, and second is that page's cache state. It is collected once, outside the list,
            // so every item compares against the same value.
            val replies = postViewModel.repliesFlow.collectAsState().value
            lazyColumnWithLoading(
                pageState = postViewModel.commentsFlow.collectAsState().value,
                content = { comment, _ ->
                    CommentItem(
                        Modifier.padding(horizontal = 0.dp, vertical = 10.dp),
                        comment,
                        {},
                        { post, reaction, _ -> postViewModel.react(post, reaction) },
                        {
                            // postResult is set before the load call, so the comment box and the
                            // shown post switch to this comment straight away.
                            postResult = foundResult(it)
                            postViewModel.loadPost(it.id)
                        },
                        { c -> postViewModel.loadReplies(c.id) },
                        false
                    ) {
                        // Odpowiedzi pokazywane tylko pod komentarzem, dla którego je wczytano
                        if (replies.first == comment.id) {
                            // Replies are drawn from the cached page and indented 20 dp at the
                            // start, so they read as children of their comment.
                            statelessSurface(
                                cacheState = replies.second,
                                modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            ) { page ->
                                Column {
                                    // Each reply is rendered with the final flag true and empty
                                    // lambdas in the slots that top-level comments use for
                                    // choosing a reply target and loading replies.
                                    page.content.forEach { reply ->
                                        CommentItem(
                                            Modifier.padding(horizontal = 0.dp, vertical = 10.dp),
                                            reply,
                                            {},
                                            { post, reaction, _ -> postViewModel.react(post, reaction) },
                                            {},
                                            {},
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
