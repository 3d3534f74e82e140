package app.size

/** One side of a [Size]: a number of pixels, or the image's original size. */
sealed interface Dimension {
    data class Pixels(val px: Int) : Dimension

    data object Original : Dimension
}

/**
 * Shorthand for Dimension.Pixels; px is not checked, so 0 or negative values are kept.
 */
fun Dimension(px: Int): Dimension = Dimension.Pixels(px)
