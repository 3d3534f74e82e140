/*
 * Throws ArithmeticException to report that an index counter overflowed.
 */
package util.collections

internal fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
