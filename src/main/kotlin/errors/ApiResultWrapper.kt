package errors

/** A data source's result; `ApiResultWrapper.of(e, body)` builds the error of an error response. */
typealias ApiResultWrapper<T> = results.Result<T>
