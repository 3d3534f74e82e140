/*
 * Wraps a list of formatters as one Formatter, declaring nothing else.
 */
package app.format

internal class AnyOfFormatter(val formatters: List<Formatter>) : Formatter
