/*
 * Holds an optional title, text and action callback for one carousel entry.
 */
package ui.dialogs

data class CarouselItem(
    val title: String? = null,
    val text: String? = null,
    val action: (() -> Unit)? = null
)
