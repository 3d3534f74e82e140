/*
 * Wraps a BufferedReader as a lazy sequence that reads one line at a time, only when asked. Every
 * iterator shares the same reader, so lines consumed by one iterator are gone for the next.
 */
package app.io.util

import java.io.BufferedReader

/**
 * A sequence that returns the lines from a [BufferedReader]. Used by [BufferedReader.lineSequence].
 */
class ReaderLineSequence(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator(): Iterator<String> = object : Iterator<String> {
        var nextLine: String? = null
        var done: Boolean = false
        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            // Clearing nextLine makes the next hasNext read a fresh line; the non-null assertion
            // holds because hasNext just returned true.
            val answer = nextLine
            nextLine = null
            return answer!!
        }

        // Reads ahead at most one line and caches it; once readLine returns null, done stops
        // further reads even on repeated calls.
        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    done = true
                }
            }
            return nextLine != null
        }
    }
}
