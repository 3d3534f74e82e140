/*
 * Serializable response base; reading createdAt before it is set throws, while updatedAt may stay
 * null.
 */
package modules.common.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse(
    val id: Long = 0
) {
    @SerialName("created_at")
    lateinit var createdAt: String

    @SerialName("updated_at")
    var updatedAt: String? = null
}
