/*
 * Serializable result of a username availability check, with a reason string.
 */
package modules.common.features.auth.models

import kotlinx.serialization.Serializable

@Serializable
data class UsernameAvailableResponse(
    val available: Boolean,
    val reason: String,
)
