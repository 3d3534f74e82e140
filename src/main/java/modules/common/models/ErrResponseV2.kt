/*
 * Serializable envelope around an ErrData, adding response type, status and a timestamp.
 */
package modules.common.models

import kotlinx.serialization.Serializable
import serializers.TimestampSerializer
import time.Clock
import time.Timestamp

/**
 * Code copies status.code unless passed explicitly; time is taken at construction.
 */
@Serializable
data class ErrResponseV2(
    val type: ResponseType,
    val status: ErrStatus,
    val code: Int = status.code,
    @Serializable(with = TimestampSerializer::class)
    val time: Timestamp = Clock.now(),
    val error: ErrData
) {
    // Shows only the message of the wrapped error.
    override fun toString(): String = error.message
}
