/*
 * Base exception for the net package, requiring a message and nullable cause.
 */
package net

open class ClientException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
