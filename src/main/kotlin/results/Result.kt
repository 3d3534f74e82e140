/*
 * Holds the app's success-or-failure wrapper and its helpers. Result carries either a value or any
 * error object. The companion's builders turn an HTTP error response into an ApiError chosen by
 * status. The factories and extensions wrap values, errors and server error bodies.
 */
package results

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import errors.ApiError
import errors.ApiError.ApiResultErrors
import io.ktor.client.plugins.ResponseException
import modules.common.features.auth.models.AuthErr
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData

/**
 * The outcome of a call: Success with its value, or Failure with the error (an [ApiError] from the
 * data sources, or what a layer above mapped it to).
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>() {
        val data: T get() = value
    }

    /**
     * value is Any?, so a Failure may hold null or any type, and readers must check what they got.
     */
    data class Failure(val value: Any?) : Result<Nothing>() {
        val error: Any? get() = value
    }

    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure

    /**
     * A Failure passes through unchanged, since Result<Nothing> fits any Result<R>; transform runs
     * only on Success.
     */
    fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /**
     * Returns the same instance in either case, so calls can be chained.
     */
    fun onRight(action: (T) -> Unit): Result<T> = also { if (it is Success) action(it.value) }

    fun <R> fold(ifFailure: (Any?) -> R, ifSuccess: (T) -> R): R = when (this) {
        is Success -> ifSuccess(value)
        is Failure -> ifFailure(value)
    }

    /** Builds the error of a response the server answered with an error status. */
    companion object {
        fun of(e: ResponseException, error: Option<ErrResponseV2>): ApiError {
            val status = e.response.status.value
            // Statuses of 500 and up become ServerErrorResult; everything lower, such as 404 or a
            // 3xx, becomes ClientErrorResult.
            return if (status >= 500) ApiResultErrors.ServerErrorResult(e, status, error)
            else ApiResultErrors.ClientErrorResult(e, status, error)
        }

        /**
         * These five names, invoke included, all delegate to of, so changes belong there. Note
         * that Result(e, error) returns an ApiError, not a Result.
         */
        fun fromResponse(e: ResponseException, error: Option<ErrResponseV2>) = of(e, error)
        fun wrap(e: ResponseException, error: Option<ErrResponseV2>) = of(e, error)
        fun fromError(e: ResponseException, error: Option<ErrResponseV2>) = of(e, error)
        fun create(e: ResponseException, error: Option<ErrResponseV2>) = of(e, error)
        operator fun invoke(e: ResponseException, error: Option<ErrResponseV2>) = of(e, error)
    }
}

object ResultFactory {
    fun <T> success(value: T): Result<T> = Result.Success(value)
    fun failure(error: Any?): Result<Nothing> = Result.Failure(error)
    fun error(error: Any?): Result<Nothing> = Result.Failure(error)
}

/** The server's error body of a failed call, when there is one. */
object ErrorFactory {
    /**
     * Both empty and unknown mean there is no error body.
     */
    fun empty(): Option<ErrResponseV2> = none()
    fun unknown(): Option<ErrResponseV2> = none()
    fun of(error: ErrResponseV2): Option<ErrResponseV2> = error.some()
    /**
     * An AuthErr is converted with errorResponse() before it is wrapped.
     */
    fun of(error: AuthErr): Option<ErrResponseV2> = error.errorResponse().some()
    fun fromResponse(error: ErrResponseV2) = of(error)
    fun from(error: ErrResponseV2) = of(error)
    fun fromErrResponse(error: ErrResponseV2) = of(error)
}

typealias ApiResult<T> = Result<T>
typealias AppResult<T> = Result<T>

fun <T> ResponseData<T>.toResult(): Result<T> = Result.Success(data)

fun ApiError.toErrorResult(): Result<Nothing> = Result.Failure(this)
