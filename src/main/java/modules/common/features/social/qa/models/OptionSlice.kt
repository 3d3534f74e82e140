/*
 * Serializable name and image set; neither has a default, so both are required.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.Serializable

@Serializable
data class OptionSlice(
    val name: String,
    val images: Set<String>,
)
