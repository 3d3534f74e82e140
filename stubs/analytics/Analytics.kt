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

fun DataItem(name: String, screenType: ScreenType) = AnalyticsEvent(name, type = screenType)

/** The kind of a tracked event. */
sealed interface EventType {
    data object Tag : EventType
    data object Item : EventType
    data object Button : EventType
    data object Screen : EventType {
        data object VIEW : EventType
    }
}

fun logEvent(event: AnalyticsEvent) = Logger.i(event.toString(), tag = "Analytics")

fun trackEvent(event: AnalyticsEvent) = logEvent(event)

fun record(event: AnalyticsEvent) = logEvent(event)
