package network.realtime

import app.auth2.sendHeartbeat
import app.auth2.startHeartbeat
import app.auth2.subscribeToTopic
import app.auth2.timeoutMillis
import app.display.LogTag
import app.display.error
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.serializer
import oauth.OAuthConfig
import org.hildan.krossbow.stomp.conversions.kxserialization.StompSessionWithKxSerialization
import org.hildan.krossbow.stomp.conversions.kxserialization.json.withJsonConversions

/**
 * The live-update session of a screen: STOMP over the authenticated client at [baseUrl]'s /ws,
 * opened on first use and kept alive with heart-beats until [collectAuth].
 */
class AuthRepository(private val cred: OAuthConfig, private val baseUrl: String) {
    /**
     * Guards session so that concurrent first calls open one connection only.
     */
    private val lock = Mutex()
    /**
     * SupervisorJob: a failing child, such as the heartbeat, does not cancel the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var session: StompSessionWithKxSerialization? = null
    private var heartbeat: Job? = null

    private suspend fun session(): StompSessionWithKxSerialization = lock.withLock {
        session ?: sendHeartbeat(cred, baseUrl.replaceFirst("http", "ws") + "/ws").let { connected ->
            heartbeat = startHeartbeat(connected, scope, timeoutMillis.inWholeMilliseconds)
            connected.withJsonConversions().also { session = it }
        }
    }

    /** Runs [block] on the session; a failed connection or subscription is logged and ends it. */
    suspend fun withAuth(block: suspend StompSessionWithKxSerialization.() -> Unit) {
        try {
            // A failure to connect inside session() lands in the handlers below as well.
            session().block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller is not logged as a failure.
            throw e
        } catch (e: Exception) {
            // The session stays open; only this call ends.
            error(LogTag, "Live updates failed: ${e.message}")
        }
    }

    /** Stops the heart-beats and closes the session. */
    suspend fun collectAuth() {
        // The heart-beats stop before the session is dropped.
        heartbeat?.cancel()
        // The session is taken and cleared under the lock, so a later session() opens a fresh one;
        // the disconnect runs outside the lock.
        val closing = lock.withLock { session.also { session = null } }
        closing?.disconnect()
    }
}

/** The messages sent to [url]'s topic, decoded as [T], for as long as they are collected. */
suspend inline fun <reified T : Any> StompSessionWithKxSerialization.fetchFlow(url: String): Flow<T> =
    subscribeToTopic(this, url, serializer<T>())
