package app.draleto

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.auth.Authentication
import app.posts.client.PostVM
import modules.common.features.social.posts.models.ReactionType
import modules.common.features.social.qa.models.QuestionDetail

/** The reaction button of a question: a signed-in user loves the question's post. */
@Composable
fun QuestionSocialButtons(q: QuestionDetail, auth: Authentication, postVM: PostVM) {
    IconButton(onClick = { q.post?.let { post -> auth.requireLogin { postVM.react(post, ReactionType.LOVE) } } }) {
        Icon(Icons.Default.Favorite, contentDescription = "Reaction")
    }
}
