package errors

import arrow.core.Option
import data.responses.ErrMessage
import modules.common.models.ErrResponseV2

/** A ktor body conversion failure (the response body could not be read as the asked type). */
typealias ClientException = io.ktor.serialization.ContentConvertException

/** No converter for the response body (e.g. a body that is not JSON). */
typealias ApiCallException = io.ktor.client.call.NoTransformationFoundException

/**
 * Why a call failed: the exception, the HTTP status (-1 when there was no response) and the
 * server's error body when it could be read.
 */
sealed class ApiError(val exception: Throwable, val token: Int, val error: Option<ErrResponseV2>) {

    /**
     * Sealed, so a when over the three result kinds needs no else branch.
     */
    sealed class ApiResultErrors(exception: Throwable, token: Int, error: Option<ErrResponseV2>) :
        ApiError(exception, token, error) {

        class ClientErrorResult(exception: Throwable, token: Int, error: Option<ErrResponseV2>) :
            ApiResultErrors(exception, token, error)

        class ServerErrorResult(exception: Throwable, token: Int, error: Option<ErrResponseV2>) :
            ApiResultErrors(exception, token, error)

        class NetworkErrorResult(exception: Throwable, token: Int, error: Option<ErrResponseV2>) :
            ApiResultErrors(exception, token, error)
    }

    /**
     * Shows the server's message when its body was read, otherwise the exception's text.
     */
    override fun toString(): String =
        "${this::class.simpleName}($token, ${error.fold({ exception.toString() }, { it.error.message })})"
}

/** Turns a failure into the message a screen shows. */
object ErrorMapper {

    /**
     * An ErrMessage passes through unchanged; an ApiError uses the server body's code, message and
     * actions when present, else its status and the exception message; anything else gets code -1
     * and its toString, so null becomes "null".
     */
    fun toMessage(error: Any?): ErrMessage = when (error) {
        is ErrMessage -> error
        is ApiError -> error.error.fold(
            { ErrMessage(error.token, error.exception.message ?: error.exception.toString()) },
            { ErrMessage(it.code, it.error.message, it.error.actions) },
        )
        else -> ErrMessage(-1, error.toString())
    }

    /**
     * Same result as toMessage, as is toErrMessage below.
     */
    fun map(error: Any?): ErrMessage = toMessage(error)

    fun toErrMessage(error: Any?): ErrMessage = toMessage(error)
}

enum class ErrorCode(val code: Int, val message: String) {
    NOT_AUTHENTICATED(401, "Not authenticated"),
}
