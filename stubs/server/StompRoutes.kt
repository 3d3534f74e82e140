// Backend stand-in: a STOMP 1.2 broker over websocket at /ws (CONNECT, SUBSCRIBE, UNSUBSCRIBE, SEND, DISCONNECT, heart-beats) for the live updates.
package stubs.server

import io.ktor.server.application.install
import io.ktor.server.routing.Route
import io.ktor.server.routing.application
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.util.AttributeKey
import io.ktor.websocket.Frame
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** One STOMP frame: its command, headers and body. */
internal class StompFrame(val command: String, val headers: Map<String, String> = emptyMap(), val body: String = "") {
    fun encode(): String = buildString {
        append(command).append('\n')
        headers.forEach { (name, value) -> append(name.escape()).append(':').append(value.escape()).append('\n') }
        append('\n').append(body).append('\u0000')
    }

    companion object {
        /** Null for a heart-beat (an end of line alone). */
        fun decode(text: String): StompFrame? {
            val trimmed = text.trimStart('\r', '\n')
            if (trimmed.isEmpty()) return null
            val head = trimmed.substringBefore("\n\n")
            val lines = head.lines().map { it.removeSuffix("\r") }
            val headers = LinkedHashMap<String, String>()
            // The first of repeated headers counts.
            lines.drop(1).filter { ':' in it }.forEach { headers.putIfAbsent(it.substringBefore(':').unescape(), it.substringAfter(':').unescape()) }
            val rest = trimmed.substringAfter("\n\n", "")
            val body = headers["content-length"]?.toIntOrNull()?.let { n -> String(rest.toByteArray().copyOf(n)) } ?: rest.substringBefore('\u0000')
            return StompFrame(lines.first(), headers, body)
        }

        private fun String.escape() = replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c")

        private fun String.unescape() = replace("\\r", "\r").replace("\\n", "\n").replace("\\c", ":").replace("\\\\", "\\")
    }
}

internal class Subscription(val connection: StompConnection, val id: String, val destination: String)

internal class StompConnection(val socket: DefaultWebSocketServerSession) {
    private val sending = Mutex()

    suspend fun send(frame: StompFrame?) = sending.withLock { socket.send(Frame.Text(frame?.encode() ?: "\n")) }
}

/** The subscriptions of every connection; what is published to a destination goes to each of its subscribers. */
class StompBroker {
    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    /** How many subscriptions [destination] has now. */
    fun subscribers(destination: String): Int = subscriptions.count { it.destination == destination }

    /** Sends [body] (JSON) as a MESSAGE to every subscriber of [destination]. */
    suspend fun publish(destination: String, body: String, contentType: String = "application/json;charset=utf-8") {
        subscriptions.filter { it.destination == destination }.forEach { sub ->
            val headers = mapOf(
                "destination" to destination, "subscription" to sub.id, "message-id" to UUID.randomUUID().toString(),
                "content-type" to contentType, "content-length" to body.toByteArray().size.toString(),
            )
            runCatching { sub.connection.send(StompFrame("MESSAGE", headers, body)) }
        }
    }

    internal fun subscribe(sub: Subscription) = subscriptions.add(sub)

    internal fun unsubscribe(connection: StompConnection, id: String) = subscriptions.removeIf { it.connection === connection && it.id == id }

    internal fun drop(connection: StompConnection) = subscriptions.removeIf { it.connection === connection }
}

val StompKey = AttributeKey<StompBroker>("stomp")

/** How often this server can send heart-beats, and how often it wants them. */
private const val HEART_BEAT_MILLIS = 10_000L

fun Route.stompRoutes(broker: StompBroker) {
    application.install(WebSockets)
    application.attributes.put(StompKey, broker)

    webSocket("/ws") {
        val connection = StompConnection(this)
        try {
            for (frame in incoming) {
                val text = when (frame) {
                    is Frame.Text -> frame.readText()
                    is Frame.Binary -> String(frame.readBytes())
                    else -> continue
                }
                val stomp = StompFrame.decode(text) ?: continue
                // Unlike a STOMP 1.2 broker, which supports ACK, NACK, BEGIN, COMMIT and ABORT and
                // closes the connection right after sending an ERROR frame, this stub answers
                // those commands with ERROR and keeps reading frames on the same connection.
                when (stomp.command) {
                    "CONNECT", "STOMP" -> {
                        // heart-beat: the client sends every cx ms and wants one every cy ms (0: never).
                        val (cx, cy) = (stomp.headers["heart-beat"] ?: "0,0").split(',').map { it.trim().toLongOrNull() ?: 0L }
                        val beat = if (cy == 0L) 0L else maxOf(cy, HEART_BEAT_MILLIS)
                        // CONNECTED always names version 1.2 here and ignores accept-version,
                        // whereas STOMP 1.2 has the server pick the highest version both sides
                        // support and send ERROR when there is none.
                        connection.send(
                            StompFrame("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "$beat,${if (cx == 0L) 0 else HEART_BEAT_MILLIS}")),
                        )
                        if (beat > 0) launch {
                            while (true) {
                                delay(beat)
                                connection.send(null)
                            }
                        }
                    }
                    "SUBSCRIBE" -> broker.subscribe(Subscription(connection, stomp.headers["id"].orEmpty(), stomp.headers["destination"].orEmpty()))
                    "UNSUBSCRIBE" -> broker.unsubscribe(connection, stomp.headers["id"].orEmpty())
                    "SEND" -> broker.publish(
                        stomp.headers["destination"].orEmpty(), stomp.body,
                        stomp.headers["content-type"] ?: "text/plain;charset=utf-8",
                    )
                    "DISCONNECT" -> {}
                    else -> connection.send(StompFrame("ERROR", mapOf("message" to "Unknown command ${stomp.command}")))
                }
                stomp.headers["receipt"]?.let { connection.send(StompFrame("RECEIPT", mapOf("receipt-id" to it))) }
                if (stomp.command == "DISCONNECT") break
            }
        } finally {
            broker.drop(connection)
        }
    }
}
