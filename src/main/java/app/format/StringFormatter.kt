/*
 * Wraps a function that turns any value into a String as a Formatter.
 */
package app.format

public class StringFormatter public constructor(
    public val string: (Any?) -> String
) : Formatter
