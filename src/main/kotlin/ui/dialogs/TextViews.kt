/*
 * Gathers the app's text composables in one object, and most of them wrap Material Text with a
 * default typography style and ellipsis overflow. AutoResizeTextV2 shrinks its font across
 * repeated layouts: each overflowing layout lowers a remembered size, and that change triggers
 * another pass until the text fits or reaches the minimum size. LiveUpdateTextView replays a
 * colour animation whenever its text changes, using an Animatable that restarts for each new
 * string. DisappearingLiveUpdateTextView wraps LiveUpdateTextView and hides it once a timer ends.
 * AutoResizeText forwards to AutoResizeTextV2.
 */
package ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.delay

/** The app's text styles as composables; callers use them as TextViews.X or import the member. */
object TextViews {

    /** A title; txt and titleColor are the other names callers give text and color. */
    @Composable
    fun WTitleText(
        text: String = "",
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.titleMedium,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        txt: String = text,
        titleColor: Color = color,
        onClick: (() -> Unit)? = null,
    ) = Text(
        text = txt,
        modifier = if (onClick == null) modifier else modifier.clickable(onClick = onClick),
        color = titleColor,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )

    /**
     * With Color.Unspecified, Material Text takes the colour from the style, or else from
     * LocalContentColor; this applies to every member here.
     */
    @Composable
    fun WBodyText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(text, modifier, color, style = style, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

    /**
     * Unlike the other members, the style parameter here is named textStyle, and it defaults to
     * bodyLarge.
     */
    @Composable
    fun WParagraph(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(text, modifier, color, style = textStyle, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

    /**
     * Defaults to a single line, so a longer label is cut with an ellipsis unless the caller
     * raises maxLines.
     */
    @Composable
    fun WLabel(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.labelLarge,
        textAlign: TextAlign? = null,
        maxLines: Int = 1,
    ) = Text(text, modifier, color, style = style, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

    /**
     * Has no textAlign parameter, so alignment comes from the style alone.
     */
    @Composable
    fun WMetaText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.bodySmall,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(text, modifier, color, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

    /**
     * Text drawn at the largest size of [fontSizeRange] that fits in [maxLines], stepping down to
     * its min. [htmlText], when given, is shown (as HTML) in place of [text].
     */
    @Composable
    fun AutoResizeTextV2(
        text: String,
        fontSizeRange: FontSizeRange,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        lineHeight: TextUnit = TextUnit.Unspecified,
        htmlText: String? = null,
        onClick: (() -> Unit)? = null,
    ) {
        // Keyed on text, htmlText and fontSizeRange, so a new value restarts at max; otherwise the
        // reduced size survives recomposition.
        var fontSize by remember(text, htmlText, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
        // onTextLayout runs after each layout, and setting fontSize inside it causes another
        // composition and layout, so the size drops one step per pass. For example, with max 20,
        // step 2 and min 14, the size goes 20, 18, 16, 14. It then stops, because 12 is below 14,
        // and any remaining overflow is ellipsised. fontSize.type keeps the original unit.
        Text(
            text = htmlText?.let { AnnotatedString.fromHtml(it) } ?: AnnotatedString(text),
            modifier = if (onClick == null) modifier else modifier.clickable(onClick = onClick),
            color = color,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = style.copy(fontSize = fontSize, lineHeight = lineHeight),
            onTextLayout = { layout ->
                val smaller = (fontSize.value - fontSizeRange.step.value)
                if (layout.hasVisualOverflow && smaller >= fontSizeRange.min.value) fontSize = TextUnit(smaller, fontSize.type)
            }
        )
    }

    /**
     * Only five arguments are forwarded, so maxLines, style, lineHeight, htmlText and onClick take
     * the AutoResizeTextV2 defaults.
     */
    @Composable
    fun AutoResizeText(
        text: String,
        fontSizeRange: FontSizeRange,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
    ) = AutoResizeTextV2(text, fontSizeRange, modifier, color, textAlign)

    /**
     * Text that animates into view each time it changes: its colour goes from [dynamicColor] to
     * [lastColor] over [animationSpec] (by default [duration] ms).
     */
    @Composable
    fun LiveUpdateTextView(
        text: String,
        modifier: Modifier = Modifier,
        textColor: Color = Color.Unspecified,
        lastColor: Color = textColor,
        dynamicColor: Color = Color.Transparent,
        duration: Long = 500L,
        animationSpec: AnimationSpec<Float> = tween(duration.toInt()),
        textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
        textAlign: TextAlign? = null,
    ) {
        // Remembered without a key, so one Animatable lives across text changes; the effect below
        // restarts it.
        val progress = remember { Animatable(0f) }
        // A new text cancels the running animation and restarts this block.
        LaunchedEffect(text) {
            // Snapping to 0 first makes each change replay from dynamicColor instead of continuing
            // from the current position.
            progress.snapTo(0f)
            progress.animateTo(1f, animationSpec)
        }
        // Falls back from lastColor to the style colour and then to LocalContentColor, so the lerp
        // never targets Color.Unspecified.
        val target = lastColor.takeOrElse { textStyle.color.takeOrElse { LocalContentColor.current } }
        // Progress 0 gives dynamicColor (transparent by default, so the text fades in), progress 1
        // gives the target colour, and 0.5 gives an even mix.
        Text(text, modifier, lerp(dynamicColor, target, progress.value), style = textStyle, textAlign = textAlign)
    }

    /** Shows each new [message] for [visibleMillis] ms, then hides it. */
    @Composable
    fun DisappearingLiveUpdateTextView(
        modifier: Modifier = Modifier,
        message: String,
        color: Color = Color.Unspecified,
        visibleMillis: Long = 5000L,
    ) {
        // Keyed on message, so each new message starts visible again.
        var visible by remember(message) { mutableStateOf(true) }
        // A message that arrives before the delay ends cancels the old timer, so the new message
        // gets the full visibleMillis.
        LaunchedEffect(message) {
            delay(visibleMillis)
            // This state change lets AnimatedVisibility play its exit animation instead of
            // removing the text at once.
            visible = false
        }
        AnimatedVisibility(visible) {
            // Only textColor is passed; lastColor defaults to it, so the message fades in from
            // transparent to that colour.
            LiveUpdateTextView(text = message, modifier = modifier, textColor = color)
        }
    }
}
