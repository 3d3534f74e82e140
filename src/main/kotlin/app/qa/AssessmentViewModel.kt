package app.qa

import app.chat.ChatMessage
import app.display.MarkdownSegment
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import data.responses.ErrMessage
import errors.userFriendly
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modules.common.features.social.qa.models.AnswerDetail
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail
import modules.common.features.social.qa.models.QuestionnaireDetail
import qa.MessagesViewModel
import qa.network.QaDataSource
import questionnaire.QuestionnaireDataSource
import results.Result
import state.Loadable
import viewmodel.viewModelScope

/** The assessment screens' name for it. */
typealias AssessmentVM = AssessmentViewModel

/** The answers given so far, one per question in order: true right, false wrong, null a poll's answer or none. */
data class AnswerItems(val items: List<Boolean?>) {
    /**
     * The same list as items under another name.
     */
    val results: List<Boolean?> get() = items
}

/** [answeredCount] of the [total] questions are answered. */
data class AssessmentStats(val total: Int, val answeredCount: Int) {
    /**
     * Counts from record() only; a question passed unanswered adds no answer, so it stays in
     * remaining.
     */
    val remaining: Int get() = total - answeredCount
}

/** The conversation of chat mode; [updateKey] changes with every update. */
data class ChatItems(val items: List<ChatMessage>, val updateKey: Int)

/**
 * One questionnaire answered question by question, on cards, in a chat or in learning mode: the
 * questionnaire, the current question, the answers so far and the chat. Signed-in users' answers
 * are checked and recorded by the server; a guest's are checked here.
 */
