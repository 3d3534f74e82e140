package ui.dialogs

/**
 * Layout style of a [FlexCardData] card.
 */
sealed class CardStyle(val type: Int) {
    /**
     * @property maxHeightFraction Optional fraction of the item height taken by the image area.
     */
    data class ImageTop(
        val maxHeightFraction: Float?,
    ) : CardStyle(6)

    /**
     * This shares type 6 with ImageTop, so the type alone does not tell the styles apart.
     */
    data object BackgroundImage : CardStyle(6)
}
