/*
 * A serializable empty list singleton that delegates to emptyList().
 */
package util.collections

import java.io.Serializable

internal object EmptyList : List<Nothing> by emptyList(), Serializable
