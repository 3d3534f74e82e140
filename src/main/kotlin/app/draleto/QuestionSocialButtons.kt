package app.draleto

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import app.auth.Authentication
import app.posts.client.PostVM
import app.qa.QuestionViewModel
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import modules.common.features.social.posts.models.ReactionType
import modules.common.features.social.qa.models.QuestionDetail

/**
 * The reaction button of a question: a signed-in user loves the question's post; the heart is on
 * once the user has reacted. The screen's questions are then loaded again, so they carry the post
 * as it now stands (its comment screen counts the reaction).
 */
@Composable
fun QuestionSocialButtons(q: QuestionDetail, auth: Authentication, postVM: PostVM) {
    // This takes the model of the screen on top of the stack, so the reload reaches that screen's
    // questions. It throws when there is no navigator.
    val questions = LocalNavigator.currentOrThrow.lastItem.getScreenModel<QuestionViewModel>()
    // The heart follows the post as loaded, not the tap, until the reload brings the post back.
    val reacted = q.post?.selfReactionType != null
    IconToggleButton(checked = reacted, onCheckedChange = {
        q.post?.let { post -> auth.requireLogin { postVM.react(post, ReactionType.LOVE).invokeOnCompletion { questions.deletePollObservable() } } }
    }) {
        Icon(if (reacted) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = "Reaction")
    }
}
