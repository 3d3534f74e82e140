package utils

import app.display.MarkdownSegment

/**
 * The lazy *? stops at the nearest closing fence, and [\s\S] lets a block span lines.
 */
private val codeFence = Regex("```[\\s\\S]*?```")

/**
 * Splits Markdown into its fenced code blocks (kept with their fences) and the text between them;
 * blank text parts are dropped.
 */
fun parseMarkdown(text: String): List<MarkdownSegment> {
    val segments = mutableListOf<MarkdownSegment>()
    var rest = 0
    for (block in codeFence.findAll(text)) {
        text.substring(rest, block.range.first).takeIf { it.isNotBlank() }?.let { segments += MarkdownSegment(false, it.trim()) }
        segments += MarkdownSegment(true, block.value)
        // range.last is inclusive, so the next text part starts one past the closing fence.
        rest = block.range.last + 1
    }
    text.substring(rest).takeIf { it.isNotBlank() }?.let { segments += MarkdownSegment(false, it.trim()) }
    return segments
}
