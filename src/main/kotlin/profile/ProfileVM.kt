/*
 * Maps the profile screen's poll names onto QuestionViewModel's members and reloads one list by
 * tab.
 */
package profile

import polls.PollTab

/** The profile screen's name for its view model (profile/QuestionViewModel.kt) and its members. */
typealias ProfileVM = QuestionViewModel

val ProfileVM.myPolls get() = questions
val ProfileVM.scheduledPolls get() = scheduledQuestions
/**
 * Voted polls are the typed questions list, which loadQuestionsByType fills with VOTED_POLLS.
 */
val ProfileVM.votedPolls get() = typedQuestions

fun ProfileVM.getPolls() = loadAllQuestions()
fun ProfileVM.getScheduledPolls() = loadScheduledQuestions()
fun ProfileVM.getVotedPolls() = loadQuestionsByType(PollTab.VOTED_POLLS)

/**
 * The when is exhaustive over PollTab, so a new tab needs a branch here.
 */
fun ProfileVM.reloadPolls(type: PollTab) = when (type) {
    PollTab.ALL -> getPolls()
    PollTab.SCHEDULED -> getScheduledPolls()
    PollTab.VOTED_POLLS -> getVotedPolls()
}
