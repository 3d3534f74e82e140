package modules.common.features.events.models

import kotlinx.serialization.Serializable

/** Kind of a scheduled event; the reminder dialog schedules reminders. */
@Serializable
enum class EventTypes { REMINDER }
