/*
 * Pairs a formatter with a width as one Formatter; the width is not checked.
 */
package app.format

public class PaddedFormatter public constructor(
    public val formatter: Formatter,
    public val width: Int
) : Formatter
