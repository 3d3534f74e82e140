package app.notification

/** A notification channel to create: its id, user-visible name and description, and importance. */
data class NotificationChannelInfo(
    val channelId: String,
    val name: String,
    val description: String,
    val priority: Int,
)
