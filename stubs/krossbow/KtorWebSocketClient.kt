// Stand-in for krossbow-websocket-ktor (not served): a krossbow WebSocketClient that hands on to ktor's client websockets.
package org.hildan.krossbow.websocket.ktor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.io.bytestring.ByteString
import org.hildan.krossbow.websocket.WebSocketClient
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketConnectionException
import org.hildan.krossbow.websocket.WebSocketFrame

/**
 * The HttpClient must be passed in here, with ktor's WebSockets plugin installed. The library's
 * class can also be built with no argument and then makes its own client.
 */
class KtorWebSocketClient(private val httpClient: HttpClient) : WebSocketClient {

    override val supportsCustomHeaders: Boolean = true

    override suspend fun connect(url: String, protocols: List<String>, headers: Map<String, String>): WebSocketConnection {
        val session = try {
            httpClient.webSocketSession(url) {
                if (protocols.isNotEmpty()) header(HttpHeaders.SecWebSocketProtocol, protocols.joinToString(","))
                headers.forEach { (name, value) -> header(name, value) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw WebSocketConnectionException(url, cause = e)
        }
        return KtorWebSocketConnection(session, url)
    }
}

private class KtorWebSocketConnection(
    private val session: DefaultClientWebSocketSession,
    override val url: String,
) : WebSocketConnection {

    override val protocol: String? get() = session.call.response.headers[HttpHeaders.SecWebSocketProtocol]

    override val canSend: Boolean get() = !session.outgoing.isClosedForSend

    // ktor answers pings and close frames itself; the close reason follows the last frame.
    override val incomingFrames: Flow<WebSocketFrame> = flow {
        session.incoming.receiveAsFlow().mapNotNull { it.toKrossbowFrame() }.collect { emit(it) }
        val reason = session.closeReason.await()
        emit(WebSocketFrame.Close(reason?.code?.toInt() ?: CloseReason.Codes.NORMAL.code.toInt(), reason?.message))
    }

    override suspend fun sendText(frameText: String) = session.send(Frame.Text(frameText))

    override suspend fun sendBinary(frameData: ByteString) = session.send(Frame.Binary(true, frameData.toByteArray()))

    override suspend fun close(code: Int, reason: String?) = session.close(CloseReason(code.toShort(), reason ?: ""))
}

private fun Frame.toKrossbowFrame(): WebSocketFrame? = when (this) {
    is Frame.Text -> WebSocketFrame.Text(readText())
    is Frame.Binary -> WebSocketFrame.Binary(ByteString(readBytes()))
    is Frame.Ping -> WebSocketFrame.Ping(ByteString(readBytes()))
    is Frame.Pong -> WebSocketFrame.Pong(ByteString(readBytes()))
    is Frame.Close -> null
}
