/*
 * Clears the current vote, then reloads the voted message for the question's id.
 */
package app.draleto

import app.qa.VotingViewModel
import modules.common.features.social.qa.models.QuestionDetail

fun clearPoll(voting: VotingViewModel, detail: QuestionDetail) {
    voting.clearVote()
    voting.loadVotedMessage(detail.id)
}
