package settings

/** Values a preference has before anything is stored. */
enum class PrefDefault(val value: Any) {
    /**
     * The default is the key's own name, stored as a string.
     */
    LIST_STYLE("LIST_STYLE"),
}
