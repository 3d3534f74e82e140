/*
 * Holds three on/off notification channel choices, mapped to snake_case JSON keys.
 */
package modules.common.features.events.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class NotificationStrategyReq(
    @SerialName("by_email") val byEmail: Boolean,
    @SerialName("by_phone") val byPhone: Boolean,
    @SerialName("by_push_notification") val byPushNotification: Boolean,
)
