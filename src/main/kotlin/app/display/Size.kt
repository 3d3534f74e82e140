package app.display

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Spacers in steps of 10 dp (SizeComposables.java holds the decompiled originals)

/** A gap [spacing] x 10 dp high, e.g. VerticalSpacer(2) is 20 dp. */
@Composable
fun VerticalSpacer(spacing: Int = 1) {
    // A count of 0 gives no gap. The unit comes from ButtonDimens.mediumSpacing, so changing that
    // rescales every vertical spacer.
    Spacer(Modifier.height(ButtonDimens.mediumSpacing * spacing))
}

/** A gap [x] x 10 dp high, e.g. VerticalSpacer(0.5f) is 5 dp. */
@Composable
fun VerticalSpacer(x: Float) {
    Spacer(Modifier.height(ButtonDimens.mediumSpacing * x))
}

/** A gap [num] x 10 dp wide. */
@Composable
fun HorizontalSpacer(num: Int = 1) {
    // This is the width counterpart: HorizontalSpacer(3) is 30 dp, scaled from
    // ButtonDimens.trailingSpacing.
    Spacer(Modifier.width(ButtonDimens.trailingSpacing * num))
}

/** A gap [x] x 10 dp wide. */
@Composable
fun HorizontalSpacer(x: Float) {
    Spacer(Modifier.width(ButtonDimens.trailingSpacing * x))
}
