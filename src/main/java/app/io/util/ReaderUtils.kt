package app.io.util

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from this reader to [out] writer.
 *
 * Returns the number of copied characters.
 */
@Throws(IOException::class)
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Despite the names, these count characters, not bytes.
    var bytesCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Returns a sequence of all the lines read from this reader; it can be iterated only once.
 */
fun BufferedReader.lineSequence(): Sequence<String> {
    // constrainOnce makes a second iteration throw IllegalStateException, because the reader
    // cannot be rewound.
    return ReaderLineSequence(this).constrainOnce()
}

@Throws(IOException::class)
fun Reader.readText(): String {
    // Reads to the end of the stream but leaves the reader open.
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
