/*
 * HTTP error statuses with their numeric codes, and whether a response succeeded.
 */
package modules.common.models

import kotlinx.serialization.Serializable

@Serializable
enum class ErrStatus(val code: Int) {
    BAD_REQUEST(400), UNAUTHORIZED(401), FORBIDDEN(403), NOT_FOUND(404), INTERNAL_SERVER_ERROR(500),
}

@Serializable
enum class ResponseType { SUCCESS, ERROR }
