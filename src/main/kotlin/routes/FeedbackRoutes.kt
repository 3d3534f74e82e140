package routes

import api.apiUrl

/** The reports the signed-in user made on a post, and a new report. */
object FeedbackRoutes {
    /**
     * Same path as create; the post is picked by the post_id parameter.
     */
    fun list(postId: Long) = apiUrl("/feedbacks", mapOf("post_id" to postId))
    fun create() = apiUrl("/feedbacks")
}
