/*
 * Shows live update messages for one question. While it stays in composition, it holds a
 * subscription obtained from the view model for the given id. When a message is passed in, it
 * shows that message in a full-width text view that disappears after a while. The subscription's
 * Job is wrapped in SubscriptionEffect, so Compose cancels it when the effect leaves.
 */
package fentatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.display.Section
import app.display.debug
import app.qa.VotingViewModel
import modules.common.features.social.qa.models.GenericMessage
import ui.dialogs.TextViews

@Composable
fun QuestionnaireLiveUpdateView(
    modifier: Modifier = Modifier,
    questionSocketVM: VotingViewModel,
    id: Long,
    message: GenericMessage?
) {
    // Keyed on id: if id changes, the old effect is disposed and its job cancelled before a new
    // subscription starts; recompositions with the same id keep the single subscription.
    DisposableEffect(id) { createSubscriptionEffect(questionSocketVM, id, this) }
    // A null message draws nothing, but the subscription stays active.
    if (message != null) {
        TextViews.DisappearingLiveUpdateTextView(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(16.dp),
            message = message.message,
            color = MaterialTheme.colors.onBackground,
            5000
        )
    }
}

/**
 * Runs inside the effect block, so it runs once each time the effect starts. It returns the result
 * that Compose disposes later.
 */
private fun createSubscriptionEffect(
    questionSocketVM: VotingViewModel,
    id: Long,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val subscription = questionSocketVM.loadGenericMessage(id)
    debug(Section.Status.Open, "Subscribed")
    return SubscriptionEffect(subscription)
}
