package screens

/** A request to open a label's page: [posType] is the label's id, [pageId] its code. */
data class PageNavigation(
    val pageId: String? = null,
    val posType: Long,
    val autoStart: Boolean = false,
)
