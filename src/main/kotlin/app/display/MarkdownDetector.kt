package app.display

/** Tells Markdown from plain text: headings, bullets, bold, italic, inline or fenced code. */
object MarkdownDetector {
    /**
     * Multiline mode lets ^ match at every line start, and a single backtick anywhere counts as
     * code.
     */
    private val markers = Regex("""(?m)^#{1,6}\s|^\s*-\s|\*\*[^*]+\*\*|\*[^*\s][^*]*\*|`""")

    fun containsMarkdown(text: String): Boolean = markers.containsMatchIn(text)
}
