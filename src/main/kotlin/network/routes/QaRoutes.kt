/*
 * Topic paths for a question's live updates, and the configured server base URL.
 */
package network.routes

import config.AppConfig

/** Live-update destinations of a question. */
object QaRoutes {
    fun votedMessage(id: Long) = "/questions/$id/votes"
    fun genericMessage(id: Long) = "/questions/$id/messages"
}

fun baseUrl(): String = AppConfig.settings.baseUrl
