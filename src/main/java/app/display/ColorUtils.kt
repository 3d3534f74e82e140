/*
 * Color helpers for the display layer: tint constants, a hex palette pairing background and text
 * colors, and converters between numbers, hex strings and Compose colors. heatColor returns a
 * packed ARGB Int, the others return Compose Color, and toHexString turns one back into #AARRGGBB
 * text. pickPaletteEntry and gradientColor draw from kotlin.random when given no input, so
 * repeated calls differ.
 */
package app.display

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.abs
import kotlin.random.Random
import kotlin.random.nextInt

val coolTint1              = Color(0xFFE8F5E9)
val coolTint2              = Color(0xFFC8E6C9)
val coolTint3              = Color(0xFFA5D6A7)
val coolTint4              = Color(0xFF81C784)
val coolTint5              = Color(0xFF66BB6A)
val coolTint6              = Color(0xFF4CAF50)
val coolTint7              = Color(0xFF43A047)
val coolTint8              = Color(0xFF388E3C)
val coolTint9              = Color(0xFF2E7D32)
val coolTint10             = Color(0xFF1B5E20)
val lightTint1             = Color(0xFFFFF8E1)
val lightTint2             = Color(0xFFFFECB3)
val lightTint3             = Color(0xFFFFE082)
val lightTint4             = Color(0xFFFFD54F)
val lightTint5             = Color(0xFFFFCA28)
val lightTint6             = Color(0xFFFFC107)
val lightTint7             = Color(0xFFFFB300)
val lightTint8             = Color(0xFFFFA000)
val lightTint9             = Color(0xFFFF8F00)
val lightTint10            = Color(0xFFFF6F00)

/**
 * Exposes the three mapper objects under their function type, so they pass as plain (Any?) -> Any?
 * values; each casts its argument to Boolean.
 */
val primaryBoolMapper: (Any?) -> Any? = PrimaryBoolColorMapper
val secondaryBoolMapper: (Any?) -> Any? = SecondaryBoolColorMapper
val fixedBoolMapper: (Any?) -> Any? = FixedBoolColorMapper

// Material palette colors mapped to a contrasting text color
val colorPalette: Map<String, String> = mapOf(
    "#F44336" to "#000000", "#E91E63" to "#FFFFFF", "#9C27B0" to "#FFFFFF", "#673AB7" to "#FFFFFF",
    "#3F51B5" to "#FFFFFF", "#2196F3" to "#000000", "#03A9F4" to "#000000", "#00BCD4" to "#000000",
    "#009688" to "#FFFFFF", "#4CAF50" to "#FFFFFF", "#8BC34A" to "#000000", "#CDDC39" to "#000000",
    "#FFEB3B" to "#000000", "#FFC107" to "#000000", "#FF9800" to "#000000", "#FF5722" to "#000000",
    "#795548" to "#FFFFFF", "#9E9E9E" to "#000000", "#607D8B" to "#FFFFFF",
    "#B71C1C" to "#FFFFFF", "#880E4F" to "#FFFFFF", "#4A148C" to "#FFFFFF", "#311B92" to "#FFFFFF",
    "#1A237E" to "#FFFFFF", "#0D47A1" to "#FFFFFF", "#01579B" to "#FFFFFF", "#006064" to "#FFFFFF",
    "#004D40" to "#FFFFFF", "#1B5E20" to "#FFFFFF", "#33691E" to "#FFFFFF", "#827717" to "#FFFFFF",
    "#F57F17" to "#000000", "#FF6F00" to "#FFFFFF", "#E65100" to "#FFFFFF", "#BF360C" to "#FFFFFF",
    "#3E2723" to "#FFFFFF", "#212121" to "#FFFFFF", "#263238" to "#FFFFFF",
    "#D32F2F" to "#FFFFFF", "#C2185B" to "#FFFFFF", "#7B1FA2" to "#FFFFFF", "#512DA8" to "#FFFFFF",
    "#303F9F" to "#FFFFFF", "#1976D2" to "#FFFFFF", "#0288D1" to "#FFFFFF", "#0097A7" to "#FFFFFF",
    "#00796B" to "#FFFFFF", "#388E3C" to "#000000", "#689F38" to "#000000", "#AFB42B" to "#000000",
    "#FBC02D" to "#000000", "#FFA000" to "#000000", "#F57C00" to "#FFFFFF", "#E64A19" to "#FFFFFF",
    "#5D4037" to "#FFFFFF"
)

