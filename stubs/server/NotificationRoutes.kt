// Backend stand-in: notifications per user and per topic (an app's package), unread counts and read state.
package stubs.server

import app.main.NotificationPriority
import data.Page
import data.Sort
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.Serializable
import modules.common.features.auth.models.OidcUser
import modules.common.features.notifications.models.NotificationBrief
import modules.common.models.ResponseData
import serializers.TimestampSerializer
import time.Timestamp

/** A notification for one user (the user's sub), or for every user of an app (the topic). */
@Serializable
data class SeedNotification(
    val id: Long,
    val title: String,
    val description: String? = null,
    val redirectUrl: String? = null,
    val priority: NotificationPriority = NotificationPriority.NORMAL,
    val sticky: Boolean = false,
    val user: String? = null,
    val topic: String? = null,
    @Serializable(with = TimestampSerializer::class) val createdAt: Timestamp,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val actionColor: String? = null,
)

fun Route.notificationRoutes(seed: Seed) {
    // The ids of the notifications each user (by sub) has read.
    val readBy = ConcurrentHashMap<String, MutableSet<Long>>()

    fun ApplicationCall.optionalUser(): OidcUser? =
        request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
            ?.let { application.attributes[TokensKey].userOf(it) }

    /** The user's own notifications and, with [topic], the app's; signed out only the app's. */
    fun notificationsOf(user: OidcUser?, app: String?, topic: Boolean = true): List<NotificationBrief> {
        val read = user?.let { readBy[it.id] }.orEmpty()
        return seed.notifications
            .filter { (user != null && it.user == user.id) || (it.user == null && it.topic == app && (topic || user == null)) }
            .sortedByDescending { it.createdAt }
            .map {
                NotificationBrief(
                    it.id, it.createdAt, null, it.title, it.description, it.redirectUrl, null, it.priority,
                    it.id in read, it.sticky, it.textColor, it.backgroundColor, it.actionColor, it.user,
                )
            }
    }

    fun page(content: List<NotificationBrief>) = ResponseData(
        Page(
            content, content.size.toLong(), true, 1, Sort(sorted = true, unsorted = false, empty = content.isEmpty()),
            content.size.toLong(), true, content.size, 0L, content.isEmpty(),
        ),
    )

    fun ApplicationCall.flag(name: String): Boolean? = request.queryParameters[name]?.toBooleanStrictOrNull()

    get("/notifications/mine") {
        val user = call.signedInUser() ?: return@get
        val read = call.flag("read")
        val sticky = call.flag("sticky")
        val list = notificationsOf(user, call.request.queryParameters["client_app_code"])
            .filter { (read == null || it.read == read) && (sticky == null || it.sticky == sticky) }
        call.respond(page(list))
    }

    // Signed out, the app's notifications; signed in, the user's own and, with include_unassigned, the app's.
    get("/inbox/mine") {
        val sticky = call.flag("sticky")
        val list = notificationsOf(call.optionalUser(), call.request.queryParameters["client_app_code"], call.flag("include_unassigned") == true)
            .filter { sticky == null || it.sticky == sticky }
        call.respond(page(list))
    }

    get("/notifications/count") {
        val user = call.signedInUser() ?: return@get
        call.respond(notificationsOf(user, call.request.queryParameters["client_app_code"]).count { !it.read }.toLong())
    }

    post("/notifications/read") {
        val user = call.signedInUser() ?: return@post
        val id = call.request.queryParameters["id"]?.toLongOrNull()
        val notification = seed.notifications.firstOrNull { it.id == id && (it.user == null || it.user == user.id) }
            ?: return@post call.respondError(HttpStatusCode.NotFound, "Notification $id not found")
        val read = readBy.getOrPut(user.id) { ConcurrentHashMap.newKeySet() }
        if (call.flag("read") == false) read.remove(notification.id) else read.add(notification.id)
        call.respond(HttpStatusCode.NoContent)
    }
}
