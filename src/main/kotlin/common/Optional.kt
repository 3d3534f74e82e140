/*
 * Unwraps a cached value, or gives the default when it is absent.
 */
package common

import arrow.core.getOrElse
import cache.CacheResult

fun <T> CacheResult<T>.valueOr(default: T): T = getOrElse { default }
