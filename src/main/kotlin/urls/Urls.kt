/*
 * Builds API addresses through apiUrl: plain paths for creating posts and reactions, post and
 * brief lists that carry query parameters and an optional auth token, and article lists filtered
 * by post type and, when given, one label.
 */
package urls

import api.apiUrl
import auth.AuthToken
import modules.common.features.social.posts.models.PostType

object ApiUrls {
    object PostUrlFactory {
        fun createPostUrl() = apiUrl("/posts")
        fun createReactionUrl(postId: Long) = apiUrl("/posts/$postId/reactions")
    }
}

object BriefUrls {
    fun createPostUrl(authToken: AuthToken?, params: Map<String, Any?>) = apiUrl("/posts", params, authToken)
    fun createBriefUrl(authToken: AuthToken?, params: Map<String, Any?>) = apiUrl("/posts/briefs", params, authToken)
}

object ArticleUrls {
    fun byType(type: PostType, labelId: Long? = null) = apiUrl("/articles", mapOf("type" to type, "label_id" to labelId))
}
