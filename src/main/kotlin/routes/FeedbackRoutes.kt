package routes

import api.apiUrl

object FeedbackRoutes {
    fun list(page: Long) = apiUrl("/feedbacks", mapOf("page" to page))
    fun create() = apiUrl("/feedbacks")
}
