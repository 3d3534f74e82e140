/*
 * Defines the brand colours and six Material colour schemes, light and dark at three contrast
 * levels each. Each scheme passes 35 ARGB values to scheme, which starts from the library's
 * default light or dark scheme and overwrites the roles by position. The schemes are top-level
 * vals, so they are built once, when this file's values are first used.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// The app's colours (app/theme/ColorPalette.java holds the same values through R8 names)
val PrimaryColor = Color(0xFF228B22)
/**
 * PointsTint repeats this value as a separate constant, so changing one leaves the other as it is.
 */
val SecondaryColor = Color(0xFFFFBF00)
val GreenColor = Color(0xFF4CAF50)
val PointsTint = Color(0xFFFFBF00)
val LoginColor = Color(0xFF00E676)
/**
 * Built from red, green and blue components in the range 0 to 255 with full alpha, unlike the hex
 * values above.
 */
val LogoutColor = Color(245, 50, 89)
val HelperTextColor = Color.Gray

/**
 * A Material colour scheme from the 35 role colours in the order primary, onPrimary,
 * primaryContainer, onPrimaryContainer, secondary ..., tertiary ..., error ..., background,
 * onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, outline, outlineVariant,
 * scrim, inverseSurface, inverseOnSurface, inversePrimary, surfaceDim, surfaceBright,
 * surfaceContainerLowest, Low, (plain), High, Highest. surfaceTint follows primary.
 */
private fun scheme(dark: Boolean, vararg argb: Long): ColorScheme {
    // Every value must be a full ARGB long, with 0xFF in the top byte meaning opaque. Fewer than
    // 35 values throw IndexOutOfBoundsException while the scheme is built, and extra values are
    // ignored.
    val c = argb.map { Color(it) }
    return (if (dark) darkColorScheme() else lightColorScheme()).copy(
        primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
        secondary = c[4], onSecondary = c[5], secondaryContainer = c[6], onSecondaryContainer = c[7],
        tertiary = c[8], onTertiary = c[9], tertiaryContainer = c[10], onTertiaryContainer = c[11],
        error = c[12], onError = c[13], errorContainer = c[14], onErrorContainer = c[15],
        background = c[16], onBackground = c[17], surface = c[18], onSurface = c[19],
        surfaceVariant = c[20], onSurfaceVariant = c[21], outline = c[22], outlineVariant = c[23],
        scrim = c[24], inverseSurface = c[25], inverseOnSurface = c[26], inversePrimary = c[27],
        surfaceDim = c[28], surfaceBright = c[29], surfaceContainerLowest = c[30],
        surfaceContainerLow = c[31], surfaceContainer = c[32], surfaceContainerHigh = c[33],
        surfaceContainerHighest = c[34], surfaceTint = c[0],
    )
}

/**
 * In all three light schemes, indices 28 to 34 (surfaceDim through surfaceContainerHighest) hold
 * the same seven values, and background equals surface.
 */
val lightScheme = scheme(
    false,
    0xFF006A6A, 0xFFFFFFFF, 0xFF9CF1F0, 0xFF002020, 0xFF4A6363,
    0xFFFFFFFF, 0xFFCCE8E7, 0xFF051F1F, 0xFF4B607C, 0xFFFFFFFF,
    0xFFD3E4FF, 0xFF041C35, 0xFFBA1A1A, 0xFFFFFFFF, 0xFFFFDAD6,
    0xFF410002, 0xFFF4FBFA, 0xFF161D1D, 0xFFF4FBFA, 0xFF161D1D,
    0xFFDAE5E4, 0xFF3F4948, 0xFF6F7979, 0xFFBEC9C8, 0xFF000000,
    0xFF2B3231, 0xFFECF2F1, 0xFF80D5D4, 0xFFD5DBDA, 0xFFF4FBFA,
    0xFFFFFFFF, 0xFFEFF5F4, 0xFFE9EFEE, 0xFFE3E9E9, 0xFFDDE4E3,
)

/**
 * Every value that differs from lightScheme lies in indices 0 to 15 or 21 to 23; background, the
 * surfaces, scrim, the inverse roles and the surface tail match it.
 */
val mediumContrastLightScheme = scheme(
    false,
    0xFF004B4B, 0xFFFFFFFF, 0xFF238181, 0xFFFFFFFF, 0xFF2E4747,
    0xFFFFFFFF, 0xFF5F7979, 0xFFFFFFFF, 0xFF2F445F, 0xFFFFFFFF,
    0xFF617693, 0xFFFFFFFF, 0xFF8C0009, 0xFFFFFFFF, 0xFFDA342E,
    0xFFFFFFFF, 0xFFF4FBFA, 0xFF161D1D, 0xFFF4FBFA, 0xFF161D1D,
    0xFFDAE5E4, 0xFF3B4544, 0xFF576161, 0xFF737D7C, 0xFF000000,
    0xFF2B3231, 0xFFECF2F1, 0xFF80D5D4, 0xFFD5DBDA, 0xFFF4FBFA,
    0xFFFFFFFF, 0xFFEFF5F4, 0xFFE9EFEE, 0xFFE3E9E9, 0xFFDDE4E3,
)

