/*
 * Holds the server paths the app calls, each turned into a full URL by apiUrl, with the
 * notification and inbox calls also passing query params.
 */
package endpoints

import api.apiUrl

object ApiEndpoints {
    fun firebaseTokenUrl() = apiUrl("/firebase/tokens")
    fun leaderboard() = apiUrl("/leaderboard")
}

object NotificationEndpoints {
    fun count(params: Map<String, Any?>) = apiUrl("/notifications/count", params)
    fun myNotifications(params: Map<String, Any?>) = apiUrl("/notifications/mine", params)
    fun setRead(params: Map<String, Any?>) = apiUrl("/notifications/read", params)
}

object InboxEndpoints {
    fun myNotifications(params: Map<String, Any?>) = apiUrl("/inbox/mine", params)
}
