/*
 * Null helpers: a nullable Boolean or Int falls back to a given default, and isTrue treats null as
 * false.
 */
package utils

fun boolOrDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

fun intOrDefault(value: Int?, default: Int): Int = value ?: default

fun Boolean?.isTrue(): Boolean = this == true
