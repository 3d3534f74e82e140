package query

/** The field a page is sorted by. */
enum class SortMode { ID, SERIAL }

/**
 * Direction of a page's sort by its SortMode field.
 */
enum class SortOrder { ASC, DESC }
