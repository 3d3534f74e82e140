// Backend stand-in: leaderboard points (earned by answering quizzes rightly), the badges they reach, the user's standing, and the update published on the user's topic when the points change.
package stubs.server

import io.ktor.server.application.Application
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.application
import io.ktor.server.routing.get
import io.ktor.util.AttributeKey
import java.util.concurrent.ConcurrentHashMap
import modules.common.features.gamification.models.BadgeBrief
import modules.common.features.gamification.models.LeaderboardDetail
import modules.common.features.social.qa.models.UpdateEvent
import modules.common.models.ResponseData

/** What a quiz answered rightly for the first time earns. */
const val POINTS_PER_ANSWER = 10L

/** The points each user has earned, and the badges (milestones) [badges] sets at points thresholds. */
class Leaderboard(badges: List<BadgeBrief>, private val availablePoints: Long) {
    private val milestones = badges.sortedBy { it.thresholdPoints ?: 0L }
    // user -> the questions they have answered rightly
    private val earned = ConcurrentHashMap<String, MutableSet<Long>>()

    fun pointsOf(user: String): Long = (earned[user]?.size ?: 0) * POINTS_PER_ANSWER

    private fun reached(points: Long) = milestones.filter { (it.thresholdPoints ?: 0L) <= points }

    /** The first milestone not reached yet. */
    fun nextOf(points: Long): BadgeBrief? = milestones.firstOrNull { (it.thresholdPoints ?: 0L) > points }

    /**
     * Records [questionId] as answered rightly by [user]; the points earned then, or null when the
     * question had earned them before. [unlocked] is the badge those points reached, if any.
     */
    fun award(user: String, questionId: Long): Award? {
        val before = pointsOf(user)
        if (!earned.computeIfAbsent(user) { ConcurrentHashMap.newKeySet() }.add(questionId)) return null
        val points = pointsOf(user)
        return Award(points, nextOf(points), reached(points).lastOrNull()?.takeIf { (it.thresholdPoints ?: 0L) > before })
    }

    class Award(val points: Long, val next: BadgeBrief?, val unlocked: BadgeBrief?)

    fun detailOf(user: String): LeaderboardDetail {
        val points = pointsOf(user)
        val badges = reached(points)
        val current = badges.lastOrNull()
        val next = nextOf(points)
        // Progress from the current milestone to the next one.
        val percentage = next?.let {
            val from = current?.thresholdPoints ?: 0L
            ((points - from) * 100 / ((it.thresholdPoints ?: 0L) - from)).toByte()
        }
        return LeaderboardDetail(user, points, availablePoints, badges, current, next, percentage)
    }
}

/**
 * The answer route's hook: a quiz [user] answered rightly earns its points, and the user's topic
 * hears of them (points, the next milestone, the badge just unlocked).
 */
suspend fun Application.recordRightAnswer(user: String, questionId: Long) {
    val award = leaderboard.award(user, questionId) ?: return
    val data = mapOf("points" to "${award.points}") +
        award.next?.let { mapOf("next_milestone" to "${it.thresholdPoints}") }.orEmpty() +
        award.unlocked?.let { mapOf("achievement_unlocked" to it.title) }.orEmpty()
    attributes[StompKey].publish(
        "/topic/users/$user/updates",
        serverJson.encodeToString(UpdateEvent(user, "$user earned $POINTS_PER_ANSWER points", data)),
    )
}

val LeaderboardKey = AttributeKey<Leaderboard>("leaderboard")

val Application.leaderboard: Leaderboard get() = attributes[LeaderboardKey]

fun Route.leaderboardRoutes(seed: Seed) {
    application.attributes.put(
        LeaderboardKey,
        Leaderboard(seed.badges, seed.questions.count { it.correct.isNotEmpty() } * POINTS_PER_ANSWER),
    )

    get("/leaderboard") {
        val user = call.signedInUser()?.id ?: return@get
        call.respond(ResponseData(call.application.leaderboard.detailOf(user)))
    }
}
