/*
 * Pairs an image URL with its thumbnail URL; both keys are required when decoding JSON.
 */
package modules.common.features.files.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Image(
        @SerialName("image_url") val url: String,
        @SerialName("thumb_url") val thumbUrl: String,
)
