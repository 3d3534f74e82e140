// Backend stand-in: questionnaires, questions and answers, results, generated exams and progress, computed from the answers each user records.
package stubs.server

import data.Page
import data.Sort
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Instant
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostBrief
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.posts.models.ReactionStats
import modules.common.features.social.qa.models.AnswerDetail
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.OptionSlice
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionBrief
import modules.common.features.social.qa.models.QuestionDetail
import modules.common.features.social.qa.models.QuestionResult
import modules.common.features.social.qa.models.Questionnaire
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.common.features.social.qa.models.QuestionnaireDetail
import modules.common.features.social.qa.models.QuestionnaireResult
import modules.common.features.social.qa.models.QuestionnaireSingle
import modules.common.features.social.qa.models.UserFentaTix
import modules.common.features.social.qa.models.VotedMessage
import modules.common.models.ResponseData
import questionnaires.QuestionnaireType
import time.Clock

/** A user's latest answer to a question. */
private class Answer(val options: Set<String>, val correct: Boolean, val at: Instant)

/** A questionnaire as served: a seeded one for everyone, or an exam generated for [assignee]. */
private class QuestionSet(
    val id: Long, val label: String, val serial: Int, val title: String, val description: String,
    val instructions: String?, val durationMillis: Long?, val questions: List<SeedQuestion>,
    val createdAt: Instant, val assignee: String? = null,
) {
    val type get() = if (assignee == null) QuestionnaireType.STANDARD else QuestionnaireType.SYSTEM_GENERATED
}

private val epoch = Instant.parse("2024-01-01T00:00:00Z")
private const val EXAMS_LABEL = "EXAMS"
private const val EXAM_SIZE = 10

