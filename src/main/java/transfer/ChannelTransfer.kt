package transfer

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.read
import java.nio.ByteBuffer
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel

/**
 * This function reads this channel until it is closed or [limit] bytes are copied and writes the read bytes to the [dst].
 * The [dst] channel is not closed.
 *
 * @return number of copied bytes
 */
public suspend fun ByteReadChannel.transferTo(
    dst: WritableByteChannel,
    limit: Long = Long.MAX_VALUE
): Long {
    // A zero limit is allowed and copies nothing once the channel is open, since the loop below
    // never runs.
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }
    // Each write must drain the buffer in one call; a non-blocking channel could write zero bytes
    // and spin the write loops.
    require(dst !is SelectableChannel || dst.isBlocking) { "Non-blocking channels are not supported" }

    // A channel already closed with a cause rethrows it rather than reporting zero bytes copied.
    if (isClosedForRead) {
        closedCause?.let {
            throw it
        }
        return 0
    }

    var copied = 0L
    val copy = { buffer: ByteBuffer ->
        val left = limit - copied
        if (left < buffer.remaining()) {
            val bufferLimit = buffer.limit()
            // Narrows the visible window to exactly the bytes still allowed, e.g. limit 10, copied 7,
            // 100 remaining gives 3; left fits in Int because it is below remaining.
            buffer.limit(buffer.position() + left.toInt())
            while (buffer.hasRemaining()) {
                dst.write(buffer)
            }
            // Restores the old limit so the channel sees only the consumed prefix as read.
            buffer.limit(bufferLimit)
            copied += left
        } else {
            while (buffer.hasRemaining()) {
                copied += dst.write(buffer)
            }

        }
    }

    while (copied < limit) {
        // Passing 0 as the minimum size lets the lambda receive whatever is buffered.
        read(0, copy)
        if (isClosedForRead) break
    }
    // A failure that closed the channel during copying surfaces here instead of a partial count.
    closedCause?.let { throw it }
    return copied
}
