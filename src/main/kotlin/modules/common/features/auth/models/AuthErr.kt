/*
 * Converts an auth-layer error body into the common ErrResponseV2 shape, so auth failures can be
 * handled like other server errors.
 */
package modules.common.features.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.models.ErrData
import modules.common.models.ErrResponseV2
import modules.common.models.ErrStatus
import modules.common.models.ResponseType

/** The error body of the OAuth/auth layer (e.g. `{"error":"invalid_token","status":401}`). */
@Serializable
data class AuthErr(
    @SerialName("error") val code: String,
    @SerialName("error_description") val description: String = "",
    val status: Int = ErrStatus.UNAUTHORIZED.code,
) {
    /**
     * True when status equals the code of UNAUTHORIZED or of FORBIDDEN.
     */
    val isForbidden: Boolean get() = status == ErrStatus.UNAUTHORIZED.code || status == ErrStatus.FORBIDDEN.code

    fun errorResponse(): ErrResponseV2 {
        // An unknown status falls back to UNAUTHORIZED as the enum value while the raw number
        // still goes through, and an empty description is replaced by the code as the message.
        val errStatus = ErrStatus.entries.firstOrNull { it.code == status } ?: ErrStatus.UNAUTHORIZED
        return ErrResponseV2(
            ResponseType.ERROR, errStatus, status,
            error = ErrData(code, description.ifEmpty { code }, errStatus, description),
        )
    }

    /**
     * Each of these getters calls errorResponse() again, so every read builds a new object.
     */
    val errResponse: ErrResponseV2 get() = errorResponse()
    val error: ErrResponseV2 get() = errorResponse()
    val data: ErrResponseV2 get() = errorResponse()
    val errorBody: ErrResponseV2 get() = errorResponse()
    val errorResponse: ErrResponseV2 get() = errorResponse()
}
