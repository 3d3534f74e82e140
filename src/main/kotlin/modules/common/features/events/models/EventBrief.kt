package modules.common.features.events.models

import kotlinx.serialization.Serializable

/** Short form of an event in lists; no field of it is read anywhere in the code yet. */
@Serializable
class EventBrief
