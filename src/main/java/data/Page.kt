/*
 * Holds one serializable page of items along with its element and page counts, first, last and
 * empty flags, and a nested sort state.
 */
package data

import kotlinx.serialization.Serializable

@Serializable
data class Page<T>(
    val content: List<T>,
    val totalElements: Long,
    val last: Boolean,
    val totalPages: Int,
    val sort: Sort,
    val numberOfElements: Long,
    val first: Boolean,
    val size: Int,
    val number: Long,
    val empty: Boolean,
)
