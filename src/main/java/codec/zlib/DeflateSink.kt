package codec.zlib

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

/** Compresses message buffers in place with raw DEFLATE. */
internal class DeflateSink(
    private val noContextTakeover: Boolean
) : Closeable {

    private val buffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(buffer, deflater)

    fun writeCompressed(messageBuffer: Buffer) {
        // Each call moves all output to the caller, so this buffer is empty between calls.
        require(buffer.size == 0L)

        if (noContextTakeover) {
            // Resetting drops the compression history, so every message can be decoded on its own.
            deflater.reset()
        }

        // Write the message to the inner DeflaterSink.
        deflaterSink.write(messageBuffer, messageBuffer.size)
        // The sync flush from flush() normally ends the output with the trailer checked below.
        deflaterSink.flush()

        // Drop the last 4 bytes if the output ends in the trailer, otherwise append a zero byte.
        if (buffer.endsWithTrailer(ZlibTrailer.bytes())) {
            val newSize = buffer.size - 4
            buffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            buffer.writeByte(0)
        }

        // Move the compressed message back into the caller's buffer.
        messageBuffer.write(buffer, buffer.size)
    }

    private fun Buffer.endsWithTrailer(trailer: ByteString): Boolean {
        return rangeEquals(size - trailer.size, trailer)
    }

    override fun close() {
        deflaterSink.close()
    }
}