// Green up to the midpoint, then towards yellow, then towards red
fun heatColor(intensity: Float): Int {
    // Because of clamping, negative intensities give the flat green and values above 1 give pure
    // red.
    val t = intensity.coerceIn(0f, 1f)
    return when {
        t <= 0.5f -> 0xFF4CAF50.toInt()
        t <= 0.75f -> {
            // f runs 0..1 across this band and moves each channel linearly to 0xFFC107, where the
            // last band starts, so the colors meet without a jump. At t = 0.625, f = 0.5 gives red
            // 165, green 184 and blue 43, which is 0xFFA5B82B.
            val f = (t - 0.5f) / 0.25f
            0xFF000000.toInt() or
                ((0x4C + (0xFF - 0x4C) * f).toInt() shl 16) or
                ((0xAF + (0xC1 - 0xAF) * f).toInt() shl 8) or
                (0x50 + (0x07 - 0x50) * f).toInt()
        }
        else -> {
            // Red stays full while green and blue fall to zero, reaching 0xFFFF0000 at t = 1.
            val f = (t - 0.75f) / 0.25f
            0xFFFF0000.toInt() or
                ((0xC1 - f * 0xC1).toInt() shl 8) or
                (0x07 - f * 0x07).toInt()
        }
    }
}

// Hue in degrees, saturation and lightness in 0..1
fun hsvToArgb(h: Float, s: Float, v: Float, alpha: Float = 1f): Color {
    // Uses the HSL chroma formula: c is the chroma, x the middle component for the hue's 60-degree
    // sector, and m the offset added to every channel. For h = 0, s = 1, v = 0.5 this gives c = 1,
    // x = 0, m = 0, which is pure red.
    val c = (1f - abs(2f * v - 1f)) * s
    val x = c * (1f - abs((h / 60f) % 2f - 1f))
    val m = v - c / 2f
    val (r, g, b) = when {
        h < 60f -> Triple(c, x, 0f)
        h < 120f -> Triple(x, c, 0f)
        h < 180f -> Triple(0f, c, x)
        h < 240f -> Triple(0f, x, c)
        h < 300f -> Triple(x, 0f, c)
        else -> Triple(c, 0f, x)
    }
    return Color(r + m, g + m, b + m, alpha)
}

fun parseHexColor(color: String): Color =
    try {
        // Parses the digits after an optional # as base 16 and ORs in an opaque alpha byte, so
        // "#FF0000" becomes 0xFFFF0000 and an eight-digit value always ends up opaque. Unparseable
        // text yields Color.Gray.
        Color(0xFF000000L or (color.removePrefix("#").toLong(16)))
    } catch (e: NumberFormatException) {
        Color.Gray
    }

fun parseHexColorOr(hex: String?, default: Color): Color {
    if (hex == null) return default
    return try { Color(0xFF000000L or (hex.removePrefix("#").toLong(16))) }
    catch (e: NumberFormatException) { default }
}

fun pickPaletteEntry(preferredIdx: Int? = null): Map.Entry<String, String> {
    val entries = colorPalette.entries.toList()
    // preferredIdx wraps by modulo over the palette's 55 entries in declaration order, so 60 picks
    // index 5, "#2196F3". Without it, a random index within range is drawn.
    val idx = preferredIdx?.let { it % entries.size } ?: Random.nextInt(entries.indices)
    return entries[idx]
}

fun gradientColor(pos: Float? = null): Color {
    // For pos in 0..1, hue sweeps the full circle while saturation rises from 0.8 to 1 and
    // lightness from 0.5 to 0.8. For example, pos = 0.5 gives hue 180, s 0.9 and v 0.65, which
    // becomes about (0.335, 0.965, 0.965).
    val pos = pos ?: Random.nextFloat()
    val hue = pos * 360f
    val sat = 0.8f + 0.2f * pos
    val value = 0.5f + 0.3f * pos
    return hsvToArgb(hue, sat, value)
}

fun toHexString(color: Color): String {
    val argb = color.toArgb()
    // Masking each shifted byte with 0xFF drops the sign bits that shr copies from a negative Int.
    // padStart keeps single digits two wide, so opaque red prints as #FFFF0000.
    val a = (argb shr 24) and 0xFF
    val r = (argb shr 16) and 0xFF
    val g = (argb shr 8) and 0xFF
    val b = argb and 0xFF

    val alpha = Integer.toString(a, 16).padStart(2, '0').uppercase()
    val red = Integer.toString(r, 16).padStart(2, '0').uppercase()
    val green = Integer.toString(g, 16).padStart(2, '0').uppercase()
    val blue = Integer.toString(b, 16).padStart(2, '0').uppercase()

    return "#$alpha$red$green$blue"
}
