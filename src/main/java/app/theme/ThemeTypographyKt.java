/*
 * Builds a Typography from fifteen new TextStyle objects, using two helpers that each supply a
 * font family. typography calls primaryFontFamily for the display, headline, title and label
 * roles, and secondaryFontFamily for the three body roles; both helpers return t_2.b.b(). Every
 * function opens with a keyed $composer.U call, closes with $composer.G() just before returning,
 * and emits Compose trace events only while a trace is in progress.
 */
package app.theme;

import c0.Typography;

import d1.TextStyle;

import g0.Composer;
import g0.ComposerKt;

import h1.FontWeight;
import h1.Z_2;
import h1.t_2;

import s1.w_2;

public abstract class ThemeTypographyKt {
   /**
    * $changed is only forwarded to the trace event; the returned family comes from t_2.b.b()
    * regardless of either argument.
    */
   public static final Z_2 primaryFontFamily(Composer $composer, int $changed) {
      // Each of the three functions passes its own integer key here and its matching G() call
      // comes last, after the trace end.
      $composer.U(871085335);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(871085335, $changed, -1, "dev.example.theme.primaryFontFamily (typography.kt:11)");
      }

      Z_2 fontFamily = t_2.b.b();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.G();
      return fontFamily;
   }

   /**
    * Same body as primaryFontFamily apart from its key and trace label, so both families come from
    * the same expression. Body styles follow whatever this function returns.
    */
   public static final Z_2 secondaryFontFamily(Composer $composer, int $changed) {
      $composer.U(-249181979);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-249181979, $changed, -1, "dev.example.theme.secondaryFontFamily (typography.kt:14)");
      }

      Z_2 fontFamily = t_2.b.b();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.G();
      return fontFamily;
   }

   /**
    * Each call builds fifteen new TextStyle objects and a new Typography; nothing is cached. Every
    * family is fetched through a nested helper call that passes 0 as $changed.
    */
   public static final Typography typography(Composer $composer, int $changed) {
      $composer.U(1351362260);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1351362260, $changed, -1, "dev.example.theme.typography (typography.kt:17)");
      }

      Z_2 displayLargeFamily = primaryFontFamily($composer, 0);
      // 16645977 is hexadecimal FDFF59. Its clear bits are 1, 2, 5, 7 and 17, exactly the
      // zero-based positions of the five values each style supplies: w_2.f at 1, the weight at 2,
      // the family at 5, a w_2 value at 7 and w_2.f at 17. A value put in a slot whose bit stays
      // set is left at its default.
      FontWeight.Companion fontWeights = FontWeight.Companion;
      // mask 16645977 leaves every argument passed as 0/null at its default
      TextStyle displayLarge = new TextStyle(0L, w_2.f(45), fontWeights.j(), null, null, displayLargeFamily, null, w_2.d(-0.25), null, null, null, 0L, null, null, null, 0, 0, w_2.f(52), null, null, null, 0, 0, null, 16645977, null);
      Z_2 displayMediumFamily = primaryFontFamily($composer, 0);
      // Position 7 holds w_2.f(0) for the remaining display and headline styles and titleLarge.
      // displayLarge and the title, label and body styles use w_2.d with a fraction such as -0.25
      // or 0.5.
      TextStyle displayMedium = new TextStyle(0L, w_2.f(34), fontWeights.j(), null, null, displayMediumFamily, null, w_2.f(0), null, null, null, 0L, null, null, null, 0, 0, w_2.f(40), null, null, null, 0, 0, null, 16645977, null);
      Z_2 displaySmallFamily = primaryFontFamily($composer, 0);
      TextStyle displaySmall = new TextStyle(0L, w_2.f(28), fontWeights.j(), null, null, displaySmallFamily, null, w_2.f(0), null, null, null, 0L, null, null, null, 0, 0, w_2.f(36), null, null, null, 0, 0, null, 16645977, null);
      Z_2 headlineLargeFamily = primaryFontFamily($composer, 0);
      TextStyle headlineLarge = new TextStyle(0L, w_2.f(24), fontWeights.j(), null, null, headlineLargeFamily, null, w_2.f(0), null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16645977, null);
      Z_2 headlineMediumFamily = primaryFontFamily($composer, 0);
      TextStyle headlineMedium = new TextStyle(0L, w_2.f(22), fontWeights.j(), null, null, headlineMediumFamily, null, w_2.f(0), null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16645977, null);
      Z_2 headlineSmallFamily = primaryFontFamily($composer, 0);
      TextStyle headlineSmall = new TextStyle(0L, w_2.f(20), fontWeights.j(), null, null, headlineSmallFamily, null, w_2.f(0), null, null, null, 0L, null, null, null, 0, 0, w_2.f(26), null, null, null, 0, 0, null, 16645977, null);
      Z_2 titleLargeFamily = primaryFontFamily($composer, 0);
      TextStyle titleLarge = new TextStyle(0L, w_2.f(18), fontWeights.j(), null, null, titleLargeFamily, null, w_2.f(0), null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16645977, null);
      Z_2 titleMediumFamily = primaryFontFamily($composer, 0);
      // titleMedium, titleSmall and all three labels use fontWeights.k(); display, headline,
      // titleLarge and body styles use j().
      TextStyle titleMedium = new TextStyle(0L, w_2.f(16), fontWeights.k(), null, null, titleMediumFamily, null, w_2.d(0.15), null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16645977, null);
      Z_2 titleSmallFamily = primaryFontFamily($composer, 0);
      TextStyle titleSmall = new TextStyle(0L, w_2.f(14), fontWeights.k(), null, null, titleSmallFamily, null, w_2.d(0.1), null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16645977, null);
      Z_2 labelLargeFamily = primaryFontFamily($composer, 0);
      TextStyle labelLarge = new TextStyle(0L, w_2.f(14), fontWeights.k(), null, null, labelLargeFamily, null, w_2.d(0.1), null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16645977, null);
      Z_2 labelMediumFamily = primaryFontFamily($composer, 0);
      TextStyle labelMedium = new TextStyle(0L, w_2.f(12), fontWeights.k(), null, null, labelMediumFamily, null, w_2.d(0.5), null, null, null, 0L, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16645977, null);
      Z_2 labelSmallFamily = primaryFontFamily($composer, 0);
      TextStyle labelSmall = new TextStyle(0L, w_2.f(11), fontWeights.k(), null, null, labelSmallFamily, null, w_2.d(0.5), null, null, null, 0L, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16645977, null);
      // Body styles are the only ones built with secondaryFontFamily. They are created after the
      // labels but passed to Typography before them.
      Z_2 bodyLargeFamily = secondaryFontFamily($composer, 0);
      TextStyle bodyLarge = new TextStyle(0L, w_2.f(16), fontWeights.j(), null, null, bodyLargeFamily, null, w_2.d(0.5), null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16645977, null);
      Z_2 bodyMediumFamily = secondaryFontFamily($composer, 0);
      TextStyle bodyMedium = new TextStyle(0L, w_2.f(14), fontWeights.j(), null, null, bodyMediumFamily, null, w_2.d(0.25), null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16645977, null);
      Z_2 bodySmallFamily = secondaryFontFamily($composer, 0);
      TextStyle bodySmall = new TextStyle(0L, w_2.f(12), fontWeights.j(), null, null, bodySmallFamily, null, w_2.d(0.4), null, null, null, 0L, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16645977, null);
      // Styles go in positionally: display, headline, title, body, then label, each as large,
      // medium, small. Since all are TextStyle, a swap still compiles, so keep this order.
      Typography typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.G();
      return typography;
   }
}
