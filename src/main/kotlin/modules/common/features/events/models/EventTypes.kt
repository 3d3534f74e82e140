package modules.common.features.events.models

import kotlinx.serialization.Serializable

/** Kind of a scheduled event; no value is named anywhere in the code yet. */
@Serializable
enum class EventTypes
