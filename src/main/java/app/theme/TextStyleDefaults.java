/*
 * Builds six ColorScheme values from ColorPalette's long colour getters, once, in the static
 * initializer, and publishes them with a FontFamilySet as public static final fields. Each block
 * reads one palette variant (Light, Dark, and their MediumContrast and HighContrast forms) into
 * thirty-two locals. It then passes thirty-six colours in one fixed order to ColorSchemeKt.j for
 * the Light variants or ColorSchemeKt.e for the Dark ones. The field a scheme lands in does not
 * follow the palette name: titleStyle gets Light, bodyStyle Dark, subtitleStyle
 * LightMediumContrast, labelStyle LightHighContrast, overlineStyle DarkMediumContrast and
 * captionStyle DarkHighContrast. Nothing here changes after class initialization.
 */
package app.theme;

import A0.v0_2;

import c0.ColorScheme;
import c0.ColorSchemeKt;

/**
 * Declared abstract and used only through its static members. The JVM runs the static block the
 * first time any of them is touched, so all six schemes and the font set are built together on
 * that first access. An exception thrown by any ColorPalette getter or builder call there reaches
 * the first caller as an ExceptionInInitializerError, and the class stays unusable afterwards.
 */
public abstract class TextStyleDefaults {
   /**
    * Typed ColorScheme and built from the plain Dark palette values through ColorSchemeKt.e.
    * getBodyStyle returns this same final reference.
    */
   public static final ColorScheme bodyStyle;
   /**
    * Holds the DarkHighContrast scheme built through ColorSchemeKt.e. It has no getter, so callers
    * read the field directly.
    */
   public static final ColorScheme captionStyle;
   /**
    * Assigned last in the static block, after all six schemes, from four k() results on v0_2.b
    * plus a trailing null.
    */
   public static final FontFamilySet fontFamilies;
   /**
    * Holds the LightHighContrast scheme built through ColorSchemeKt.j. It has no getter.
    */
   public static final ColorScheme labelStyle;
   /**
    * Holds the DarkMediumContrast scheme built through ColorSchemeKt.e. It has no getter.
    */
   public static final ColorScheme overlineStyle;
   /**
    * Holds the LightMediumContrast scheme built through ColorSchemeKt.j. It has no getter.
    */
   public static final ColorScheme subtitleStyle;
   /**
    * Holds the plain Light scheme built through ColorSchemeKt.j. getTitleStyle returns it.
    */
   public static final ColorScheme titleStyle;

