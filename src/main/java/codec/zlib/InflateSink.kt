package codec.zlib

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

/** Decompresses message buffers in place with raw DEFLATE. */
internal class InflateSink(
    private val noContextTakeover: Boolean
) : Closeable {

    private val buffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(buffer, inflater)

    fun inflateInto(buffer: Buffer) {
        require(this.buffer.size == 0L)

        if (noContextTakeover) {
            inflater.reset()
        }
        // writeAll empties the caller's buffer, which then receives the inflated output.
        this.buffer.writeAll(buffer)
        // Append the 00 00 ff ff sync-flush trailer after the message.
        this.buffer.writeInt(0xffff)

        // Inflate until all appended bytes have been consumed.
        val totalBytesToRead = inflater.bytesRead + this.buffer.size
        // One read may stop before all input is consumed, so loop on the inflater's input count,
        // which includes the trailer.
        do {
            inflaterSource.read(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalBytesToRead)
    }

    override fun close() {
        inflaterSource.close()
    }
}
