/*
 * Byte-stream helpers: copyTo pumps an InputStream into an OutputStream through one reused buffer,
 * and readBytes gathers a whole stream into a byte array by way of copyTo.
 */
package app.io.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
public fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    // read returns -1 only at end of stream; the count is summed into a Long so large totals do
    // not overflow Int.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

public fun InputStream.readBytes(): ByteArray {
    // Presizes to the larger of DEFAULT_BUFFER_SIZE and available(); for example, 20000 available
    // bytes presizes to 20000, avoiding regrowth when available() reports the full length.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
