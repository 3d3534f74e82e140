/*
 * Builds event endpoint URLs through apiUrl; only eventPage passes a token, and only eventDetail
 * adds a query parameter.
 */
package network

import api.apiUrl
import auth.AuthToken

object RequestFactory {
    fun eventDetail(eventId: Long, flag: Boolean) = apiUrl("/events/$eventId", mapOf("flag" to flag))
    fun eventPage(token: AuthToken) = apiUrl("/events", token = token)
    fun createEvent() = apiUrl("/events")
    fun checkEventJoined(eventId: Long) = apiUrl("/events/$eventId/joined")
}
