// Backend stand-in: a small Ktor server on loopback serving the app's API from in-memory data seeded from seed.json.
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.response.respond
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import modules.common.models.ErrData
import modules.common.models.ErrResponseV2
import modules.common.models.ErrStatus
import modules.common.models.ResponseType

val serverJson = Json { encodeDefaults = true; ignoreUnknownKeys = true }

/** Starts on [port] (0 picks a free one) with the data of [seedFile]; [baseUrl] is what the app's setting takes. */
class StubServer(private val seedFile: File = File("stubs/server/seed.json")) {

    private var server: EmbeddedServer<*, *>? = null

    /** The sign-in stand-in's codes and tokens. */
    val tokens = Tokens()

    /** The STOMP broker of the live updates. */
    val stomp = StompBroker()

    var port: Int = 0
        private set

    val baseUrl: String get() = "http://localhost:$port"

    fun start(port: Int = 0, wait: Boolean = false): StubServer {
        val seed = serverJson.decodeFromString<Seed>(seedFile.readText())
        val posts = PostStore(seed)
        val engine = embeddedServer(CIO, port = port, host = "localhost") {
            install(ContentNegotiation) { json(serverJson) }
            attributes.put(TokensKey, tokens)
            routing {
                authRoutes(seed)
                stompRoutes(stomp)
                route("/api/v1") {
                    // One line per part of the API; a route that needs sign-in asks call.signedInUser().
                    labelRoutes(seed)
                    firebaseRoutes()
                    notificationRoutes(seed)
                    qaRoutes(seed, posts)
                    eventRoutes()
                    postRoutes(posts)
                    feedbackRoutes()
                    accountRoutes()
                    leaderboardRoutes(seed)
                }
            }
        }
        server = engine
        engine.start(wait = false)
        this.port = runBlocking { engine.engine.resolvedConnectors().first().port }
        if (wait) Thread.currentThread().join()
        return this
    }

    fun stop() {
        server?.stop(100, 1000)
        server = null
    }
}

/** Answers with the error body the app reads (ErrResponseV2). */
suspend fun ApplicationCall.respondError(status: HttpStatusCode, message: String) {
    val errStatus = ErrStatus.entries.firstOrNull { it.code == status.value } ?: ErrStatus.INTERNAL_SERVER_ERROR
    respond(
        status,
        ErrResponseV2(ResponseType.ERROR, errStatus, status.value, error = ErrData(status.description, message, errStatus, message)),
    )
}

/** Starts the stand-in server on the port given (default 8080, the app's default setting). */
fun main(args: Array<String>) {
    val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in server at ${server.baseUrl}")
    Thread.currentThread().join()
}
