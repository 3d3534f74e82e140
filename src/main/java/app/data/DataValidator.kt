package app.data

/**
 * Validates that all data values are non-negative.
 * 
 * Throws an exception if any data value is negative.
 */
object DataValidator {
    /**
     * Validates that all data values are non-negative.
     * 
     * @param data List of data values to validate
     * @throws Exception if any data value is negative
     */
    @JvmStatic
    fun requireNonNegative(data: List<Number>) {
        // Each value is compared as a Double, so mixed Int, Long and Float lists are checked
        // alike; an empty list passes.
        val hasNegative = data.any { it.toDouble() < 0 }
        if (hasNegative) {
            throw Exception("The data can't contains negative values.")
        }
    }
}