class AssessmentViewModel(
    private val questionService: QaDataSource,
    private val questionnaireService: QuestionnaireDataSource,
    private val messages: MessagesViewModel,
) : ScreenModel {
    /**
     * None while loading; Some of a Left when the questionnaire could not be found or fetched.
     */
    private val questionnaireState = MutableStateFlow<CacheResult<Either<ErrMessage, QuestionnaireDetail>>>(None)
    val questionnaire = questionnaireState.asStateFlow()

    /** Learning mode's name for the questionnaire. */
    val result get() = questionnaire

    /**
     * None before anything loads and after the last question is passed.
     */
    private val currentState = MutableStateFlow<Option<QuestionDetail>>(None)
    val currentQuestion = currentState.asStateFlow()

    private val answerState = MutableStateFlow(AnswerItems(emptyList()))
    val answerItems = answerState.asStateFlow()
    val answers get() = answerItems

    private val statsState = MutableStateFlow(AssessmentStats(0, 0))
    val stats = statsState.asStateFlow()
    val progress get() = stats

    private val chatState = MutableStateFlow(ChatItems(emptyList(), 0))
    val chatItems = chatState.asStateFlow()

    /**
     * Each segment mapped to the question shown after it, or null.
     */
    private val segmentState = MutableStateFlow<Map<MarkdownSegment, QuestionDetail?>>(emptyMap())
    val segments = segmentState.asStateFlow()

    private var questions = emptyList<QuestionDetail>()
    /**
     * Points at the current question; equals questions.size once every question is passed.
     */
    private var index = 0

    /** Every question was answered or passed. */
    val isCompleted: Boolean get() = questions.isNotEmpty() && index >= questions.size

    /** Starts questionnaire [questionnaireId] (the newest when null); the chat opens with [title], else the questionnaire's. */
    fun start(questionnaireId: Long?, title: String?, startedAt: Long) = open(questionnaireId, title, emptySet())

    /**
     * The chat opens with the questionnaire's own title.
     */
    fun load(questionnaireId: Long, startedAt: Long) = open(questionnaireId, null, emptySet())

    /** Learning mode: questionnaire [questionnaireId]. */
    fun loadQuestionnaire(questionnaireId: Long, language: String) = open(questionnaireId, null, setOf(language))

    private fun open(questionnaireId: Long?, title: String?, languages: Set<String>) = viewModelScope.launch {
        // Cleared first so the screen shows loading rather than the previous questionnaire.
        questionnaireState.value = None
        // With no id, the first single for the languages; a failed lookup leaves id null.
        val id = questionnaireId ?: questionnaireService.loadSingleQuestionnaires(languages).fold({ null }, { it.id })
        // No id becomes a Failure, so the screen still leaves the loading state below.
        val detail = id?.let { questionnaireService.fetchQuestionnaire(it) } ?: Result.Failure(null)
        // On failure the previous questions, answers and chat are left as they were.
        detail.onRight { questionnaire ->
            questions = questionnaire.questions.toList()
            index = 0
            answerState.value = AnswerItems(emptyList())
            statsState.value = AssessmentStats(questions.size, 0)
            chatState.value = ChatItems(listOf(ChatMessage(title ?: questionnaire.title, isSentByUser = false)), 0)
            currentState.value = questions.firstOrNull().toOption()
        }
        // Set last, so observers of the questionnaire see the first question, stats and chat
        // already reset.
        questionnaireState.value = Some(detail.userFriendly())
    }

    /** Sends the answer; the server checks and records it, and [onResult] gets its reply. */
    @JvmName("submitOptions")
    fun submitAnswer(questionId: Long, options: Set<PollOption>, onResult: suspend (AnswerDetail) -> Unit) =
        viewModelScope.launch { send(questionId, options.map { it.title }.toSet())?.let { onResult(it) } }

    /** Chat mode: sends the answer and replies in the chat; [onResult] gets whether it was right. */
    fun submitAnswer(questionId: Long, options: Set<String>, onResult: suspend (Boolean) -> Unit) = viewModelScope.launch {
        // On failure nothing goes to the chat and onResult is not called.
        val answer = send(questionId, options) ?: return@launch
        // The chat gets its reply before onResult runs, so callers see the verdict already posted.
        reply(questionId, options)
        onResult(answer.isCorrect)
    }

    /** A guest's answer in chat mode, checked here; [onResult] gets null for a poll, which has no right answer. */
    fun answerAnonymously(options: Set<String>, onResult: suspend (Boolean?) -> Unit) = viewModelScope.launch {
        // With no current question nothing is recorded or posted.
        val question = currentState.value.getOrNull() ?: return@launch
        // Right only for exactly the answer set, in any order: with answers {A, C}, choosing {A}
        // or {A, B, C} is wrong.
        val correct = if (question.isQuiz) options == question.answers else null
        // Records without moving on; moveToNext advances.
        record(correct)
        reply(question.id, options)
        onResult(correct)
    }

    /** A guest's answer in card mode, checked here. */
    fun checkAnswer(question: QuestionDetail, options: Set<PollOption>, onResult: suspend (Loadable<Boolean>) -> Unit) =
        viewModelScope.launch {
            // Compares option ids with correctOptionIds; a poll records null here but still hands
            // Some(false) to onResult.
            val correct = question.isQuiz && options.map { it.id }.toSet() == question.correctOptionIds
            record(if (question.isQuiz) correct else null)
            onResult(Some(correct))
        }

    /**
     * Records the server's verdict before returning, so both submitAnswer overloads count the
     * answer once; null on failure, after showing the message.
     */
    private suspend fun send(questionId: Long, options: Set<String>): AnswerDetail? =
        questionService.submitAnswer(questionId, AnswerReq(options)).userFriendly().fold(
            { messages.show(it.message); null },
            { it?.data?.also { answer -> record(if (answer.question.isQuiz) answer.isCorrect else null) } },
        )

    private fun record(correct: Boolean?) {
        // Appends rather than writing at index, so the list stays one per question only while each
        // gets one record before moveToNext.
        answerState.update { AnswerItems(it.items + correct) }
        statsState.update { it.copy(answeredCount = it.answeredCount + 1) }
    }

    /** The chat's reply to an answer: the chosen options, then the verdict, the votes and the explanation. */
    private suspend fun reply(questionId: Long, options: Set<String>) {
        // If the question can't be read, the user's choice is still posted, without verdict or
        // explanation.
        val result = questionService.getQuestion(questionId).fold({ null }, { it })
        post(listOf(ChatMessage(options.joinToString(", "), isSentByUser = true)) +
            result?.copy(selfVoteOptions = options)?.toChatMessages().orEmpty())
    }

    /**
     * updateKey counts the posts since the chat opened; a new questionnaire restarts it at 0.
     */
    private fun post(messages: List<ChatMessage>) = chatState.update { ChatItems(it.items + messages, it.updateKey + 1) }

    /** Shows the current question's correct options and explanation in the chat. */
    fun reveal() {
        // With no question loaded, or all passed, nothing is posted.
        val question = currentState.value.getOrNull() ?: return
        post(
            listOfNotNull(
                ChatMessage("Correct answer is: ${question.answers.joinToString(", ")}", isSentByUser = false),
                question.explanation?.let { ChatMessage(it, isSentByUser = false, share = true) },
            ),
        )
    }

    /** Goes on to the next question; a question passed unanswered counts in the progress without a verdict. */
    fun moveToNext(skipped: Boolean) {
        // Past the last question further calls do nothing.
        if (index >= questions.size) return
        // An unanswered question gets a null so later answers keep their positions; an answered
        // one already has its entry.
        if (answerState.value.items.size <= index) answerState.update { AnswerItems(it.items + null) }
        // Only a skip posts a chat line; next() moves on silently.
        if (skipped) post(listOf(ChatMessage("Skipped", isSentByUser = true)))
        index++
        currentState.value = questions.getOrNull(index).toOption()
    }

    fun skip(skipped: Boolean) = moveToNext(skipped)

    fun next() = moveToNext(false)

    /** Learning mode: spreads [questions] over [segments] in order, each after the segment where its share of the text ends. */
    fun assignQuestions(questions: Collection<QuestionDetail>, segments: List<MarkdownSegment>) {
        // The parameter shadows the field, so the questions being answered do not change. Question
        // i goes after segment (i+1)*segments/questions - 1, with integer division: 3 questions
        // over 10 segments land after 2, 5 and 9. associate keeps the last question per segment,
        // so 5 questions over 2 segments keep only the 4th (after 0) and 5th (after 1).
        val after = questions.withIndex().associate { (i, question) ->
            ((i + 1) * segments.size / questions.size - 1).coerceAtLeast(0) to question
        }
        // Segments with no question map to null.
        segmentState.value = segments.withIndex().associate { (i, segment) -> segment to after[i] }
    }
}
