/*
 * Adds an Int-based Size builder and a check for equality with ORIGINAL.
 */
package app.size

fun Size(width: Int, height: Int) = Size(Dimension(width), Dimension(height))

val Size.isOriginal: Boolean
	get() = this == Size.ORIGINAL
