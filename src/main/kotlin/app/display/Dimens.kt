package app.display

import androidx.compose.ui.unit.dp

// Sizes in dp (the *Dimens.java files beside the first commit's sources hold the same values
// through R8 names); the spacers in Size.kt scale from ButtonDimens.

object ButtonDimens {
    val paddingStart = 16.dp
    /** VerticalSpacer height unit. */
    val mediumSpacing = 10.dp
    /** HorizontalSpacer width unit. */
    val trailingSpacing = 10.dp
}

/**
 * Each value below stands alone; sizes that happen to be equal are not tied, so changing one
 * leaves the others as they are.
 */
object CardDimens {
    val cardPadding = 16.dp
    val titleSpacing = 20.dp
    val chipSpacing = 8.dp
}

object ScreenDimens {
    val padding = 16.dp
}

object SectionDimens {
    val gutterSize = 10.dp
    val sectionSpacing = 24.dp

    object DividerDimens {
        val tinySpacing = 5.dp
        val iconGapSpacing = 5.dp
        val hairlineSpacing = 2.dp
    }
}

object SpacerDimens {
    val spacingSmall = 10.dp
    val spacing = 10.dp
    val medium = 10.dp
    val itemSpacing = 10.dp
    val horizontal = 16.dp
    val vertical = 10.dp
    val horizontalPadding = 16.dp
}

object GridDimens {
    val bottomPadding = 24.dp
    val itemSpacing = 10.dp
    val columnSpacing = 10.dp
}

object ScrollHintDimens {
    val horizontalPadding = 16.dp
}

object Dimens {
    val defaultPadding = 16.dp
    val horizontalPadding = 16.dp
    /**
     * The vertical padding is 5 dp against 16 dp horizontal, so rows sit closer than the side
     * margins.
     */
    val verticalPadding = 5.dp
    val spaceSmall = 5.dp
}

object Spacing {
    val regular = 10.dp
    val medium = 16.dp

    object Text {
        val small = 5.dp
    }
}

object PreferenceScreenSpacing {
    val Minimal = 10.dp

    object Inner {
        /**
         * The inner Minimal is half of the outer Minimal, 5 dp against 10 dp.
         */
        val Minimal = 5.dp
    }
}
