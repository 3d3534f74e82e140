/*
 * Builds a horizontal enter transition and its mirrored exit, each combining three effects.
 * Entering content slides in from 40 dp to the right, expands from its start edge and fades up
 * from 30% opacity. Exiting content slides 40 dp to the left, shrinks toward its end edge and
 * fades out completely.
 */
package animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class SlideTransitions(density: Density) {

    companion object {
        /**
         * Both offsets are a fixed 40 dp converted to px with the given density, whatever full
         * width is passed in.
         */
        private fun enterOffset(density: Density, full: Int): Int {
            return with(density) { 40.dp.roundToPx() }
        }

        private fun exitOffset(density: Density, full: Int): Int {
            return -with(density) { 40.dp.roundToPx() }
        }
    }

    val enter: EnterTransition =
        slideInHorizontally(initialOffsetX = { enterOffset(density, it) }) +
                expandHorizontally(expandFrom = Alignment.Start) +
                fadeIn(initialAlpha = 0.3f)

    val exit: ExitTransition =
        slideOutHorizontally(targetOffsetX = { exitOffset(density, it) }) +
                shrinkHorizontally(shrinkTowards = Alignment.End) +
                fadeOut(targetAlpha = 0f)
}
