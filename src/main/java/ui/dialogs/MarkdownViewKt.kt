/*
 * Displays text that may contain Markdown using Compose. MarkdownText chooses between plain Text,
 * a styled AnnotatedString from parseMarkdown, or CodeBlockView for segments flagged as code
 * blocks. parseMarkdown works line by line: headings and "-" bullets get their own styling, and
 * the text of every line goes through parseInlineMarkdown for bold and italic spans. CodeBlockView
 * shows monospace code with share and copy icons. Copying sets a local flag that shows a banner
 * until a coroutine clears it one second later. Text that MarkdownDetector rejects is never
 * parsed, so its asterisks and hashes show as typed.
 */
package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.display.HorizontalSpacer
import app.display.MarkdownDetector
import app.display.MarkdownSegment
import app.main.SystemBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun CodeBlockView(modifier: Modifier = Modifier, codeText: String) {
    val clipboard: ClipboardManager = LocalClipboardManager.current
    val haptic = LocalHapticFeedback.current
    val shareHandler = SystemBarUtils.getShareHandler()

    // The caller's modifier comes first and the fixed chain follows it. clip runs before
    // background, so the grey fill gets the rounded corners.
    Box(
        modifier =
            modifier.then(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFEDEDED))
                    .padding(16.dp),
            ),
    ) {
        // The state is remembered per CodeBlockView instance, so the banner flag survives
        // recomposition but resets when the view leaves composition.
        var copied by remember { mutableStateOf(false) }

        Column(modifier = Modifier.align(Alignment.TopEnd)) {
            // The header row fills the width and uses SpaceBetween, which pushes the "</>" label
            // to the start and the icon pair to the end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = "</>", color = Color.Black)
                Row {
                    Icon(
                        Icons.Default.Share,
                        contentDescription = "Share",
                        modifier =
                            Modifier
                                .size(16.dp)
                                .clickable {
                                    // The haptic tap fires before the share call, so feedback is
                                    // given even if sharing takes time.
                                    haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
                                    shareHandler.shareText(codeText)
                                },
                        tint = Color.Black,
                    )
                    HorizontalSpacer(2)
                    Icon(
                        Icons.Default.ContentCopy,
                        contentDescription = "Copy",
                        modifier =
                            Modifier
                                .size(16.dp)
                                .clickable {
                                    // Copy code to clipboard
                                    val clip = AnnotatedString(codeText)
                                    // The clipboard receives an AnnotatedString with no spans, so
                                    // only the raw code text is copied.
                                    clipboard.setText(clip)
                                    // Feedback
                                    copied = true
                                    // Haptic feedback
                                    haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
                                },
                        tint = Color.Black,
                    )
                }
            }
            // The code sits below the header with 8dp of top padding, in 14sp black monospace
            // regardless of the theme.
            Text(
                text = codeText,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(color = Color.Black, fontSize = 14.sp, fontFamily = FontFamily.Monospace),
            )
        }

        // The banner is declared after the Column in the same Box, so it draws on top of the
        // header at TopCenter while copied is true.
        if (copied) {
            Text(
                text = "Text copied!",
                color = Color.White,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Black)
                        .padding(horizontal = 20.dp, vertical = 4.dp)
                        .align(Alignment.TopCenter),
            )

            // Reset after short delay
            val scope = rememberCoroutineScope()
            // After one second copied becomes false, and the next recomposition removes the
            // banner.
            scope.launch {
                delay(1.seconds)
                copied = false
            }
        }
    }
}

@Composable
fun MarkdownText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Left,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // Parsing happens only when the detector reports Markdown; otherwise the string is shown
    // exactly as given.
    if (MarkdownDetector.containsMarkdown(text)) {
        Text(text = parseMarkdown(text), modifier = modifier, color = color, textAlign = textAlign, style = style)
    } else {
        Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
    }
}

// Renders a segment either as a code block or as (possibly Markdown) text
@Composable
fun MarkdownText(
    modifier: Modifier = Modifier,
    segment: MarkdownSegment,
    textAlign: TextAlign = TextAlign.Left,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    if (segment.isCodeBlock) {
        // Fences are stripped after an outer trim. For example, "```\nval x = 1\n```" trims to
        // itself, loses both fences to give "\nval x = 1\n", then trims to "val x = 1". A tag
        // directly after the opening fence, as in "```kotlin", stays as the first line of the
        // code.
        CodeBlockView(modifier = modifier, codeText = segment.content.trim().removePrefix("```").removeSuffix("```").trim())
    } else {
        if (MarkdownDetector.containsMarkdown(segment.content)) {
            // This branch passes 16.sp explicitly, so spans without their own size use 16sp.
            // Heading spans keep the sizes set in parseMarkdown. The plain branch below uses the
            // size from style instead.
            Text(
                text = parseMarkdown(segment.content),
                modifier = modifier,
                color = color,
                fontSize = 16.sp,
                textAlign = textAlign,
                style = style,
            )
        } else {
            Text(text = segment.content, modifier = modifier, color = color, textAlign = textAlign, style = style)
        }
    }
}

