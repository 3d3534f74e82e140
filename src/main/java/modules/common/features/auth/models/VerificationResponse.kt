/*
 * Carries a verification result mapped to snake_case keys: identity, token expiry (written through
 * TimestampSerializer), validity in milliseconds and registration method. The millisecond count is
 * turned once at construction into a Duration, so 90000 becomes 90 seconds.
 */
package modules.common.features.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import time.Timestamp
import serializers.TimestampSerializer

@Serializable
data class VerificationResponse(
    @SerialName("identity")
    val identity: String,
    @SerialName("token_valid_until")
    @Serializable(TimestampSerializer::class)
    val tokenValidUntil: Timestamp,
    @SerialName("token_validity_millis")
    val tokenValidity: Long,
    @SerialName("reg_method")
    val regMethod: RegMethod,
) {
    // Declared in the body so it stays out of equals, hashCode and toString.
    @SerialName("validity")
    val validity: Duration = tokenValidity.toDuration(DurationUnit.MILLISECONDS)
}
