/*
 * Builds the app's Material theme: AppTheme picks a colour scheme and hands it, with the
 * typography and shapes defined here, to MaterialTheme. The colour choice is made in a fixed
 * order: dynamic system colours first, then dark, then light. The typography is built from two
 * font-family functions, so headings and body text can change separately. A small style helper
 * turns plain Int sizes into sp.
 */
package theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's Material theme: the light or dark scheme, or the system's dynamic colours where the
 * platform has them (Android 12+) and [dynamicColor] is set.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The branches are checked in order, so dynamic colour is used only when dynamicColor is true
    // and the device runs API 31 (S) or newer. On older devices the flag is ignored and the static
    // schemes are used.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // darkTheme defaults to isSystemInDarkTheme(), so the scheme follows the system setting
        // unless the caller passes a value.
        darkTheme -> darkScheme
        else -> lightScheme
    }
    // typography() is a composable call and is not remembered, so it is rebuilt on each
    // recomposition of AppTheme; shapes is a single top-level value.
    MaterialTheme(colorScheme = colorScheme, typography = typography(), shapes = shapes, content = content)
}

/**
 * Only extraSmall and small are set here; the other shape sizes keep the Shapes defaults.
 */
private val shapes = Shapes(extraSmall = RoundedCornerShape(4.dp), small = RoundedCornerShape(12.dp))

// Headings and body text have their own family, though both are the default one for now
@Composable
private fun primaryFontFamily(): FontFamily = FontFamily.Default

/**
 * Only the three body styles use this family; every other style in typography() uses
 * primaryFontFamily.
 */
@Composable
private fun secondaryFontFamily(): FontFamily = FontFamily.Default

/**
 * Size and line height are Ints converted to sp here. Letter spacing arrives as a TextUnit because
 * it can be negative or fractional; for example, style(45, normal, (-0.25).sp, 52, primary) gives
 * 45 sp text on 52 sp lines.
 */
private fun style(size: Int, weight: FontWeight, spacing: TextUnit, lineHeight: Int, family: FontFamily) =
    TextStyle(fontSize = size.sp, fontWeight = weight, letterSpacing = spacing, lineHeight = lineHeight.sp, fontFamily = family)

/**
 * Each line height is a few sp above its font size (for example 16 gives 22 and 14 gives 20), and
 * labelSmall at 11 sp is the smallest style.
 */
@Composable
private fun typography(): Typography {
    val primary = primaryFontFamily()
    val secondary = secondaryFontFamily()
    val normal = FontWeight.Normal
    val medium = FontWeight.Medium
    return Typography(
        displayLarge = style(45, normal, (-0.25).sp, 52, primary),
        displayMedium = style(34, normal, 0.sp, 40, primary),
        displaySmall = style(28, normal, 0.sp, 36, primary),
        headlineLarge = style(24, normal, 0.sp, 32, primary),
        headlineMedium = style(22, normal, 0.sp, 28, primary),
        headlineSmall = style(20, normal, 0.sp, 26, primary),
        titleLarge = style(18, normal, 0.sp, 24, primary),
        titleMedium = style(16, medium, 0.15.sp, 22, primary),
        titleSmall = style(14, medium, 0.1.sp, 20, primary),
        bodyLarge = style(16, normal, 0.5.sp, 22, secondary),
        bodyMedium = style(14, normal, 0.25.sp, 20, secondary),
        bodySmall = style(12, normal, 0.4.sp, 16, secondary),
        labelLarge = style(14, medium, 0.1.sp, 20, primary),
        labelMedium = style(12, medium, 0.5.sp, 16, primary),
        labelSmall = style(11, medium, 0.5.sp, 16, primary),
    )
}
