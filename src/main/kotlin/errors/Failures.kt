package errors

import arrow.core.Option
import data.responses.ErrMessage
import io.ktor.client.plugins.ResponseException
import modules.common.models.ErrResponseV2
import results.Result

/** The error of a response the server answered with an error status, with its error body. */
fun ResponseException.wrapToFailed(err: Option<ErrResponseV2>): ApiError = Result.of(this, err)

/** A failure as the message a screen shows. */
fun Any?.toDomainError(): ErrMessage = ErrorMapper.toMessage(this)
