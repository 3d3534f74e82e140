package time

/** The system clock, read as `Clock.now()` or `Clock.system.now()`. */
object Clock {
    /**
     * A getter, so every read returns kotlinx's System clock and nothing is held.
     */
    val system: kotlinx.datetime.Clock get() = kotlinx.datetime.Clock.System

    fun now(): Timestamp = system.now()
}
