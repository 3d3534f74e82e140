package components

/** How the home screen lists its items (the stored preference is [value]). */
enum class HomeLayout(val value: String) {
    /**
     * The stored values equal the entry names; changing them breaks saved preferences.
     */
    LIST_STYLE("LIST_STYLE"),
    GRID_STYLE("GRID_STYLE"),
}
