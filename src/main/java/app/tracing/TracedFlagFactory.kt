@file:JvmName("TracedFlagFactory")

package app.tracing

/**
 * Create a flag with no traced events.
 * @param flag initial state of the flag
 * @return a new [TracedFlag] initialized to the [flag] value.
 */
fun create(flag: Boolean): TracedFlag {
    // Passing the singleton lets the flag recognize by identity that tracing is disabled.
    return create(flag, Trace.NoOpTrace)
}

/**
 * Creates a flag that reports its events to the given trace.
 * @param flag initial state of the flag
 * @param trace the trace receiving events
 * @return a new [TracedFlag] using [trace]
 */
fun create(flag: Boolean, trace: Trace): TracedFlag {
    // Any trace other than the singleton receives an event on each exchange.
    return TracedFlag(flag, trace)
}
