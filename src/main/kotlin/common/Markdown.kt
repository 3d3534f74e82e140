package common

import app.display.MarkdownSegment

/** Markdown split into its fenced code blocks and the text between them. */
fun String.parseMarkdown(): List<MarkdownSegment> = utils.parseMarkdown(this)

/** The segments as blocks to show one after another: each code block, and each paragraph of the text. */
fun List<MarkdownSegment>.toBlocks(): List<MarkdownSegment> = flatMap { segment ->
    if (segment.isCodeBlock) listOf(segment)
    else segment.content.split(Regex("\\n\\s*\\n")).filter { it.isNotBlank() }.map { MarkdownSegment(false, it.trim()) }
}
