package app.display

// Passes both values to fn and returns the second one
fun Pair<*, *>.applyToPair(fn: (Any?, Any?) -> Any?): Any? {
    // The result of fn is discarded.
    fn.invoke(first, second)
    return second
}