   static {
      // Each palette block fetches its colours into locals first and then makes a single builder
      // call. The getters for surfaceContainer and its High and Highest forms are called inline in
      // the argument list instead. So per block, thirty-two locals, three inline calls and the
      // literal 0L make up the thirty-six colour arguments.
      long primaryLight = ColorPalette.getPrimaryLight();
      long onPrimaryLight = ColorPalette.getOnPrimaryLight();
      long primaryContainerLight = ColorPalette.getPrimaryContainerLight();
      long onPrimaryContainerLight = ColorPalette.getOnPrimaryContainerLight();
      long secondaryLight = ColorPalette.getSecondaryLight();
      long onSecondaryLight = ColorPalette.getOnSecondaryLight();
      long secondaryContainerLight = ColorPalette.getSecondaryContainerLight();
      long onSecondaryContainerLight = ColorPalette.getOnSecondaryContainerLight();
      long tertiaryLight = ColorPalette.getTertiaryLight();
      long onTertiaryLight = ColorPalette.getOnTertiaryLight();
      long tertiaryContainerLight = ColorPalette.getTertiaryContainerLight();
      long onTertiaryContainerLight = ColorPalette.getOnTertiaryContainerLight();
      long errorLight = ColorPalette.getErrorLight();
      long onErrorLight = ColorPalette.getOnErrorLight();
      long errorContainerLight = ColorPalette.getErrorContainerLight();
      long onErrorContainerLight = ColorPalette.getOnErrorContainerLight();
      long backgroundLight = ColorPalette.getBackgroundLight();
      long onBackgroundLight = ColorPalette.getOnBackgroundLight();
      long surfaceLight = ColorPalette.getSurfaceLight();
      long onSurfaceLight = ColorPalette.getOnSurfaceLight();
      long surfaceVariantLight = ColorPalette.getSurfaceVariantLight();
      long onSurfaceVariantLight = ColorPalette.getOnSurfaceVariantLight();
      long outlineLight = ColorPalette.getOutlineLight();
      long outlineVariantLight = ColorPalette.getOutlineVariantLight();
      long scrimLight = ColorPalette.getScrimLight();
      long inverseSurfaceLight = ColorPalette.getInverseSurfaceLight();
      long inverseOnSurfaceLight = ColorPalette.getInverseOnSurfaceLight();
      long inversePrimaryLight = ColorPalette.getInversePrimaryLight();
      long surfaceDimLight = ColorPalette.getSurfaceDimLight();
      long surfaceBrightLight = ColorPalette.getSurfaceBrightLight();
      long surfaceContainerLowestLight = ColorPalette.getSurfaceContainerLowestLight();
      // Locals are declared in palette order, but the call takes them in another order: for
      // example, inversePrimaryLight is fifth and surfaceDimLight is last. Every colour argument
      // is a long, so a misplaced one still compiles. Match each position against the existing
      // calls when editing any block.
      long surfaceContainerLowLight = ColorPalette.getSurfaceContainerLowLight();
      // mask 524288 (bit 19) leaves the twentieth colour, passed as 0L, at its default
      titleStyle = ColorSchemeKt.j(primaryLight, onPrimaryLight, primaryContainerLight, onPrimaryContainerLight, inversePrimaryLight, secondaryLight, onSecondaryLight, secondaryContainerLight, onSecondaryContainerLight, tertiaryLight, onTertiaryLight, tertiaryContainerLight, onTertiaryContainerLight, backgroundLight, onBackgroundLight, surfaceLight, onSurfaceLight, surfaceVariantLight, onSurfaceVariantLight, 0L, inverseSurfaceLight, inverseOnSurfaceLight, errorLight, onErrorLight, errorContainerLight, onErrorContainerLight, outlineLight, outlineVariantLight, scrimLight, surfaceBrightLight, ColorPalette.getSurfaceContainerLight(), ColorPalette.getSurfaceContainerHighLight(), ColorPalette.getSurfaceContainerHighestLight(), surfaceContainerLowLight, surfaceContainerLowestLight, surfaceDimLight, 524288, 0, null);
      // The Dark block uses the same thirty-two getters with the Dark suffix and the same argument
      // layout as the Light call. Its result goes to bodyStyle and is built through
      // ColorSchemeKt.e rather than j.
      long primaryDark = ColorPalette.getPrimaryDark();
      long onPrimaryDark = ColorPalette.getOnPrimaryDark();
      long primaryContainerDark = ColorPalette.getPrimaryContainerDark();
      long onPrimaryContainerDark = ColorPalette.getOnPrimaryContainerDark();
      long secondaryDark = ColorPalette.getSecondaryDark();
      long onSecondaryDark = ColorPalette.getOnSecondaryDark();
      long secondaryContainerDark = ColorPalette.getSecondaryContainerDark();
      long onSecondaryContainerDark = ColorPalette.getOnSecondaryContainerDark();
      long tertiaryDark = ColorPalette.getTertiaryDark();
      long onTertiaryDark = ColorPalette.getOnTertiaryDark();
      long tertiaryContainerDark = ColorPalette.getTertiaryContainerDark();
      long onTertiaryContainerDark = ColorPalette.getOnTertiaryContainerDark();
      long errorDark = ColorPalette.getErrorDark();
      long onErrorDark = ColorPalette.getOnErrorDark();
      long errorContainerDark = ColorPalette.getErrorContainerDark();
      long onErrorContainerDark = ColorPalette.getOnErrorContainerDark();
      long backgroundDark = ColorPalette.getBackgroundDark();
      long onBackgroundDark = ColorPalette.getOnBackgroundDark();
      long surfaceDark = ColorPalette.getSurfaceDark();
      long onSurfaceDark = ColorPalette.getOnSurfaceDark();
      long surfaceVariantDark = ColorPalette.getSurfaceVariantDark();
      long onSurfaceVariantDark = ColorPalette.getOnSurfaceVariantDark();
      long outlineDark = ColorPalette.getOutlineDark();
      long outlineVariantDark = ColorPalette.getOutlineVariantDark();
      long scrimDark = ColorPalette.getScrimDark();
      long inverseSurfaceDark = ColorPalette.getInverseSurfaceDark();
      long inverseOnSurfaceDark = ColorPalette.getInverseOnSurfaceDark();
      long inversePrimaryDark = ColorPalette.getInversePrimaryDark();
      long surfaceDimDark = ColorPalette.getSurfaceDimDark();
      long surfaceBrightDark = ColorPalette.getSurfaceBrightDark();
      long surfaceContainerLowestDark = ColorPalette.getSurfaceContainerLowestDark();
      long surfaceContainerLowDark = ColorPalette.getSurfaceContainerLowDark();
      // 524288 is 1 << 19, a one followed by nineteen zero bits, so its only set bit matches
      // zero-based argument 19, the 0L. The same mask, trailing 0 and null appear in all six
      // calls, so that colour slot is handled identically in every scheme.
      bodyStyle = ColorSchemeKt.e(primaryDark, onPrimaryDark, primaryContainerDark, onPrimaryContainerDark, inversePrimaryDark, secondaryDark, onSecondaryDark, secondaryContainerDark, onSecondaryContainerDark, tertiaryDark, onTertiaryDark, tertiaryContainerDark, onTertiaryContainerDark, backgroundDark, onBackgroundDark, surfaceDark, onSurfaceDark, surfaceVariantDark, onSurfaceVariantDark, 0L, inverseSurfaceDark, inverseOnSurfaceDark, errorDark, onErrorDark, errorContainerDark, onErrorContainerDark, outlineDark, outlineVariantDark, scrimDark, surfaceBrightDark, ColorPalette.getSurfaceContainerDark(), ColorPalette.getSurfaceContainerHighDark(), ColorPalette.getSurfaceContainerHighestDark(), surfaceContainerLowDark, surfaceContainerLowestDark, surfaceDimDark, 524288, 0, null);
      // This LightMediumContrast block feeds subtitleStyle through ColorSchemeKt.j. Each getter
      // name differs from the Light block only by the MediumContrast suffix. When copying a block,
      // all thirty-five getter calls (thirty-two locals plus three inline) must be renamed
      // together, or the scheme silently mixes variants.
      long primaryLightMediumContrast = ColorPalette.getPrimaryLightMediumContrast();
      long onPrimaryLightMediumContrast = ColorPalette.getOnPrimaryLightMediumContrast();
      long primaryContainerLightMediumContrast = ColorPalette.getPrimaryContainerLightMediumContrast();
      long onPrimaryContainerLightMediumContrast = ColorPalette.getOnPrimaryContainerLightMediumContrast();
      long secondaryLightMediumContrast = ColorPalette.getSecondaryLightMediumContrast();
      long onSecondaryLightMediumContrast = ColorPalette.getOnSecondaryLightMediumContrast();
      long secondaryContainerLightMediumContrast = ColorPalette.getSecondaryContainerLightMediumContrast();
      long onSecondaryContainerLightMediumContrast = ColorPalette.getOnSecondaryContainerLightMediumContrast();
      long tertiaryLightMediumContrast = ColorPalette.getTertiaryLightMediumContrast();
      long onTertiaryLightMediumContrast = ColorPalette.getOnTertiaryLightMediumContrast();
      long tertiaryContainerLightMediumContrast = ColorPalette.getTertiaryContainerLightMediumContrast();
      long onTertiaryContainerLightMediumContrast = ColorPalette.getOnTertiaryContainerLightMediumContrast();
      long errorLightMediumContrast = ColorPalette.getErrorLightMediumContrast();
      long onErrorLightMediumContrast = ColorPalette.getOnErrorLightMediumContrast();
      long errorContainerLightMediumContrast = ColorPalette.getErrorContainerLightMediumContrast();
      long onErrorContainerLightMediumContrast = ColorPalette.getOnErrorContainerLightMediumContrast();
      long backgroundLightMediumContrast = ColorPalette.getBackgroundLightMediumContrast();
      long onBackgroundLightMediumContrast = ColorPalette.getOnBackgroundLightMediumContrast();
      long surfaceLightMediumContrast = ColorPalette.getSurfaceLightMediumContrast();
      long onSurfaceLightMediumContrast = ColorPalette.getOnSurfaceLightMediumContrast();
      long surfaceVariantLightMediumContrast = ColorPalette.getSurfaceVariantLightMediumContrast();
      long onSurfaceVariantLightMediumContrast = ColorPalette.getOnSurfaceVariantLightMediumContrast();
      long outlineLightMediumContrast = ColorPalette.getOutlineLightMediumContrast();
      long outlineVariantLightMediumContrast = ColorPalette.getOutlineVariantLightMediumContrast();
      long scrimLightMediumContrast = ColorPalette.getScrimLightMediumContrast();
      long inverseSurfaceLightMediumContrast = ColorPalette.getInverseSurfaceLightMediumContrast();
      long inverseOnSurfaceLightMediumContrast = ColorPalette.getInverseOnSurfaceLightMediumContrast();
      long inversePrimaryLightMediumContrast = ColorPalette.getInversePrimaryLightMediumContrast();
      long surfaceDimLightMediumContrast = ColorPalette.getSurfaceDimLightMediumContrast();
      long surfaceBrightLightMediumContrast = ColorPalette.getSurfaceBrightLightMediumContrast();
      long surfaceContainerLowestLightMediumContrast = ColorPalette.getSurfaceContainerLowestLightMediumContrast();
      long surfaceContainerLowLightMediumContrast = ColorPalette.getSurfaceContainerLowLightMediumContrast();
      // Arguments follow the positional layout of the titleStyle call. The primary group and
      // inversePrimary come first. Then follow secondary, tertiary, background, surface, surface
      // variant, the 0L slot, inverse surface, the error group, outline, outline variant, scrim
      // and surface bright. The list ends with the three inline container getters, container low,
      // container lowest and surface dim.
      subtitleStyle = ColorSchemeKt.j(primaryLightMediumContrast, onPrimaryLightMediumContrast, primaryContainerLightMediumContrast, onPrimaryContainerLightMediumContrast, inversePrimaryLightMediumContrast, secondaryLightMediumContrast, onSecondaryLightMediumContrast, secondaryContainerLightMediumContrast, onSecondaryContainerLightMediumContrast, tertiaryLightMediumContrast, onTertiaryLightMediumContrast, tertiaryContainerLightMediumContrast, onTertiaryContainerLightMediumContrast, backgroundLightMediumContrast, onBackgroundLightMediumContrast, surfaceLightMediumContrast, onSurfaceLightMediumContrast, surfaceVariantLightMediumContrast, onSurfaceVariantLightMediumContrast, 0L, inverseSurfaceLightMediumContrast, inverseOnSurfaceLightMediumContrast, errorLightMediumContrast, onErrorLightMediumContrast, errorContainerLightMediumContrast, onErrorContainerLightMediumContrast, outlineLightMediumContrast, outlineVariantLightMediumContrast, scrimLightMediumContrast, surfaceBrightLightMediumContrast, ColorPalette.getSurfaceContainerLightMediumContrast(), ColorPalette.getSurfaceContainerHighLightMediumContrast(), ColorPalette.getSurfaceContainerHighestLightMediumContrast(), surfaceContainerLowLightMediumContrast, surfaceContainerLowestLightMediumContrast, surfaceDimLightMediumContrast, 524288, 0, null);
      // This LightHighContrast block is stored in labelStyle, again through ColorSchemeKt.j.
      long primaryLightHighContrast = ColorPalette.getPrimaryLightHighContrast();
      long onPrimaryLightHighContrast = ColorPalette.getOnPrimaryLightHighContrast();
      long primaryContainerLightHighContrast = ColorPalette.getPrimaryContainerLightHighContrast();
      long onPrimaryContainerLightHighContrast = ColorPalette.getOnPrimaryContainerLightHighContrast();
      long secondaryLightHighContrast = ColorPalette.getSecondaryLightHighContrast();
      long onSecondaryLightHighContrast = ColorPalette.getOnSecondaryLightHighContrast();
      long secondaryContainerLightHighContrast = ColorPalette.getSecondaryContainerLightHighContrast();
      long onSecondaryContainerLightHighContrast = ColorPalette.getOnSecondaryContainerLightHighContrast();
      long tertiaryLightHighContrast = ColorPalette.getTertiaryLightHighContrast();
      long onTertiaryLightHighContrast = ColorPalette.getOnTertiaryLightHighContrast();
      long tertiaryContainerLightHighContrast = ColorPalette.getTertiaryContainerLightHighContrast();
      long onTertiaryContainerLightHighContrast = ColorPalette.getOnTertiaryContainerLightHighContrast();
      long errorLightHighContrast = ColorPalette.getErrorLightHighContrast();
      long onErrorLightHighContrast = ColorPalette.getOnErrorLightHighContrast();
      long errorContainerLightHighContrast = ColorPalette.getErrorContainerLightHighContrast();
      long onErrorContainerLightHighContrast = ColorPalette.getOnErrorContainerLightHighContrast();
      long backgroundLightHighContrast = ColorPalette.getBackgroundLightHighContrast();
      long onBackgroundLightHighContrast = ColorPalette.getOnBackgroundLightHighContrast();
      long surfaceLightHighContrast = ColorPalette.getSurfaceLightHighContrast();
      long onSurfaceLightHighContrast = ColorPalette.getOnSurfaceLightHighContrast();
      long surfaceVariantLightHighContrast = ColorPalette.getSurfaceVariantLightHighContrast();
      long onSurfaceVariantLightHighContrast = ColorPalette.getOnSurfaceVariantLightHighContrast();
      long outlineLightHighContrast = ColorPalette.getOutlineLightHighContrast();
      long outlineVariantLightHighContrast = ColorPalette.getOutlineVariantLightHighContrast();
      long scrimLightHighContrast = ColorPalette.getScrimLightHighContrast();
      long inverseSurfaceLightHighContrast = ColorPalette.getInverseSurfaceLightHighContrast();
      long inverseOnSurfaceLightHighContrast = ColorPalette.getInverseOnSurfaceLightHighContrast();
      long inversePrimaryLightHighContrast = ColorPalette.getInversePrimaryLightHighContrast();
      long surfaceDimLightHighContrast = ColorPalette.getSurfaceDimLightHighContrast();
      long surfaceBrightLightHighContrast = ColorPalette.getSurfaceBrightLightHighContrast();
      long surfaceContainerLowestLightHighContrast = ColorPalette.getSurfaceContainerLowestLightHighContrast();
      long surfaceContainerLowLightHighContrast = ColorPalette.getSurfaceContainerLowLightHighContrast();
      // Every Light-family block goes through ColorSchemeKt.j and every Dark-family block through
      // ColorSchemeKt.e. Moving a block's call from one to the other changes which builder
      // receives that palette.
      labelStyle = ColorSchemeKt.j(primaryLightHighContrast, onPrimaryLightHighContrast, primaryContainerLightHighContrast, onPrimaryContainerLightHighContrast, inversePrimaryLightHighContrast, secondaryLightHighContrast, onSecondaryLightHighContrast, secondaryContainerLightHighContrast, onSecondaryContainerLightHighContrast, tertiaryLightHighContrast, onTertiaryLightHighContrast, tertiaryContainerLightHighContrast, onTertiaryContainerLightHighContrast, backgroundLightHighContrast, onBackgroundLightHighContrast, surfaceLightHighContrast, onSurfaceLightHighContrast, surfaceVariantLightHighContrast, onSurfaceVariantLightHighContrast, 0L, inverseSurfaceLightHighContrast, inverseOnSurfaceLightHighContrast, errorLightHighContrast, onErrorLightHighContrast, errorContainerLightHighContrast, onErrorContainerLightHighContrast, outlineLightHighContrast, outlineVariantLightHighContrast, scrimLightHighContrast, surfaceBrightLightHighContrast, ColorPalette.getSurfaceContainerLightHighContrast(), ColorPalette.getSurfaceContainerHighLightHighContrast(), ColorPalette.getSurfaceContainerHighestLightHighContrast(), surfaceContainerLowLightHighContrast, surfaceContainerLowestLightHighContrast, surfaceDimLightHighContrast, 524288, 0, null);
      // This DarkMediumContrast block is stored in overlineStyle through ColorSchemeKt.e.
      long primaryDarkMediumContrast = ColorPalette.getPrimaryDarkMediumContrast();
      long onPrimaryDarkMediumContrast = ColorPalette.getOnPrimaryDarkMediumContrast();
      long primaryContainerDarkMediumContrast = ColorPalette.getPrimaryContainerDarkMediumContrast();
      long onPrimaryContainerDarkMediumContrast = ColorPalette.getOnPrimaryContainerDarkMediumContrast();
      long secondaryDarkMediumContrast = ColorPalette.getSecondaryDarkMediumContrast();
      long onSecondaryDarkMediumContrast = ColorPalette.getOnSecondaryDarkMediumContrast();
      long secondaryContainerDarkMediumContrast = ColorPalette.getSecondaryContainerDarkMediumContrast();
      long onSecondaryContainerDarkMediumContrast = ColorPalette.getOnSecondaryContainerDarkMediumContrast();
      long tertiaryDarkMediumContrast = ColorPalette.getTertiaryDarkMediumContrast();
      long onTertiaryDarkMediumContrast = ColorPalette.getOnTertiaryDarkMediumContrast();
      long tertiaryContainerDarkMediumContrast = ColorPalette.getTertiaryContainerDarkMediumContrast();
      long onTertiaryContainerDarkMediumContrast = ColorPalette.getOnTertiaryContainerDarkMediumContrast();
      long errorDarkMediumContrast = ColorPalette.getErrorDarkMediumContrast();
      long onErrorDarkMediumContrast = ColorPalette.getOnErrorDarkMediumContrast();
      long errorContainerDarkMediumContrast = ColorPalette.getErrorContainerDarkMediumContrast();
      long onErrorContainerDarkMediumContrast = ColorPalette.getOnErrorContainerDarkMediumContrast();
      long backgroundDarkMediumContrast = ColorPalette.getBackgroundDarkMediumContrast();
      long onBackgroundDarkMediumContrast = ColorPalette.getOnBackgroundDarkMediumContrast();
      long surfaceDarkMediumContrast = ColorPalette.getSurfaceDarkMediumContrast();
      long onSurfaceDarkMediumContrast = ColorPalette.getOnSurfaceDarkMediumContrast();
      long surfaceVariantDarkMediumContrast = ColorPalette.getSurfaceVariantDarkMediumContrast();
      long onSurfaceVariantDarkMediumContrast = ColorPalette.getOnSurfaceVariantDarkMediumContrast();
      long outlineDarkMediumContrast = ColorPalette.getOutlineDarkMediumContrast();
      long outlineVariantDarkMediumContrast = ColorPalette.getOutlineVariantDarkMediumContrast();
      long scrimDarkMediumContrast = ColorPalette.getScrimDarkMediumContrast();
      long inverseSurfaceDarkMediumContrast = ColorPalette.getInverseSurfaceDarkMediumContrast();
      long inverseOnSurfaceDarkMediumContrast = ColorPalette.getInverseOnSurfaceDarkMediumContrast();
      long inversePrimaryDarkMediumContrast = ColorPalette.getInversePrimaryDarkMediumContrast();
      long surfaceDimDarkMediumContrast = ColorPalette.getSurfaceDimDarkMediumContrast();
      long surfaceBrightDarkMediumContrast = ColorPalette.getSurfaceBrightDarkMediumContrast();
      long surfaceContainerLowestDarkMediumContrast = ColorPalette.getSurfaceContainerLowestDarkMediumContrast();
      long surfaceContainerLowDarkMediumContrast = ColorPalette.getSurfaceContainerLowDarkMediumContrast();
      // No getter is called for position twenty in any block; the literal 0L fills it each time,
      // alongside mask 524288.
      overlineStyle = ColorSchemeKt.e(primaryDarkMediumContrast, onPrimaryDarkMediumContrast, primaryContainerDarkMediumContrast, onPrimaryContainerDarkMediumContrast, inversePrimaryDarkMediumContrast, secondaryDarkMediumContrast, onSecondaryDarkMediumContrast, secondaryContainerDarkMediumContrast, onSecondaryContainerDarkMediumContrast, tertiaryDarkMediumContrast, onTertiaryDarkMediumContrast, tertiaryContainerDarkMediumContrast, onTertiaryContainerDarkMediumContrast, backgroundDarkMediumContrast, onBackgroundDarkMediumContrast, surfaceDarkMediumContrast, onSurfaceDarkMediumContrast, surfaceVariantDarkMediumContrast, onSurfaceVariantDarkMediumContrast, 0L, inverseSurfaceDarkMediumContrast, inverseOnSurfaceDarkMediumContrast, errorDarkMediumContrast, onErrorDarkMediumContrast, errorContainerDarkMediumContrast, onErrorContainerDarkMediumContrast, outlineDarkMediumContrast, outlineVariantDarkMediumContrast, scrimDarkMediumContrast, surfaceBrightDarkMediumContrast, ColorPalette.getSurfaceContainerDarkMediumContrast(), ColorPalette.getSurfaceContainerHighDarkMediumContrast(), ColorPalette.getSurfaceContainerHighestDarkMediumContrast(), surfaceContainerLowDarkMediumContrast, surfaceContainerLowestDarkMediumContrast, surfaceDimDarkMediumContrast, 524288, 0, null);
      // This DarkHighContrast block, the last of the six, is stored in captionStyle through
      // ColorSchemeKt.e.
      long primaryDarkHighContrast = ColorPalette.getPrimaryDarkHighContrast();
      long onPrimaryDarkHighContrast = ColorPalette.getOnPrimaryDarkHighContrast();
      long primaryContainerDarkHighContrast = ColorPalette.getPrimaryContainerDarkHighContrast();
      long onPrimaryContainerDarkHighContrast = ColorPalette.getOnPrimaryContainerDarkHighContrast();
      long secondaryDarkHighContrast = ColorPalette.getSecondaryDarkHighContrast();
      long onSecondaryDarkHighContrast = ColorPalette.getOnSecondaryDarkHighContrast();
      long secondaryContainerDarkHighContrast = ColorPalette.getSecondaryContainerDarkHighContrast();
      long onSecondaryContainerDarkHighContrast = ColorPalette.getOnSecondaryContainerDarkHighContrast();
      long tertiaryDarkHighContrast = ColorPalette.getTertiaryDarkHighContrast();
      long onTertiaryDarkHighContrast = ColorPalette.getOnTertiaryDarkHighContrast();
      long tertiaryContainerDarkHighContrast = ColorPalette.getTertiaryContainerDarkHighContrast();
      long onTertiaryContainerDarkHighContrast = ColorPalette.getOnTertiaryContainerDarkHighContrast();
      long errorDarkHighContrast = ColorPalette.getErrorDarkHighContrast();
      long onErrorDarkHighContrast = ColorPalette.getOnErrorDarkHighContrast();
      long errorContainerDarkHighContrast = ColorPalette.getErrorContainerDarkHighContrast();
      long onErrorContainerDarkHighContrast = ColorPalette.getOnErrorContainerDarkHighContrast();
      long backgroundDarkHighContrast = ColorPalette.getBackgroundDarkHighContrast();
      long onBackgroundDarkHighContrast = ColorPalette.getOnBackgroundDarkHighContrast();
      long surfaceDarkHighContrast = ColorPalette.getSurfaceDarkHighContrast();
      long onSurfaceDarkHighContrast = ColorPalette.getOnSurfaceDarkHighContrast();
      long surfaceVariantDarkHighContrast = ColorPalette.getSurfaceVariantDarkHighContrast();
      long onSurfaceVariantDarkHighContrast = ColorPalette.getOnSurfaceVariantDarkHighContrast();
      long outlineDarkHighContrast = ColorPalette.getOutlineDarkHighContrast();
      long outlineVariantDarkHighContrast = ColorPalette.getOutlineVariantDarkHighContrast();
      long scrimDarkHighContrast = ColorPalette.getScrimDarkHighContrast();
      long inverseSurfaceDarkHighContrast = ColorPalette.getInverseSurfaceDarkHighContrast();
      long inverseOnSurfaceDarkHighContrast = ColorPalette.getInverseOnSurfaceDarkHighContrast();
      long inversePrimaryDarkHighContrast = ColorPalette.getInversePrimaryDarkHighContrast();
      long surfaceDimDarkHighContrast = ColorPalette.getSurfaceDimDarkHighContrast();
      long surfaceBrightDarkHighContrast = ColorPalette.getSurfaceBrightDarkHighContrast();
      long surfaceContainerLowestDarkHighContrast = ColorPalette.getSurfaceContainerLowestDarkHighContrast();
      long surfaceContainerLowDarkHighContrast = ColorPalette.getSurfaceContainerLowDarkHighContrast();
      // Once this assignment runs, all six scheme fields are set. fontFamilies is built afterwards
      // from values unrelated to any palette, so it neither reads nor feeds the schemes.
      captionStyle = ColorSchemeKt.e(primaryDarkHighContrast, onPrimaryDarkHighContrast, primaryContainerDarkHighContrast, onPrimaryContainerDarkHighContrast, inversePrimaryDarkHighContrast, secondaryDarkHighContrast, onSecondaryDarkHighContrast, secondaryContainerDarkHighContrast, onSecondaryContainerDarkHighContrast, tertiaryDarkHighContrast, onTertiaryDarkHighContrast, tertiaryContainerDarkHighContrast, onTertiaryContainerDarkHighContrast, backgroundDarkHighContrast, onBackgroundDarkHighContrast, surfaceDarkHighContrast, onSurfaceDarkHighContrast, surfaceVariantDarkHighContrast, onSurfaceVariantDarkHighContrast, 0L, inverseSurfaceDarkHighContrast, inverseOnSurfaceDarkHighContrast, errorDarkHighContrast, onErrorDarkHighContrast, errorContainerDarkHighContrast, onErrorContainerDarkHighContrast, outlineDarkHighContrast, outlineVariantDarkHighContrast, scrimDarkHighContrast, surfaceBrightDarkHighContrast, ColorPalette.getSurfaceContainerDarkHighContrast(), ColorPalette.getSurfaceContainerHighDarkHighContrast(), ColorPalette.getSurfaceContainerHighestDarkHighContrast(), surfaceContainerLowDarkHighContrast, surfaceContainerLowestDarkHighContrast, surfaceDimDarkHighContrast, 524288, 0, null);
      // Declared without an initializer and assigned inside the first argument expression below.
      // Java evaluates arguments left to right, so v0_2.b is read once and the three later k()
      // calls reuse it.
      v0_2.a_2 companion;
      // FontFamilySet receives four values, each from its own k() call on the same object,
      // followed by a null fifth argument.
      fontFamilies = new FontFamilySet((companion = v0_2.b).k(), companion.k(), companion.k(), companion.k(), null);
   }

   /**
    * Only reads the final field set in the static block and never rebuilds it, so every caller
    * gets the same Dark-palette scheme reference.
    */
   public static final ColorScheme getBodyStyle() {
      return bodyStyle;
   }

   /**
    * Returns the Light-palette scheme the same way getBodyStyle returns its field. The other four
    * schemes have no getter and are read as fields.
    */
   public static final ColorScheme getTitleStyle() {
      return titleStyle;
   }
}
