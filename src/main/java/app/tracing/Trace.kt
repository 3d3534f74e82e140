package app.tracing

/**
 * Abstract base for event traces.
 *
 * The default "record" method does nothing. The no-op [NoOpTrace] singleton
 * inherits this behavior, so [TracedFlag] has a simple default trace and
 * a way to detect when tracing should be skipped.
 */
abstract class Trace {
    /**
     * Records a single event to be traced.
     */
    open fun record(event: Any) {
    }
    /**
     * The default [Trace], which does not record events at all. Used by
     * [TracedFlag] to declare that no event tracing will be performed. This
     * class inherits the no-op behavior of the base [Trace.record].
     */
    object NoOpTrace : Trace()

}
