package errors

import arrow.core.Either
import data.responses.ErrMessage
import results.Result

/** A failure as the message a screen shows. */
fun Any?.toErrMessage(): ErrMessage = ErrorMapper.toMessage(this)

/** A call's result as a screen holds it: the value, or the message of its failure. */
fun <T> Result<T>.userFriendly(): Either<ErrMessage, T> =
    fold({ Either.Left(it.toErrMessage()) }, { Either.Right(it) })
