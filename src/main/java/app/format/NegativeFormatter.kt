/*
 * Bundles a formatter, a predicate over any value and a flag as one Formatter.
 */
package app.format

public class NegativeFormatter public constructor(
    public val formatter: Formatter,
    public val allSubFormatsNegative: (Any?) -> Boolean,
    public val negative: Boolean
) : Formatter
