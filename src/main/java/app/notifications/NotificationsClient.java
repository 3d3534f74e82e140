/*
 * Declares the same four queries as NotificationsApi, but uses kotlin.coroutines.Continuation and
 * the parameter names topic and marker, and has no helper for defaults.
 */
package app.notifications;

import kotlin.coroutines.Continuation;

public interface NotificationsClient {
    Object getNotificationsSince(long timestamp, boolean unreadOnly, Continuation continuation);

    Object getNotificationsByTopic(String topic, Continuation continuation);

    Object getMyNotifications(
            Boolean unreadOnly,
            Boolean includeBulkUpdates,
            String topic,
            Continuation continuation);

    Object getMyNotificationsWithFlag(
            Boolean unreadOnly,
            boolean marker,
            String topic,
            Continuation continuation);
}