fun Route.qaRoutes(seed: Seed, posts: PostStore) {
    val labelIds = seed.labels.associate { it.id to it.code }
    val children = seed.labels.groupBy { it.parent }
    val questions = seed.questions.associateBy { it.id }
    val seeded = seed.questionnaires.map { q ->
        QuestionSet(
            q.id, q.label, q.serial, q.title, q.description, q.instructions, q.durationMillis,
            seed.questions.filter { it.questionnaire == q.id }, epoch + q.id.days,
        )
    }
    val labelOf = seed.questionnaires.associate { it.id to it.label }
    val exams = CopyOnWriteArrayList<QuestionSet>()
    // user -> question id -> latest answer
    val answers = ConcurrentHashMap<String, MutableMap<Long, Answer>>()

    fun answersOf(user: String?): Map<Long, Answer> = user?.let { answers[it] }.orEmpty()

    fun subtree(code: String): Set<String> = setOf(code) + children[code].orEmpty().flatMap { subtree(it.code) }

    fun isQuiz(q: SeedQuestion) = q.correct.isNotEmpty()

    /** Once a day, a user who has practised gets an exam of the quizzes they got wrong or have not done. */
    fun examsOf(user: String): List<QuestionSet> {
        val now = Clock.now()
        val mine = answersOf(user)
        val today = now.toString().take(10)
        synchronized(exams) {
            if (mine.isNotEmpty() && exams.none { it.assignee == user && it.createdAt.toString().startsWith(today) }) {
                val picked = seed.questions.filter { isQuiz(it) && mine[it.id]?.correct != true }
                    .sortedBy { if (mine[it.id] == null) 1 else 0 }.take(EXAM_SIZE)
                if (picked.isNotEmpty()) exams += QuestionSet(
                    1000L + exams.size, EXAMS_LABEL, exams.size + 1, "Personalized exam $today",
                    "Questions picked from your practice.", null, picked.size * 60_000L, picked, now, user,
                )
            }
        }
        return exams.filter { it.assignee == user }
    }

    fun visible(user: String?): List<QuestionSet> = seeded + exams.filter { it.assignee != null && it.assignee == user }

    fun optionsOf(q: SeedQuestion, names: List<String>, at: Instant) =
        names.map { name -> PollOption(q.id * 10 + q.options.indexOf(name), name, emptySet(), at) }.toSet()

    fun detailOf(q: SeedQuestion, user: String?): QuestionDetail {
        val at = epoch + q.questionnaire.days
        return QuestionDetail(
            q.id, q.title, q.multipleChoice, optionsOf(q, q.options, at).toList(), optionsOf(q, q.correct, at), q.explanation,
            completed = answersOf(user).containsKey(q.id), post = posts.ofQuestion(q.id, q.title, user),
        )
    }

    fun briefOf(q: SeedQuestion): QuestionBrief {
        val at = epoch + q.questionnaire.days
        return QuestionBrief(
            q.id, q.title, "", emptyList(), q.activeFrom ?: at, null, at, null, q.multipleChoice,
            q.options.map { OptionSlice(it, emptySet()) }.toSet(), q.correct.map { OptionSlice(it, emptySet()) }.toSet(),
            q.explanation, q.questionnaire,
        )
    }

    fun answeredIn(set: QuestionSet, user: String?) = set.questions.count { answersOf(user).containsKey(it.id) }

    fun briefOf(set: QuestionSet, user: String?): QuestionnaireBrief {
        val answered = answeredIn(set, user)
        return QuestionnaireBrief(
            set.id, set.title, set.description, set.instructions, durationMs = set.durationMillis, position = set.serial,
            completion = if (set.questions.isEmpty()) 0.0 else answered * 100.0 / set.questions.size,
            completed = set.questions.isNotEmpty() && answered == set.questions.size,
        )
    }

    fun postOf(set: QuestionSet) = Post(
        set.id, set.description, 0, postedById = "system", postedByName = null, postedByPhoto = null,
        postedByUsername = null, selfReactionType = null, reactionStats = ReactionStats(emptyList(), 0), createdAt = set.createdAt,
    )

    fun singleOf(set: QuestionSet, user: String?) = QuestionnaireSingle(
        set.id, set.createdAt, null, set.type, set.title, null, set.assignee == null, "Q-${set.id}", postOf(set),
        set.questions.map { detailOf(it, user) }, set.questions.map { it.id }.filter { answersOf(user).containsKey(it) },
        set.questions.isNotEmpty() && answeredIn(set, user) == set.questions.size,
    )

    fun questionResultOf(q: SeedQuestion, user: String?): QuestionResult {
        val votes = q.options.associateWith { option -> answers.values.count { option in (it[q.id]?.options ?: emptySet()) }.toLong() }
        return QuestionResult(briefOf(q), votes, answersOf(user)[q.id]?.options ?: emptySet())
    }

    fun <T> List<T>.page(call: ApplicationCall): Page<T> {
        val q = call.request.queryParameters
        val page = q["page"]?.toLongOrNull() ?: 0L
        val size = q["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val content = drop((page * size).toInt()).take(size)
        val totalPages = (this.size + size - 1) / size
        val sorted = q["sort_by"] != null || q["sort"] != null
        return Page(
            content, this.size.toLong(), page >= totalPages - 1, totalPages, Sort(sorted, !sorted, !sorted),
            content.size.toLong(), page == 0L, size, page, content.isEmpty(),
        )
    }

    suspend fun ApplicationCall.signedIn(): String? = signedInUser()?.id

    // The user of the call's bearer token, if any; calls that work signed out too ask this.
    fun ApplicationCall.userId(): String? = request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
        ?.let { application.attributes[TokensKey].userOf(it)?.id }

    suspend fun ApplicationCall.questionSet(): QuestionSet? {
        val id = parameters["id"]?.toLongOrNull()
        return visible(userId()).firstOrNull { it.id == id }
            ?: null.also { respondError(HttpStatusCode.NotFound, "Questionnaire ${parameters["id"]} not found") }
    }

    suspend fun ApplicationCall.question(): SeedQuestion? =
        questions[parameters["id"]?.toLongOrNull()]
            ?: null.also { respondError(HttpStatusCode.NotFound, "Question ${parameters["id"]} not found") }

    // A label's questionnaires (the label's and its sub-labels'), or with assignee_id the user's own
    // exams: those of the label, or holding a question of one of its questionnaires.
    suspend fun ApplicationCall.respondQuestionnaires() {
        val q = request.queryParameters
        val sets = q["assignee_id"]?.let { assignee ->
            val user = signedIn() ?: return
            if (assignee != user) return respondError(HttpStatusCode.Forbidden, "Exams of another user")
            examsOf(user)
        } ?: seeded
        val labels = q["label_id"]?.let { id -> labelIds[id.toLongOrNull()]?.let(::subtree) ?: emptySet() }
        val text = q["query"]?.lowercase()
        val bySerial = (q["sort_by"] ?: q["sort"]) == "SERIAL"
        val matching = sets
            .filter { set -> labels == null || set.label in labels || set.questions.any { labelOf[it.questionnaire] in labels } }
            .filter { text == null || text in it.title.lowercase() || text in it.description.lowercase() }
            .sortedBy { if (bySerial) it.serial.toLong() else it.id }
            .let { if ((q["sort_direction"] ?: q["order"]) == "DESC") it.reversed() else it }
        val user = userId()
        respond(matching.map { briefOf(it, user) }.page(this))
    }

    get("/questionnaires") { call.respondQuestionnaires() }

    get("/questionnaires/sorted") { call.respondQuestionnaires() }

    // The questionnaires the user answered in, the latest first.
    get("/questionnaires/briefs") {
        val user = call.signedIn() ?: return@get
        val mine = answersOf(user)
        val recent = visible(user)
            .mapNotNull { set -> set.questions.mapNotNull { mine[it.id]?.at }.maxOrNull()?.let { set to it } }
            .sortedByDescending { it.second }.map { briefOf(it.first, user) }
        call.respond(ResponseData(recent.page(call)))
    }

    // The newest questionnaire as one set of questions.
    get("/questionnaires/singles") {
        call.respond(singleOf(seeded.maxBy { it.createdAt }, call.userId()))
    }

    get("/questionnaires/singles/{id}") {
        call.respond(singleOf(call.questionSet() ?: return@get, call.userId()))
    }

    // The first questionnaire of a label (or of its sub-labels).
    get("/questionnaires/singles/labels/{label}") {
        val labels = subtree(call.parameters["label"].orEmpty())
        val set = seeded.filter { it.label in labels }.minByOrNull { it.serial }
            ?: return@get call.respondError(HttpStatusCode.NotFound, "No questionnaire in ${call.parameters["label"]}")
        call.respond(singleOf(set, call.userId()))
    }

    // A questionnaire's detail, with the user's answers (question id -> answered rightly, or answered for a poll).
    get("/labels/{id}/questionnaire") {
        val set = call.questionSet() ?: return@get
        val user = call.userId()
        val mine = answersOf(user)
        call.respond(
            QuestionnaireDetail(
                set.id, set.createdAt, type = set.type, title = set.title,
                post = PostBrief(set.id, set.createdAt, null, PostType.POLL, set.description, null, postedBy = "system"),
                durationMillis = set.durationMillis, isPublic = set.assignee == null,
                labelId = seed.labels.firstOrNull { it.code == set.label }?.id, assignees = setOfNotNull(set.assignee),
                uniqueIdentifier = "Q-${set.id}", questions = set.questions.map { detailOf(it, user) }.toSet(),
                answeredQuestions = set.questions.mapNotNull { q -> mine[q.id]?.let { q.id to (it.correct || !isQuiz(q)) } }.toMap(),
                completed = set.questions.isNotEmpty() && answeredIn(set, user) == set.questions.size,
            ),
        )
    }

    // Every question's votes over all users, with the user's own choice.
    get("/questionnaires/results/{id}") {
        val set = call.questionSet() ?: return@get
        val user = call.userId()
        val questionnaire = Questionnaire(set.type, set.title, null, set.assignee == null, "Q-${set.id}", postOf(set))
            .apply { createdAt = set.createdAt.toString() }
        call.respond(QuestionnaireResult(questionnaire, set.questions.map { questionResultOf(it, user) }.toSet()))
    }

    // The signed-in user's own questions (every question for a signed-out call).
    get("/questions") {
        val user = call.userId()
        call.respond(seed.questions.filter { user == null || it.author == user }.map(::briefOf).page(call))
    }

    // Questions by text, or with type the user's: own (ALL), own and not yet active (SCHEDULED), answered (VOTED_POLLS).
    get("/questions/search") {
        val q = call.request.queryParameters
        val text = q["query"]?.lowercase()
        val type = q["type"]
        val user = if (type == null) null else call.signedIn() ?: return@get
        val now = Clock.now()
        val found = when (type) {
            null -> seed.questions
            "ALL" -> seed.questions.filter { it.author == user }
            "SCHEDULED" -> seed.questions.filter { it.author == user && (it.activeFrom ?: epoch) > now }
            "VOTED_POLLS" -> answersOf(user).keys.mapNotNull { questions[it] }
            else -> return@get call.respondError(HttpStatusCode.BadRequest, "Unknown question type $type")
        }.filter { text == null || text in it.title.lowercase() }
            .sortedBy { it.id }.let { if (q["order"] == "DESC") it.reversed() else it }
        call.respond(ResponseData(found.map(::briefOf).page(call)))
    }

    get("/questions/{id}") {
        call.respond(questionResultOf(call.question() ?: return@get, call.userId()))
    }

    // Checks the chosen options against the correct ones and records them as the user's answer.
    post("/questions/{id}/answers") {
        val user = call.signedIn() ?: return@post
        val question = call.question() ?: return@post
        val req = call.receive<AnswerReq>()
        if (req.options.isEmpty() || !question.options.containsAll(req.options)) {
            return@post call.respondError(HttpStatusCode.BadRequest, "Choose among the question's options")
        }
        val correct = isQuiz(question) && req.options == question.correct.toSet()
        val now = Clock.now()
        answers.getOrPut(user) { ConcurrentHashMap() }[question.id] = Answer(req.options, correct, now)
        if (correct) call.application.recordRightAnswer(user, question.id)
        val detail = AnswerDetail(req.options, user, req.downVote, correct, briefOf(question)).apply { createdAt = now.toString() }
        call.respond(ResponseData(detail))
        // Everyone watching the question hears of the vote, with the votes each option has now.
        call.application.attributes[StompKey].publish(
            "/topic/questions/${question.id}/votes",
            serverJson.encodeToString(VotedMessage(user, "$user voted", questionResultOf(question, user).votes.mapValues { it.value.toString() }, req.options)),
        )
    }

    // The user's progress (questions answered) and accuracy (quizzes answered rightly) in a label.
    get("/progress") {
        val user = call.signedIn() ?: return@get
        val code = call.request.queryParameters["label_code"].orEmpty()
        if (seed.labels.none { it.code == code }) return@get call.respondError(HttpStatusCode.NotFound, "Label $code not found")
        val labels = subtree(code)
        val inLabel = seeded.filter { it.label in labels }.flatMap { it.questions }
        val mine = answersOf(user)
        val answered = inLabel.filter { mine.containsKey(it.id) }
        val quizAnswers = answered.filter(::isQuiz)
        val correct = quizAnswers.count { mine.getValue(it.id).correct }
        call.respond(
            UserFentaTix(
                user, inLabel.size.toLong(), inLabel.count(::isQuiz).toLong(), answered.size.toLong(),
                quizAnswers.size.toLong(), correct.toLong(),
                if (inLabel.isEmpty()) 0.0 else answered.size * 100.0 / inLabel.size,
                if (quizAnswers.isEmpty()) 0.0 else correct * 100.0 / quizAnswers.size,
            ),
        )
    }
}
