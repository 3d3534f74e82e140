/*
 * Draws the bar shown while a reply is being written. The bar holds a reply icon, the username of
 * the post being answered in a bordered tag, and a close icon. Its render method is a member
 * extension on AnimatedVisibilityScope, so it is called inside an AnimatedVisibility content block
 * with an instance of this class in scope.
 */
package app.views.social

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.TagText
import modules.common.features.social.posts.models.Post
import cache.CacheResult
import cache.EmptyState
import cache.FoundState

class CommentBoxCancelContent(
    private val onCancel: () -> Unit,
    private val replyingTo: CacheResult<Post>
) {
    @Composable
    fun AnimatedVisibilityScope.renderCancelBar() {
        // The whole row is the tap target, not just the close icon, so a tap anywhere on it calls
        // onCancel.
        Row(
            Modifier.clickable { onCancel() }.padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.Reply,
                contentDescription = "Cancel Reply",
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.padding(horizontal = 1.dp, vertical = 0.dp))
            // With no cached post the tag is empty. A found post whose username is null also shows
            // empty, because of the fallback below.
            val username = when (replyingTo) {
                is EmptyState -> ""
                is FoundState -> replyingTo.value.postedByUsername
            }
            TagText(
                Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.primary)).padding(5.dp),
                username ?: "",
                MaterialTheme.colorScheme.secondary
            )
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
