/*
 * Holds a shared concurrent map and a fail helper that always throws IllegalStateException. fail
 * is typed Nothing, so a call can stand in any expression.
 */
package util.cache

import java.util.concurrent.ConcurrentHashMap

object Failures {

    @JvmField
    val cache = ConcurrentHashMap<Any, Any>()

    @JvmStatic
    fun fail(message: String = "should not be called"): Nothing {
        throw IllegalStateException(message)
    }
}
