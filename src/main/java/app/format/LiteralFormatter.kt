/*
 * Wraps one fixed string as a Formatter, with no other members.
 */
package app.format

internal class LiteralFormatter(val string: String) : Formatter
