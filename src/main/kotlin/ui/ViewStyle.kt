package ui

import results.Result

/** How the home roadmap card lays out its nodes; [value] is what the list-style preference stores. */
enum class ViewStyle(val value: String) {
    /**
     * parse matches value rather than the constant's name, so renaming a constant alone keeps
     * stored preferences readable.
     */
    LIST_STYLE("LIST_STYLE"),
    GRID_STYLE("GRID_STYLE");

    companion object {
        /** The style stored as [value], or a Failure holding it when it names none. */
        fun parse(value: String): Result<ViewStyle> =
            entries.firstOrNull { it.value == value }?.let { Result.Success(it) } ?: Result.Failure(value)
    }
}
