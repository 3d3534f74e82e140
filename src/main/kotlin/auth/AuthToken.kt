package auth

import query.SortMode
import query.SortOrder

/** A page request: search text, page number, page size and sort. */
data class AuthToken(
    val query: String?,
    val page: Long,
    val size: Int,
    val sort: SortMode = SortMode.ID,
    val order: SortOrder = SortOrder.ASC,
) {
    /** The request as one string, for cache keys. */
    val value: String get() = "${query.orEmpty()}_${page}_${size}_${sort}_$order"

    fun value(): String = value

    /**
     * Sort and order are sent by name; a null query stays null here, unlike in value.
     */
    fun toParams(): Map<String, Any?> =
        mapOf("query" to query, "page" to page, "size" to size, "sort" to sort.name, "order" to order.name)
}
