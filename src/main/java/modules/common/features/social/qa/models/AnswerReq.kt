/*
 * Request body sending chosen options with an optional down-vote flag.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.base.BaseReq

/**
 * Options is a Set, so repeated option ids collapse before sending.
 */
@Serializable
data class AnswerReq(
    val options: Set<String>,
    @SerialName("down_vote")
    val downVote: Boolean = false
) : BaseReq()
