/*
 * Groups a list of formatters into one Formatter, with no other members.
 */
package app.format

internal class ConcatFormatter(val formatters: List<Formatter>) : Formatter
