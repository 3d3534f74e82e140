/*
 * Describes a badge by title, with an optional description, icon and point threshold.
 */
package modules.common.features.gamification.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title is required on decode. The other fields default to null when absent, and auto_applied
 * defaults to false.
 */
@Serializable
class BadgeBrief(
        @SerialName("title") val title: String,
        @SerialName("description") val description: String? = null,
        @SerialName("icon") val icon: String? = null,
        @SerialName("threshold_points") val thresholdPoints: Long? = null,
        @SerialName("auto_applied") val autoApplied: Boolean = false,
)
