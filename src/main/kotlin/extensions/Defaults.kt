/*
 * Replaces null with default and passes any non-null value through.
 */
package extensions

fun <T> T?.orDefault(default: T): T = this ?: default
