package ui.dialogs

import androidx.compose.ui.graphics.Color
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

/**
 * The height is optional; when it is null, resolveHeight falls back to fixed values rather than a
 * fraction.
 */
data class FlexCardData(
    val identifier: Long,
    val title: String,
    val description: String?,
    val icon: String?,
    val iconText: String?,
    val image: String?,
    val color: Color,
    val backgroundColor: Color,
    val height: Int?,
) {
    /**
     * Resolves the image area height for this card based on the target [CardStyle].
     *
     * - [CardStyle.ImageTop]: returns 24.
     * - [CardStyle.BackgroundImage]: returns 50 when an [image] is set; without an image, 20% of
     *   [height], or 50 when no height is set.
     */
    fun resolveHeight(style: CardStyle): Int =
        when (style) {
            is CardStyle.ImageTop -> 24
            is CardStyle.BackgroundImage ->
                when (val option = image.toOption()) {
                    is None -> height?.let { it * 20 / 100 } ?: 50
                    is Some -> {
                        // The image source is bound but unused; with an image set, the height is
                        // always the fixed 50, whatever the card's own height.
                        val imageSource = option.value
                        50
                    }
                }
        }
}
