// Backend stand-in: content reports, stored per post and listed to the user who made them.
package stubs.server

import data.Page
import data.Sort
import enums.FeedbackStatuses
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.datetime.Clock
import modules.common.features.social.feedbacks.models.Feedback
import modules.common.features.social.feedbacks.models.FeedbackReq

fun Route.feedbackRoutes() {
    val reports = CopyOnWriteArrayList<Feedback>()
    val nextId = AtomicLong(1)

    /** All of the user's reports on the post, as one page. */
    get("/feedbacks") {
        val user = call.signedInUser() ?: return@get
        val postId = call.request.queryParameters["post_id"]?.toLongOrNull()
        val mine = reports.filter { it.postId == postId && it.reporterId == user.id }
        call.respond(
            Page(
                mine, mine.size.toLong(), true, 1, Sort(sorted = true, unsorted = false, empty = false),
                mine.size.toLong(), true, mine.size, 0L, mine.isEmpty(),
            ),
        )
    }

    post("/feedbacks") {
        val user = call.signedInUser() ?: return@post
        val req = call.receive<FeedbackReq>()
        val report = Feedback(
            id = nextId.getAndIncrement(), createdAt = Clock.System.now(), createdBy = user.name ?: user.id,
            category = req.category, status = FeedbackStatuses.PENDING, postId = req.id, reporterId = user.id,
            description = req.description,
        )
        reports += report
        call.respond(report)
    }
}
