/*
 * Composable pieces for a comment thread: a back header for the parent post, one comment row with
 * its reaction and reply controls, and the input box for writing a comment or reply. Comment keeps
 * its own flag for whether replies are expanded. It asks the caller to load them through
 * onShowReplyClick only when opening, and it takes the nested replies as a composable slot.
 * CommentBox holds the draft text locally and hands finished text to onSubmit as a PostReq. While
 * replyingTo holds a post, it shows the cancel bar from CommentBoxCancelContent.
 */
package app.views.social

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import components.BodyText
import components.CaptionText
import components.LabelText
import components.TitleText
import ui.dialogs.showImage
import app.views.social.relativeTime as formatTimeAgo
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.ReactionType
import cache.CacheResult

@Composable
fun PostBackView(
    modifier: Modifier = Modifier,
    imgUrl: String,
    title: String,
    onClick: () -> Unit = { }
) {
    // clickable sits outside the caller's modifier, so any padding passed in by the caller lies
    // inside the tap area. The back button below calls the same onClick, so a tap on either leads
    // to the same action.
    Row(
        modifier = Modifier.clickable { onClick() }.then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        val shape = RoundedCornerShape(4.dp)
        showImage(
            imgUrl,
            "",
            Modifier.clip(shape).border(BorderStroke(1.dp, Color.Gray), shape).size(48.dp),
            { CircularProgressIndicator() },
            ContentScale.Crop
        )
        TitleText(
            title,
            Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            MaterialTheme.colorScheme.onSurface,
            maxLines = 1
        )
    }
}

@Composable
fun Comment(
    modifier: Modifier = Modifier,
    post: Post,
    onPostClick: (Post) -> Unit = { },
    onReactionClick: (Post, ReactionType, Boolean?) -> Unit,
    onReplyClick: (Post) -> Unit,
    onShowReplyClick: (Post) -> Unit,
    hideReply: Boolean = false,
    repliesContent: @Composable () -> Unit = { }
) {
    // Local to this Comment and not keyed to the post. It survives recomposition but starts
    // collapsed again whenever the composable enters composition.
    var repliesVisible by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weights 1.5, 7 and 1.5 split the row's width 15%, 70% and 15% between the avatar,
            // text and reaction columns.
            Box(Modifier.weight(1.5f).align(Alignment.CenterVertically)) {
                // With hideReply set, the avatar shrinks from 50dp to 30dp. With no photo the box
                // stays empty but keeps its weighted width.
                val avatarSize = (if (hideReply) 30 else 50).dp
                post.postedByPhoto?.let {
                    ProfilePhoto(
                        it,
                        modifier = Modifier.size(avatarSize).padding(horizontal = 2.dp, vertical = 2.dp)
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(7f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TitleText(
                        post.postedByName ?: "",
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(Modifier.width(10.dp))
                    CaptionText(
                        content = formatTimeAgo(post.createdAt)
                    )
                }
                Spacer(Modifier.height(5.dp))
                BodyText(
                    post.content,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(5.dp))
                // Besides the avatar size, hideReply changes only whether this Reply link is
                // drawn.
                if (hideReply.not()) {
                    CaptionText(
                        modifier = Modifier.clickable { onReplyClick(post) },
                        content = "Reply",
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            Column(
                Modifier.weight(1.5f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reacting always sends a LOVE reaction, whatever the button reports.
                AnimatedHeartIcon(
                    post.selfReactionType != null,
                    { onReactionClick(post, ReactionType.LOVE, true) },
                    { onPostClick(post) },
                    MaterialTheme.colorScheme.onSurface,
                    Color.Red
                )
                Spacer(Modifier.height(5.dp))
                // The number is reactionStats.total, while the heart above only reflects whether
                // the viewer has any reaction at all.
                LabelText(
                    post.reactionStats.total.toString(),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // The toggle and the replies slot appear only when the post reports at least one comment.
        // With 0, nothing is drawn below the row, even if repliesContent has content.
        if (post.reactionStats.noOfComments > 0L) {
            LabelText(
                if (repliesVisible) "Hide Replies" else "View ${post.reactionStats.noOfComments} Replies",
                Modifier.wrapContentWidth().align(Alignment.CenterHorizontally).clickable {
                    // The flag is flipped first, so the check below sees the new value. Opening
                    // calls onShowReplyClick and closing does not, so open, close, open calls it
                    // twice.
                    repliesVisible = !repliesVisible
                    if (repliesVisible)
                    onShowReplyClick(post)
                },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
            )
            AnimatedVisibility(repliesVisible, Modifier.padding(horizontal = 0.dp, vertical = 10.dp)) {
                repliesContent()
            }
        }
    }

}

@Composable
fun CommentBox(
    replyingTo: CacheResult<Post>,
    onReplyCancel: () -> Unit,
    onSubmit: (PostReq) -> Unit = { },
) {
    // Both the keyboard controller and the text input service are asked to hide the keyboard on
    // Send. Either may be null, hence the safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current
    val textInputService = LocalTextInputService.current
    // The draft lives only in this composable; the caller sees the text only when it is submitted.
    var draft by remember { mutableStateOf("") }
    // Sends the comment and clears the field, unless the field is blank.
    fun submitAndClear(content: String) {
        // This checks draft rather than content, but both callers pass draft, so the two match. A
        // draft of only spaces is neither sent nor cleared.
        if (draft.isNotBlank()) {
            onSubmit(PostReq(content = content))
            draft = ""
        }
    }
    OutlinedTextField(
        value = draft,
        onValueChange = {
            draft = it
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Send),
        keyboardActions = KeyboardActions(
            onSend = { keyboardController?.hide()
                    textInputService?.hideSoftwareKeyboard()
                submitAndClear(draft)}
        ),
        leadingIcon = {
            AnimatedVisibility(replyingTo.isSome()) {
                // with supplies this instance as the dispatch receiver, and the AnimatedVisibility
                // content lambda supplies the AnimatedVisibilityScope. Together they let the
                // member extension renderCancelBar be called. A new instance is built each time
                // this block recomposes.
                with(CommentBoxCancelContent(onReplyCancel, replyingTo)) {
                    renderCancelBar()
                }
            }
            AnimatedVisibility(false) {
                CircularProgressIndicator()
            }
        },
        trailingIcon = {
            Icon(
                Icons.AutoMirrored.Filled.Send,
                contentDescription = null,
                modifier = Modifier.clickable { submitAndClear(draft) }
            )
        },
        placeholder = { Text("Write a comment") },
        modifier = Modifier.fillMaxWidth(),
        maxLines = 3
    )
}
