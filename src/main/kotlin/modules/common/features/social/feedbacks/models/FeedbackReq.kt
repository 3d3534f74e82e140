package modules.common.features.social.feedbacks.models

import categories.FeedbackCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new report on the post [id]. */
@Serializable
data class FeedbackReq(
    val category: FeedbackCategory,
    @SerialName("post_id") val id: Long,
    val description: String,
    val title: String,
)
