/*
 * Serializable value pairing a title and image with one question's detail.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.Serializable
import modules.common.features.social.qa.models.QuestionDetail

@Serializable
data class PostAnchor(val title: String, val image: String, val questionDetail: QuestionDetail)