val highContrastLightScheme = scheme(
    false,
    0xFF002727, 0xFFFFFFFF, 0xFF004B4B, 0xFFFFFFFF, 0xFF0C2626,
    0xFFFFFFFF, 0xFF2E4747, 0xFFFFFFFF, 0xFF0C233C, 0xFFFFFFFF,
    0xFF2F445F, 0xFFFFFFFF, 0xFF4E0002, 0xFFFFFFFF, 0xFF8C0009,
    0xFFFFFFFF, 0xFFF4FBFA, 0xFF161D1D, 0xFFF4FBFA, 0xFF000000,
    0xFFDAE5E4, 0xFF1C2625, 0xFF3B4544, 0xFF3B4544, 0xFF000000,
    0xFF2B3231, 0xFFFFFFFF, 0xFFA6FBFA, 0xFFD5DBDA, 0xFFF4FBFA,
    0xFFFFFFFF, 0xFFEFF5F4, 0xFFE9EFEE, 0xFFE3E9E9, 0xFFDDE4E3,
)

/**
 * Its primary is lightScheme's inversePrimary and its inversePrimary is lightScheme's primary, so
 * the two schemes mirror each other.
 */
val darkScheme = scheme(
    true,
    0xFF80D5D4, 0xFF003737, 0xFF004F4F, 0xFF9CF1F0, 0xFFB0CCCB,
    0xFF1B3534, 0xFF324B4B, 0xFFCCE8E7, 0xFFB3C8E8, 0xFF1C314B,
    0xFF334863, 0xFFD3E4FF, 0xFFFFB4AB, 0xFF690005, 0xFF93000A,
    0xFFFFDAD6, 0xFF0E1514, 0xFFDDE4E3, 0xFF0E1514, 0xFFDDE4E3,
    0xFF3F4948, 0xFFBEC9C8, 0xFF889392, 0xFF3F4948, 0xFF000000,
    0xFFDDE4E3, 0xFF2B3231, 0xFF006A6A, 0xFF0E1514, 0xFF343A3A,
    0xFF090F0F, 0xFF161D1D, 0xFF1A2121, 0xFF252B2B, 0xFF2F3636,
)

val mediumContrastDarkScheme = scheme(
    true,
    0xFF84D9D8, 0xFF001A1A, 0xFF479E9D, 0xFF000000, 0xFFB5D0CF,
    0xFF001A1A, 0xFF7B9695, 0xFF000000, 0xFFB7CCED, 0xFF00172F,
    0xFF7D92B1, 0xFF000000, 0xFFFFBAB1, 0xFF370001, 0xFFFF5449,
    0xFF000000, 0xFF0E1514, 0xFFDDE4E3, 0xFF0E1514, 0xFFF6FCFB,
    0xFF3F4948, 0xFFC2CDCC, 0xFF9BA5A4, 0xFF7B8585, 0xFF000000,
    0xFFDDE4E3, 0xFF252B2B, 0xFF005151, 0xFF0E1514, 0xFF343A3A,
    0xFF090F0F, 0xFF161D1D, 0xFF1A2121, 0xFF252B2B, 0xFF2F3636,
)

/**
 * As in the other dark schemes, indices 28 to 34 are the same at every contrast level, and
 * background equals surface at 0xFF0E1514.
 */
val highContrastDarkScheme = scheme(
    true,
    0xFFEAFFFE, 0xFF000000, 0xFF84D9D8, 0xFF000000, 0xFFEAFFFE,
    0xFF000000, 0xFFB5D0CF, 0xFF000000, 0xFFFAFAFF, 0xFF000000,
    0xFFB7CCED, 0xFF000000, 0xFFFFF9F9, 0xFF000000, 0xFFFFBAB1,
    0xFF000000, 0xFF0E1514, 0xFFDDE4E3, 0xFF0E1514, 0xFFFFFFFF,
    0xFF3F4948, 0xFFF3FDFC, 0xFFC2CDCC, 0xFFC2CDCC, 0xFF000000,
    0xFFDDE4E3, 0xFF000000, 0xFF003030, 0xFF0E1514, 0xFF343A3A,
    0xFF090F0F, 0xFF161D1D, 0xFF1A2121, 0xFF252B2B, 0xFF2F3636,
)
