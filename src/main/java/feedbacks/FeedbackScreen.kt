/*
 * Lists feedback posts in a refreshable view and opens a feedback dialog for a chosen post. The
 * list reads postsFlow and reloads through loadFeedbackPosts. Tapping a post, or choosing its
 * comment action, stores the post id in a remembered pair, which opens the dialog. The dialog
 * shows feedbackState, calls loadFeedback for that id on confirm and sends entries through submit.
 * Dismissing or cancelling clears the flag but keeps the last id.
 */
package feedbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.feedback.FeedbackVM
import app.feedback.view.FeedbackPageView
import app.views.social.PostAction
import app.views.social.PostView
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import layouts.AppLayout
import sharing.rememberShareHandler as getShareHandler
import ui.dialogs.lazyColumnWithLoading
import ui.dialogs.showCustomDialog

object FeedbackScreen : Screen {
	@Composable
	override fun Content() {
		val feedbackVm = koinScreenModel<FeedbackVM>()
		
		AppLayout(
			withSystemBarPadding = true,
			onPause = {},
		) { _, paddingValues, _ ->
			// Whether the feedback dialog is shown, and for which post
			var state by remember { mutableStateOf(false to 0L) }
			
			// The first value shows or hides the dialog and the second is the post it targets; 0L
			// is only the starting id before any tap.
			val (isReportEffect, currentPostId) = state
			val shareContent = getShareHandler()
			
			lazyColumnWithLoading(
				onRefresh = { feedbackVm.loadFeedbackPosts() },
				pageState = feedbackVm.postsFlow.collectAsState().value,
				modifier = Modifier.padding(paddingValues)
			) { post, _ ->
				PostView(
					post = post,
					onClick = { action ->
						when (action) {
							// A plain tap with no action opens the dialog, just as COMMENT does.
							null -> {
								state = true to post.id
							}
							PostAction.COMMENT -> {
								state = true to post.id
							}
							PostAction.SHARE -> {
								shareContent(post.content)
							}
							PostAction.FAVORITE -> {
							}
						}
					}
				)
			}
			
			// Rendered only while the flag is true, so setting it false from onDismiss or onCancel
			// removes the dialog on the next recomposition.
			if (isReportEffect) {
				showCustomDialog(
					onDismiss = { state = false to currentPostId },
					title = "Feedback",
					onConfirm = { feedbackVm.loadFeedback(currentPostId) },
					showCloseIcon = true
				) {
					FeedbackPageView(
						id = currentPostId,
						feedbacks = feedbackVm.feedbackState.collectAsState().value,
						backgroundColor = CardDefaults.cardColors().containerColor,
						colors = CardDefaults.cardColors(
							contentColor = MaterialTheme.colorScheme.onSurface,
							containerColor = MaterialTheme.colorScheme.surface
						),
						onCancel = { state = false to currentPostId },
						onSubmit = { id, feedback -> feedbackVm.submit(id, feedback) }
					)
				}
			}
		}
	}
}
