/*
 * Composable wrappers that show content through AnimatedVisibility. Most of them remember a
 * MutableTransitionState that starts at false and then set its target to true, so the enter
 * transition plays when the wrapper first appears. Two of them can wait for an optional delay
 * inside a LaunchedEffect before revealing the content. LoadingAnimation is different: it follows
 * a visible flag that the caller controls.
 */
package animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.delay
import kotlin.time.Duration

@Composable
fun CuteAnimation(
    startDelay: Duration? = null,
    content: @Composable () -> Unit
) {
    // The state is remembered so it survives recomposition. Starting at false gives
    // AnimatedVisibility a change from hidden to visible to animate.
    val isEnabled: MutableTransitionState<Boolean> = remember {
        MutableTransitionState(false)
    }

    // Without a delay the content becomes visible right away
    if (startDelay != null) {
        // Because the effect is keyed on Unit, the delay runs once while this stays in composition
        // and recompositions don't restart it. If the composable leaves before the delay ends, the
        // coroutine is cancelled and the content is never shown.
        LaunchedEffect(Unit) {
            delay(startDelay)
            isEnabled.targetState = true
        }
    } else {
        // This assignment runs again on every recomposition, but it only sets the same true value
        // each time.
        isEnabled.targetState = true
    }

    AnimatedVisibility(
        visibleState = isEnabled,
        enter = TransitionSpecs.enter,
        exit = TransitionSpecs.exit,
        content = { content() }
    )
}

@Composable
fun EnterAnimation(
    content: @Composable () -> Unit
) {
    val isEnabled: MutableTransitionState<Boolean> = remember {
        MutableTransitionState(false)
    }
    isEnabled.targetState = true

    AnimatedVisibility(
        visibleState = isEnabled,
        enter = FadeTransitionSpecs(500).enter,
        exit = FadeTransitionSpecs(500).exit,
        content = { content() }
    )
}

@Composable
fun ExpandAnimation(
    startDelay: Duration? = null,
    content: @Composable () -> Unit
) {
    val isEnabled: MutableTransitionState<Boolean> = remember {
        MutableTransitionState(false)
    }

    if (startDelay != null) {
        LaunchedEffect(Unit) {
            delay(startDelay)
            isEnabled.targetState = true
        }
    } else {
        isEnabled.targetState = true
    }

    AnimatedVisibility(
        visibleState = isEnabled,
        enter = SlideTransitions(LocalDensity.current).enter,
        exit = SlideTransitions(LocalDensity.current).exit,
        content = { content() }
    )
}

@Composable
fun GenesisAnimation(
    enter: EnterTransition = Transitions.fadeIn(50),
    exit: ExitTransition = Transitions.fadeOut(50),
    content: @Composable () -> Unit
) {
    val isEnabled: MutableTransitionState<Boolean> = remember {
        MutableTransitionState(false)
    }
    isEnabled.targetState = true

    AnimatedVisibility(
        visibleState = isEnabled,
        enter = enter,
        exit = exit,
        content = { content() }
    )
}


@Composable
fun LoadingAnimation(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Here visibility follows the caller's flag instead of a remembered state, so setting it back
    // to false plays the exit transition.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = FadeTransitionSpecs().enter,
        exit = FadeTransitionSpecs().exit,
        content = content
    )
}
