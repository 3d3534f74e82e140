/*
 * Wraps a body so its bytes can be read as a channel that reports read progress to a listener.
 * Length, content type and headers come straight from the wrapped body. The source channel is
 * picked once from the body's kind, and readChannel layers progress observation on top of it.
 */
package app.content.channel

import app.content.body.Body
import app.content.headers.AcceptHeaders
import app.content.headers.Headers
import app.content.progress.observe
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

class CallBodyChannel(
    private val delegate: Body,
    private val callContext: CoroutineContext,
    private val listener: suspend (Long, Long) -> Unit
) : Body.Base() {

    /**
     * This is built at construction, so every readChannel call observes this same channel. For a
     * Channel body, the writer coroutine starts right away in callContext.
     */
    private val channel = when (delegate) {
        is Body.Bytes -> ByteReadChannel(delegate.bytes())
        is Body.Empty -> ByteReadChannel.Empty
        is Body.Base -> delegate.readChannel()
        // Write-based bodies are pumped into a channel by a writer coroutine
        is Body.Channel -> GlobalScope.writer(
            callContext,
            autoFlush = true
        ) {
            delegate.writeTo(channel)
        }.channel
    }

    override fun contentLength(): Long? {
        return delegate.contentLength()
    }

    override fun contentType(): AcceptHeaders? {
        return delegate.contentType()
    }

    override fun headers(): Headers? {
        return delegate.headers()
    }

    override fun readChannel(): ByteReadChannel {
        // The progress total is contentLength(), which can be null when the wrapped body gives no
        // length.
        return channel.observe(callContext, contentLength(), listener)
    }
}
