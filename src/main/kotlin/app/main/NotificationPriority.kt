package app.main

import kotlinx.serialization.Serializable

/** Priority of a notification, in the inbox and in a push message's "priority" data. */
@Serializable
enum class NotificationPriority {
    LOW, NORMAL, HIGH, URGENT, IMMEDIATE;

    companion object {
        /** A missing or unknown name gives NORMAL. */
        fun from(name: String?): NotificationPriority =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NORMAL
    }
}
