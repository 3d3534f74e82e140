package errors

import arrow.core.Option
import io.ktor.client.plugins.ResponseException
import modules.common.models.ErrResponseV2

/** A data source's result; `ApiResultWrapper.of(e, body)` builds the error of an error response. */
typealias ApiResultWrapper<T> = results.Result<T>

/** The error of a response the server answered with an error status. */
fun ResponseException.toApiError(error: Option<ErrResponseV2>): ApiError = ApiResultWrapper.of(this, error)
