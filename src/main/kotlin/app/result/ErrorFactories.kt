package app.result

import arrow.core.Option
import modules.common.models.ErrResponseV2
import results.ErrorFactory

/** The error body of a failed call as the results carry it. */
fun ErrResponseV2.getErrorFactory(): Option<ErrResponseV2> = ErrorFactory.of(this)

/** No readable error body. */
fun getErrorFactory(): Option<ErrResponseV2> = ErrorFactory.unknown()
