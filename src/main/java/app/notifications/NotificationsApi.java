/*
 * Declares four notification queries, each taking a Continuation as its last argument and
 * returning Object. The nested Defaults class fills in the optional filters of getMyNotifications
 * from a bit mask, then calls the interface method on the given controller.
 */
package app.notifications;

import v8.Continuation;

public interface NotificationsApi {

    Object getNotificationsSince(long timestamp,
                                 boolean unreadOnly,
                                 Continuation continuation);

    Object getNotificationsByTopic(String topic,
                                   Continuation continuation);

    Object getMyNotifications(Boolean unreadOnly,
                              Boolean includeBulkUpdates,
                              String topics,
                              Continuation continuation);

    Object getMyNotificationsWithFlag(Boolean unreadOnly,
                                      boolean flag,
                                      String topic,
                                      Continuation continuation);

    abstract class Defaults {
        /**
         * Bit 0 of mask sets unreadOnly to null and bit 1 sets includeBulkUpdates to null, so mask
         * 3 calls getMyNotifications(null, null, topics, continuation). topics and continuation
         * always pass through unchanged.
         */
        public static Object getMyNotifications(
                NotificationsApi controller,
                Boolean unreadOnly,
                Boolean includeBulkUpdates,
                String topics,
                Continuation continuation,
                int mask,
                Object handler) {

            // Any non-null handler is refused with UnsupportedOperationException before the mask
            // is read.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyNotifications");
            }
            if ((mask & 1) != 0) {
                unreadOnly = null;
            }
            if ((mask & 2) != 0) {
                includeBulkUpdates = null;
            }

            return controller.getMyNotifications(unreadOnly, includeBulkUpdates, topics, continuation);
        }
    }
}
