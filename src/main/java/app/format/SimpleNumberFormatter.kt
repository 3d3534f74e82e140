/*
 * Holds an Int extractor and a minimum digit count, which construction requires to lie in 0 to 9.
 */
package app.format

internal class SimpleNumberFormatter(
    val number: (Any?) -> Int,
    val minDigits: Int
) : Formatter {

    init {
        require(minDigits >= 0) { "The minimum number of digits ($minDigits) is negative" }
        require(minDigits <= 9) { "The minimum number of digits ($minDigits) exceeds the length of an Int" }
    }
}
