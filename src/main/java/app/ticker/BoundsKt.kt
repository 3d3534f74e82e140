package app.ticker

import kotlin.time.Duration
import timing.Bounds

val full = Bounds(Duration.INFINITE, Duration.INFINITE)

// A missing or unbounded limit on either side leaves the result unbounded.
fun clampTo(l: Duration, b: Duration?): Duration {
    if (b != null && b != Duration.INFINITE && l != Duration.INFINITE) {
        return maxOf(l, b)
    }
    return Duration.INFINITE
}

/**
 * A null other leaves both sides unbounded; each side is clamped against the other's opposite
 * side.
 */
fun Bounds.intersect(other: Bounds?): Bounds {
    return Bounds(
        start = clampTo(start, other?.end),
        end = clampTo(end, other?.start)
    )
}
