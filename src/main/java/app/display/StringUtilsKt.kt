/*
 * Helpers for percentage arithmetic and for joining a map's entries into a key=value query string.
 */
package app.display

import time.Timestamp

/**
 * Multiplies, then divides by 100, so 50.percentOf(200) gives 100.0.
 */
fun Number.percentOf(number: Number): Double {
    return (toDouble() * number.toDouble()) / 100.0
}

fun Map<*, *>.toQueryString(): String {
    if (isEmpty()) {
        return ""
    }
    return entries.map { entry ->
        val key = entry.key
        val value = entry.value
        // A null value becomes empty, so mapOf("a" to null) gives "a=".
        val valueString = when (value) {
            is Timestamp -> value.toString()
            else -> value?.toString() ?: ""
        }
        "${key}=${valueString}"
    }.joinToString("&")
}
