/*
 * Holds one piece of markdown text, flagged by whether it is a code block.
 */
package app.display

data class MarkdownSegment(
    val isCodeBlock: Boolean,
    val content: String
) {
    override fun toString(): String = "MarkdownSegment(isCodeBlock=$isCodeBlock, content='$content')"
}