// Helper function to parse inline Markdown into AnnotatedString
fun parseInlineMarkdown(input: String): AnnotatedString =
    buildAnnotatedString {
        // currentIndex is the first input character not yet appended; everything before it has
        // already been copied or styled.
        var currentIndex = 0

        // Regex to match **bold** and *italic*
        val regex = Regex("""(\*\*([^*]+)\*\*)|(\*([^*]+)\*)""")

        // At each position the bold alternative is tried first, so "**b**" becomes bold and not
        // italic. Because of [^*]+, content must be non-empty and free of asterisks. For "a **b**
        // *c*", the matches are 2..6 (group 2 "b") and 8..10 (group 4 "c").
        regex.findAll(input).forEach { matchResult ->
            val startIndex = matchResult.range.first
            // range.last is inclusive, which is why currentIndex later moves to endIndex + 1.
            val endIndex = matchResult.range.last

            // Append text before match
            if (currentIndex < startIndex) {
                append(input.substring(currentIndex, startIndex))
            }

            when {
                // Bold text
                matchResult.groups[2] != null -> {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(matchResult.groups[2]!!.value)
                    }
                }
                // Italic text
                matchResult.groups[4] != null -> {
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(matchResult.groups[4]!!.value)
                    }
                }
            }

            // For "a **b** c", the match range is 2..6, so currentIndex becomes 7 and the trailing
            // " c" is appended at the end.
            currentIndex = endIndex + 1
        }

        // If nothing matched, currentIndex is still 0 and the whole input is appended unchanged.
        if (currentIndex < input.length) append(input.substring(currentIndex))
    }

@Composable
fun parseMarkdown(input: String): AnnotatedString =
    buildAnnotatedString {
        // Each line is matched on its own, so ^ and $ bound that one line. At least one whitespace
        // character must follow the hashes, so "#Title" is not a heading. With seven hashes the
        // seventh is not whitespace, so the line falls through to inline parsing.
        val headingRegex = Regex("""^(#{1,6})\s+(.*)$""", RegexOption.MULTILINE)
        // Only "-" is a bullet marker, with optional leading spaces. A line like "* item" goes to
        // inline parsing, where the asterisk may start an italic span.
        val bulletRegex = Regex("""^\s*-\s+(.*)$""")

        input.lines().forEachIndexed { index, line ->
            val trimmed = line.trimEnd()
            val headingMatch = headingRegex.find(trimmed)
            val bulletMatch = bulletRegex.find(trimmed)

            // The heading check wins over the bullet check, so "# - x" renders as a heading with
            // the text "- x".
            when {
                headingMatch != null -> {
                    val level =
                        headingMatch.groups[1]!!.value.length
                    val headingText =
                        headingMatch.groups[2]!!.value
                    val fontSize =
                        when (level) {
                            1 -> 32.sp
                            2 -> 28.sp
                            3 -> 24.sp
                            else -> 20.sp
                        }
                    // Apply heading style
                    withStyle(
                        ParagraphStyle(
                            lineHeight = 1.2f * (fontSize.value).sp,
                        ),
                    ) {
                        // Inline spans are nested inside this bold span, so an italic run inside a
                        // heading renders bold italic at the heading size.
                        withStyle(
                            style =
                                SpanStyle(
                                    fontSize = fontSize,
                                    fontWeight = FontWeight.Bold,
                                ),
                        ) {
                            // Allow inline markdown inside heading
                            append(parseInlineMarkdown(headingText))
                        }
                    }
                }

                bulletMatch != null -> {
                    val bulletText = bulletMatch.groups[1]!!.value
                    // The dash and the spaces around it are replaced by "• ", and any leading
                    // indentation is dropped because group 1 starts after them.
                    append("\u2022 ")
                    append(parseInlineMarkdown(bulletText))
                }

                else -> {
                    append(parseInlineMarkdown(trimmed))
                }
            }
            // A newline goes between lines but not after the last one. For "a\nb", lines() yields
            // ["a", "b"], and "\n" is appended only after index 0.
            if (index != input.lines().size - 1) {
                append("\n")
            }
        }
    }
