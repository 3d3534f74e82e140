/*
 * Builds an ObservableStack from a list and a minimum size.
 */
package stack

fun List<Any>.create(minSize: Int) = ObservableStack(this, minSize)
