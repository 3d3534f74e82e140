/*
 * Holds an Int extractor with digit bounds; construction throws unless minDigits is 0 to 9, while
 * maxDigits is unchecked and nullable.
 */
package app.format

public class NumberFormatter public constructor(
    public val number: (Any?) -> Int,
    public val minDigits: Int,
    public val maxDigits: Int?
) : Formatter {

    init {
        require(minDigits >= 0) { "The minimum number of digits ($minDigits) is negative" }
        require(minDigits <= 9) { "The minimum number of digits ($minDigits) exceeds the length of an Int" }
    }
}
