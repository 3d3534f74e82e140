/*
 * Opens STOMP sessions over a websocket that uses the bearer-authenticated client, then keeps them
 * alive and subscribes to topics. sendHeartbeat connects and returns the session, startHeartbeat
 * sends periodic frames on it, and subscribeToTopic decodes messages from it.
 */
package app.auth2

import app.display.LogTag
import app.display.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import oauth.OAuthConfig
import org.hildan.krossbow.stomp.ConnectionException
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.conversions.kxserialization.StompSessionWithKxSerialization
import org.hildan.krossbow.stomp.frame.FrameBody
import org.hildan.krossbow.stomp.headers.StompSendHeaders
import org.hildan.krossbow.stomp.headers.StompSubscribeHeaders
import org.hildan.krossbow.websocket.ktor.KtorWebSocketClient

fun createStompClient(cred: OAuthConfig): StompClient {
    return StompClient(createWebSocketClient(cred))
}

@Throws(ConnectionException::class)
suspend fun sendHeartbeat(cred: OAuthConfig, url: String): StompSession {
    return createStompClient(cred).connect(
        url,
        customStompConnectHeaders = mapOf(
            "heart-beat" to "${timeoutMillis.inWholeMilliseconds},${timeoutMillis.inWholeMilliseconds}",
        ),
    )
}

fun startHeartbeat(
    session: StompSession,
    scope: CoroutineScope,
    interval: Long
): Job {
    return scope.launch {
        // The first frame goes out one interval after launch. Cancelling during delay ends the
        // loop. A cancellation thrown by send is caught and logged, and the loop then exits
        // because the job is no longer active.
        while (coroutineContext.isActive) {
            delay(interval)
            try {
                session.send(
                    StompSendHeaders("/heartbeat"),
                    FrameBody.Text("\n"),
                )
            } catch (e: Exception) {
                // A failed send is only logged, and the loop keeps trying.
                error(LogTag, "Error sending heartbeat: ${e.message}")
            }
        }
    }
}

suspend fun <T : Any> subscribeToTopic(
    session: StompSessionWithKxSerialization,
    topic: String,
    serializer: KSerializer<T>
): Flow<T> {
    // The topic is appended as given, so "/news" becomes "/topic/news"; each frame is decoded with
    // serializer.
    return session.subscribe(StompSubscribeHeaders("/topic$topic"), serializer)
}

fun createWebSocketClient(cred: OAuthConfig): KtorWebSocketClient {
    return KtorWebSocketClient(createAuthClient(cred))
}
