/*
 * A serializable empty set singleton that delegates to emptySet().
 */
package util.collections

import java.io.Serializable

internal object EmptySet : Set<Nothing> by emptySet(), Serializable
