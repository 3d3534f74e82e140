package app.tracing

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * This class only performs logging when there is a [Trace] that is not the
 * no-op [Trace.NoOpTrace]. The methods are streamlined for non-traced
 * execution.
 *
 * Behaves like [java.util.concurrent.atomic.AtomicBoolean].
 *
 * @param flag the initial state of this flag
 * @param trace the trace that receives events; [Trace.NoOpTrace] disables tracing.
 * @constructor Creates a [TracedFlag] with [trace] from a given [flag] value
 *
 */
class TracedFlag(flag: Boolean, private val trace: Trace) {
    /**
     * Stores the state as an [Int].
     */
    @Volatile
    private var b: Int = if (flag) 1 else 0

    /**
     * Exchanges the actual state for [flag] and returns the previous state.
     * See [java.util.concurrent.atomic.AtomicBoolean.getAndSet].
     * @param flag the new value of this flag.
     * @return the previous flag value before setting to [flag].
     */
    fun exchange(flag: Boolean): Boolean {
        // The updater swaps the Int field atomically, so two threads exchanging at once each see a
        // distinct previous value; a plain read then write would let both observe the same state.
        val ret = updater.getAndSet(this, if (flag) 1 else 0)
        // The identity check against the singleton skips building the event string when tracing is
        // off, keeping the untraced path free of allocation.
        if (trace !== Trace.NoOpTrace) trace.record("getAndSet($flag):$ret")
        return ret == 1 // translate to Boolean for result.
    }

    /**
     * Determines the actual value of this flag.
     * @return true if and only if the flag has been set.
     */
    fun isSet(): Boolean {
        // Any nonzero value counts as set, though exchange only ever stores 0 or 1.
        return b != 0
    }

    override fun toString(): String {
        return isSet().toString()
    }

    /**
     * The updater requires "b" to be a volatile Int field, so renaming or retyping it fails when
     * this companion initializes.
     */
    companion object {
        /**
         * Declares a thread-safe updater that is bound to the [TracedFlag] class.
         * The field is looked up by its name "b".
         */
        private val updater = AtomicIntegerFieldUpdater.newUpdater(
            TracedFlag::class.java, "b"
        )
    }
}
