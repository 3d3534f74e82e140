/*
 * Draws one post as a tinted card, with the author name and formatted creation date above the post
 * text on the left and a heart with the total reaction count on the right. The card keeps no post
 * state of its own. Heart taps and long presses are passed, with this post, to onReactionClick and
 * onReactionLongClick, so the caller decides how reactions change and must supply a new Post to
 * change what is shown.
 */
package app.views.social

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.ReactionType
import components.BodyText
import components.CaptionText
import components.TitleText
import app.display.formatDate

@Composable
fun ReadOnlyPostView(
    modifier: Modifier = Modifier,
    post: Post,
    onReactionClick: (Post, ReactionType, Boolean) -> Unit,
    onReactionLongClick: (Post) -> Unit
) {
    // The caller's modifier is chained after fillMaxWidth, so the card always starts at full width
    // and any size or padding the caller passes is applied on top of that.
    Card(
        modifier = Modifier.fillMaxWidth().then(modifier),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.tertiary
        )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(
                modifier = Modifier.width(10.dp)
            )

            // Weights split the width left after the two fixed 10dp spacers 85 to 15. For example,
            // 200dp of leftover width gives 170dp to this text column and 30dp to the reaction
            // column.
            Column(
                modifier = Modifier.weight(8.5f)
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A post with no author name shows an empty title instead of failing.
                    TitleText(
                        text = post.postedByName ?: "",
                        textColor = MaterialTheme.colorScheme.primary
                    )

                    Spacer(
                        modifier = Modifier.width(10.dp)
                    )

                    CaptionText(
                        text = formatDate(post.createdAt),
                        textColor = MaterialTheme.colorScheme.tertiary
                    )
                }

                Spacer(
                    modifier = Modifier.height(5.dp)
                )

                BodyText(
                    text = post.content,
                    textColor = MaterialTheme.colorScheme.secondary
                )
            }

            Spacer(
                modifier = Modifier.width(10.dp)
            )

            // The heart starts filled whenever the post has any reaction of its own, not only
            // LOVE, yet a tap always reports LOVE.
            Column(
                modifier = Modifier.weight(1.5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The heart toggles its own local state, and the click reports LOVE with the new
                // state that it passes to onToggle.
                AnimatedHeartIcon(
                    liked = post.selfReactionType != null,
                    onToggle = {
                        onReactionClick(post, ReactionType.LOVE, it)
                    },
                    onLongPress = {
                        onReactionLongClick(post)
                    },
                    activeColor = MaterialTheme.colorScheme.primary
                )

                Spacer(
                    modifier = Modifier.height(5.dp)
                )

                // The count comes only from reactionStats.total, so a tap on the heart does not
                // change this number until the caller supplies an updated post.
                CaptionText(
                    text = post.reactionStats.total.toString(),
                    textColor = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
