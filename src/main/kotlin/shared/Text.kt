package shared

/** The text without leading and trailing whitespace. */
fun trimText(text: String): String = text.trim()
