/*
 * Formats a failed request's message; for example, build("/x", 404, "gone") gives "Request to /x
 * failed (HTTP 404): gone".
 */
package net

/** The message of a [RequestFailedException]. */
object RequestFailedMessage {
    fun build(url: String, statusCode: Int?, detail: String?): String = buildString {
        append("Request to ").append(url).append(" failed")
        if (statusCode != null) append(" (HTTP ").append(statusCode).append(')')
        if (detail != null) append(": ").append(detail)
    }
}
