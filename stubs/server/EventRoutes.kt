// Backend stand-in: each user's events (reminders): list, create, switch on or off, leave.
package stubs.server

import data.Page
import data.Sort
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import modules.common.features.events.models.EventBrief
import modules.common.features.events.models.EventDetail
import modules.common.features.events.models.EventReq
import modules.common.models.ResponseData
import time.Clock

fun Route.eventRoutes() {
    val ids = AtomicLong()
    val events = ConcurrentHashMap<Long, EventDetail>()
    // The users (by sub) who have joined each event; the creator joins the event it creates.
    val joined = ConcurrentHashMap<Long, MutableSet<String>>()

    fun mine(user: String) = events.values.filter { user in joined[it.id].orEmpty() }.sortedBy { it.startAt }

    get("/events") {
        val user = call.signedInUser() ?: return@get
        val page = call.request.queryParameters["page"]?.toIntOrNull() ?: 0
        val size = call.request.queryParameters["size"]?.toIntOrNull() ?: 20
        val all = mine(user.id)
        val content = all.drop(page * size).take(size)
            .map { EventBrief(it.id, it.title, it.type, it.startAt, it.repetitive, it.active) }
        val pages = (all.size + size - 1) / size
        call.respond(
            ResponseData(
                Page(
                    content, all.size.toLong(), page >= pages - 1, pages, Sort(sorted = true, unsorted = false, empty = content.isEmpty()),
                    content.size.toLong(), page == 0, size, page.toLong(), content.isEmpty(),
                ),
            ),
        )
    }

    post("/events") {
        val user = call.signedInUser() ?: return@post
        val req = call.receive<EventReq>()
        val event = EventDetail(
            id = ids.incrementAndGet(), createdAt = Clock.now(), title = req.title, refId = null,
            description = req.description, image = null, type = req.type, startAt = req.startAt, endAt = null,
            repetitive = req.repetitive, active = true, repeatInterval = req.repeatInterval,
            repeatCount = if (req.repetitive) -1 else 1, schedulerUID = UUID.randomUUID().toString(),
            schedulerGroup = req.type.name, userId = user.id,
        )
        events[event.id] = event
        joined.getOrPut(event.id) { ConcurrentHashMap.newKeySet() }.add(user.id)
        call.respond(ResponseData(event))
    }

    // Switches the event on (flag=true) or off.
    patch("/events/{id}") {
        val user = call.signedInUser() ?: return@patch
        val id = call.parameters["id"]?.toLongOrNull()
        val event = events[id]?.takeIf { user.id in joined[it.id].orEmpty() }
            ?: return@patch call.respondError(HttpStatusCode.NotFound, "Event $id not found")
        val flag = call.request.queryParameters["flag"]?.toBooleanStrictOrNull() ?: event.active
        val updated = event.copy(active = flag, updatedAt = Clock.now())
        events[event.id] = updated
        call.respond(ResponseData(updated))
    }

    // Leaves the event; the answer says whether the user had joined it.
    delete("/events/{id}/joined") {
        val user = call.signedInUser() ?: return@delete
        val id = call.parameters["id"]?.toLongOrNull()
        call.respond(ResponseData(joined[id]?.remove(user.id) == true))
    }
}
