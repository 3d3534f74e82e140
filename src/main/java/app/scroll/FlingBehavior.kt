package app.scroll

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.d_2
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.ui.MotionDurationScale
import checks.failPrecondition
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlinx.coroutines.withContext

class FlingBehavior(
    private val snapLayoutInfo: SnapLayoutInfoProvider,
    private val decayAnimationSpec: DecayAnimationSpec<Float>,
    private val snapAnimationSpec: AnimationSpec<Float>,
) : TargetedFlingBehavior {

    // Coroutine context the fling animations run in.
    private var scrollMutex: MotionDurationScale = d_2.f()

    override suspend fun ScrollScope.performFling(
        initialVelocity: Float,
        onMotion: (Float) -> Unit,
    ): Float {
        // Continue scrolling with the initial velocity, flinging or
        // snapping depending on the velocity and the offsets from snapLayoutInfo.
        val (remainingVelocity, lastOffset) =
            performSnapFling(this, initialVelocity, onMotion)

        // Zero remaining velocity returns exactly 0f rather than the velocity of the animation
        // state.
        return if (remainingVelocity != 0f) {
            // Hand back the animation's velocity unless nothing remains.
            lastOffset.velocity
        } else {
            0f
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is FlingBehavior &&
            other.snapAnimationSpec == snapAnimationSpec &&
            other.decayAnimationSpec == decayAnimationSpec &&
            other.snapLayoutInfo == snapLayoutInfo
    }

    /**
     * Uses the same three fields as equals, so equal instances hash alike: (snap * 31 + decay) *
     * 31 + layout.
     */
    override fun hashCode(): Int =
        (snapAnimationSpec.hashCode() * 31 +
            decayAnimationSpec.hashCode()) * 31 +
            snapLayoutInfo.hashCode()

    /**
     * Perform a snap-intended fling.
     *
     * Approaches the snap position with a decay fling or with [snapAnimationSpec], depending on
     * [initialVelocity] and the offsets from [snapLayoutInfo], then snaps to it.
     */
    private suspend fun performSnapFling(
        scope: ScrollScope,
        initialVelocity: Float,
        onMotion: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> {
        // Run the animations in the scrollMutex context.
        return withContext(scrollMutex) {
            val remainingScrollOffset =
                snapLayoutInfo.calculateApproachOffset(
                    initialVelocity,
                    decayAnimationSpec.calculateTargetValue(0f, initialVelocity),
                )

            // A NaN here would flow into every offset sent to onMotion, so it fails at this point.
            if (remainingScrollOffset.isNaN()) {
                failPrecondition(
                    "calculateApproachOffset returned NaN. Please use a valid value.",
                )
            }
            // The size comes from the provider and the direction from the velocity. For example,
            // -120 with velocity 800 gives +120.
            var lastOffset = remainingScrollOffset.absoluteValue * sign(initialVelocity)

            // report the initial remaining offset
            onMotion.invoke(lastOffset)

            // Each animation step is subtracted, so onMotion receives the distance still left, for
            // example 120 and then 90.
            val decayAnimation =
                flingToTarget(scope, lastOffset, initialVelocity) { value ->
                    // Report the offset that is still left
                    lastOffset -= value
                    onMotion.invoke(lastOffset)
                }

            // The snap target is based on the velocity left after the approach, not the initial
            // velocity.
            val endPosition = snapLayoutInfo.calculateSnapOffset(decayAnimation.velocity)

            if (endPosition.isNaN()) {
                failPrecondition(
                    "calculateSnapOffset returned NaN. Please use a valid value.",
                )
            }
            // Restarts the countdown from the snap distance, so later reports measure what is left
            // to the snap position.
            lastOffset = endPosition

            // Now animate the offset from where we were to the final end position
            val animation = decayAnimation.copy(value = 0f)

            val finalVelocity =
                animateToTarget(
                    scope,
                    endPosition,
                    endPosition,
                    animation,
                    snapAnimationSpec,
                ) { value ->
                    // Always report to Motion
                    lastOffset -= value
                    onMotion.invoke(lastOffset)
                }

            return@withContext finalVelocity
        }
            .also {
                // Report that no offset is left once done.
                onMotion.invoke(0f)
            }
    }

    private fun shouldFling(offset: Float, velocity: Float): Boolean {
        // Flings when the decay distance reaches the offset. A 300 decay against a 200 offset
        // flings, while 150 does not.
        return decayAnimationSpec.calculateTargetValue(0f, velocity).absoluteValue >= offset.absoluteValue
    }

    suspend fun animateSnap(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onMotion: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> {
        val animationSpec =
            if (shouldFling(offset, velocity)) {
                // If we fling, our animation is used to reach the snapCandidate
                DecayApproachAnimation(decayAnimationSpec)
            } else {
                // Without enough velocity, approach the target with the snap animation spec
                TargetApproachAnimation(snapAnimationSpec)
            }
        return runApproach(scope, offset, velocity, animationSpec, onMotion)
    }

    private suspend fun flingToTarget(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onMotion: (Float) -> Unit,
    ): AnimationState<Float, AnimationVector1D> {
        // Nothing to animate when either the offset or the velocity is zero.
        if (abs(offset) == 0f || abs(velocity) == 0f) {
            // Returns without animating, so onMotion is not called.
            return AnimationState(offset, velocity)
        }

        val result = animateSnap(scope, offset, velocity, onMotion)
        return result.animationState
    }
}
