package app.notifications2

import app.notifications.NotificationApiClient
import arrow.core.Either
import arrow.core.none
import arrow.core.some
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import errors.ErrorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.notifications.models.NotificationBrief
import paging.PaginatedData
import results.Result

/**
 * The inbox of the app [isAppInstalled] names (its package): the page of notifications, the
 * unread count of the bell's badge, and marking a notification read.
 */
class NotificationViewModel(private val client: NotificationApiClient) : ScreenModel {

    /**
     * Starts at 0, so the badge shows no count until the first reply; a failed request keeps the
     * last count.
     */
    private val unreadCountState = MutableStateFlow(0L)
    val unreadCount = unreadCountState.asStateFlow()
    /**
     * none() until the first reloadPage; after that Some of the page or of the error message.
     */
    private val notificationsState = MutableStateFlow<PaginatedData<NotificationBrief>>(none())
    val notifications = notificationsState.asStateFlow()

    /** Read state is kept per user, so signed out the count is 0 without asking the server. */
    fun loadUnreadCount(isAuthenticated: Boolean = true, isAppInstalled: String): Job = screenModelScope.launch {
        if (!isAuthenticated) {
            unreadCountState.value = 0
            return@launch
        }
        // A Left is dropped, so the badge keeps whatever count it had.
        client.getNotificationsByTopic(isAppInstalled).onRight { unreadCountState.value = it }
    }

    /** Signed in, the page holds the user's own notifications and the app's; signed out, the app's. */
    suspend fun reloadPage(isAuthenticated: Boolean, isAppInstalled: String) {
        val res = client.getMyNotificationsWithFlag(null, isAuthenticated, isAppInstalled)
        // A failure replaces a page already shown with the message, so old notifications are not
        // left on screen.
        notificationsState.value = when (res) {
            is Result.Success -> Either.Right(res.value.data)
            is Result.Failure -> Either.Left(ErrorMapper.toMessage(res.value))
        }.some()
    }

    /** Sets the read flag of [notification]; once the server has it, the page shows it and [then] runs. */
    fun toggleSubscription(notification: NotificationBrief, read: Boolean, then: () -> Unit = {}): Job =
        screenModelScope.launch {
            client.getNotificationsSince(notification.id, read).onRight {
                // Only the entry with the same id changes; if no page is loaded, or the page holds
                // a Left, the state stays as it is.
                notificationsState.value = notificationsState.value.map { loaded ->
                    loaded.map { page -> page.copy(content = page.content.map { if (it.id == notification.id) it.copy(read = read) else it }) }
                }
                // Runs only once the server has accepted the flag and after the page is updated,
                // so it sees the new flag.
                then()
            }
        }
}
