package timing

import kotlin.time.Duration

/** A span from [start] to [end]; Duration.INFINITE leaves a side unbounded. */
data class Bounds(val start: Duration, val end: Duration)
