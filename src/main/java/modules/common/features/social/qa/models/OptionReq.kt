/*
 * Mutable serializable option; only name is required, while id, images and hint have defaults.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.Serializable

@Serializable
data class OptionReq(
    var id: Long? = null,
    var name: String,
    var images: Set<String> = setOf(),
    var hint: String? = null
)
