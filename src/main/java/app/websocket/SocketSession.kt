/*
 * Turns a WebSocket connection into a flow of message results by passing each incoming frame
 * through parseFrame, and sends outgoing messages as binary or text frames. Errors from the raw
 * frame flow notify activity on the config and are rethrown. Errors from the message flow then go
 * through handleError, which closes the connection with an error unless the exception is a
 * session-closed or client exception, and are rethrown.
 */
package app.websocket

import config.ClientConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import message.Message
import message.MessageResult
import message.MessageType
import message.encodeBinary
import message.encodeText
import net.ClientException
import net.WebSocketConnection
import net.WebSocketFrame
import receiver.listen

class SocketSession(
    private val webSocketConnection: WebSocketConnection,
    private val config: ClientConfig
) {
    val sessionFlow: Flow<MessageResult>

    init {
        val rawFramesFlow =
            webSocketConnection.incoming().catch { closeAndRethrow(it) }
        // This catch sits after MessageFlow, so it sees parsing failures, MessageErrorException
        // and the errors rethrown by the upstream catch, and it calls handleError for each before
        // rethrowing.
        sessionFlow = MessageFlow(rawFramesFlow, this)
            .catch { ex ->
                handleError(ex)
                throw ex
            }
    }

    private suspend fun closeAndRethrow(ex: Throwable) {
        config.notifyActivity()
        throw ex
    }

    /**
     * ex defaults to null, and null passes both is-checks, so a call with no argument closes the
     * connection with a null error.
     */
    suspend fun handleError(ex: Throwable? = null) {
        // Session-closed and client errors are not passed on to the connection
        if (ex !is SessionClosedException &&
            ex !is ClientException
        ) {
            closeWithError(webSocketConnection, ex)
        }
        config.notifyActivity()
    }

    internal suspend fun startReceiving() {
        listen(webSocketConnection)
    }

    /**
     * Every type other than Binary is sent as text.
     */
    internal suspend fun sendMessage(message: Message) {
        when (message.type) {
            is MessageType.Binary -> webSocketConnection.sendBinary(encodeBinary(message))
            else -> webSocketConnection.sendText(encodeText(message))
        }
        config.notifyActivity()
    }

    /**
     * A result that is not a Message is returned after one activity notification. A Message gets a
     * second notification, and a Message.Error is thrown rather than emitted, which ends
     * collection.
     */
    private suspend fun sendFrameSuspend(frame: WebSocketFrame): MessageResult {
        config.notifyActivity()
        val processed = parseFrame(frame)
        if (processed !is Message) return processed
        config.notifyActivity()
        if (processed is Message.Error) throw MessageErrorException(processed)
        return processed
    }

    private class MessageFlow(
        private val upstream: Flow<WebSocketFrame>,
        private val session: SocketSession
    ) : Flow<MessageResult> {
        /**
         * Each collect call collects upstream again and maps its frames one at a time through the
         * session.
         */
        override suspend fun collect(collector: FlowCollector<MessageResult>) {
            upstream.collect(MessageCollector(collector, session))
        }

        private class MessageCollector(
            private val downstream: FlowCollector<MessageResult>,
            private val session: SocketSession
        ) : FlowCollector<WebSocketFrame> {
            override suspend fun emit(value: WebSocketFrame) {
                downstream.emit(session.sendFrameSuspend(value))
            }
        }
    }
}
