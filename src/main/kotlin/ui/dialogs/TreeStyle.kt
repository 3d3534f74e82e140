package ui.dialogs

/** How a tree section lays out its cards: in a row or in a grid. */
enum class TreeStyle {
    /**
     * Reordering these constants changes their ordinals and the order entries lists them in.
     */
    LIST_STYLE, GRID_STYLE;

    // The curriculum's layout toggle names it (ListStyle.Companion, ListStyle being this enum).
    companion object
}

/** A card's layout (CardDef) is the tree's layout style. */
typealias CardLayout = TreeStyle
