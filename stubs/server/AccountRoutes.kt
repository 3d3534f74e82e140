// Backend stand-in: the signed-in user's account deletion request (ask for it, read it, recover the account).
package stubs.server

import account.AccountDeletionStatus
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import modules.common.features.account.models.AccountDeleteReq
import modules.common.features.account.models.AccountDeletionDetailResponse
import modules.common.models.ResponseData
import time.Clock

fun Route.accountRoutes() {
    // user -> their latest deletion request
    val requests = ConcurrentHashMap<String, AccountDeletionDetailResponse>()
    val ids = AtomicLong()
    val open = setOf(AccountDeletionStatus.PENDING, AccountDeletionStatus.PROCESSING)

    // A new request dated now, in the status the body asks for; an open request is answered as it stands.
    post("/account/deletion") {
        val user = call.signedInUser()?.id ?: return@post
        val status = call.receive<AccountDeleteReq>().status
        val request = requests.compute(user) { _, old ->
            old?.takeIf { it.status in open } ?: AccountDeletionDetailResponse(ids.incrementAndGet(), Clock.now(), null, user, status)
        }
        call.respond(ResponseData(request))
    }

    get("/account/deletion") {
        val user = call.signedInUser()?.id ?: return@get
        val request = requests[user] ?: return@get call.respondError(HttpStatusCode.NotFound, "No deletion request")
        call.respond(ResponseData(request))
    }

    // The user confirms the account within the period: an open request is withdrawn (RECOVERED).
    put("/account/deletion/confirm") {
        val user = call.signedInUser()?.id ?: return@put
        val request = requests.computeIfPresent(user) { _, old ->
            if (old.status in open) old.copy(updatedAt = Clock.now(), status = AccountDeletionStatus.RECOVERED) else old
        } ?: return@put call.respondError(HttpStatusCode.NotFound, "No deletion request")
        call.respond(ResponseData(request))
    }
}
