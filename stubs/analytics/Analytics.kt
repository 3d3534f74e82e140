// Analytics stand-in: each event is written to the log; nothing is sent to an analytics service.
package app.main

import co.touchlab.kermit.Logger

/** One analytics event: a name, an optional id, its kind and extra parameters. */
data class AnalyticsEvent(
    val name: String = "",
    val id: String? = null,
    val type: Any? = null,
    val params: Map<String, String> = emptyMap(),
    val screenName: String? = null,
)

typealias ScreenType = ContentType

// Callers name the kind screenType or type.
fun DataItem(name: String, screenType: ScreenType? = null, type: ScreenType? = screenType) = AnalyticsEvent(name, type = type)

/** The kind of a tracked event. */
sealed interface EventType {
    data object Tag : EventType
    data object Item : EventType
    data object Button : EventType
    data object Route : EventType
    data object Screen : EventType {
        data object VIEW : EventType
    }
}

fun logEvent(event: AnalyticsEvent) = Logger.i(event.toString(), tag = "Analytics")

fun trackEvent(event: AnalyticsEvent) = logEvent(event)

fun record(event: AnalyticsEvent) = logEvent(event)

/** An event recorded under [target] (where it was recorded: a section, a navigation end). */
fun trackEvent(event: AnalyticsEvent, target: Any) = logEvent(event.copy(params = event.params + ("target" to target.toString())))

fun recordIn(event: AnalyticsEvent, target: Any) = trackEvent(event, target)

/** Events with the default data, or with a status. */
object AnalyticsEvents {
    fun logEventWithDefault(event: AnalyticsEvent) = logEvent(event)

    fun logEventWithData(event: AnalyticsEvent, status: Any) = trackEvent(event, status)
}
