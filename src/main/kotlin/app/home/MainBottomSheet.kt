/*
 * Builds the notification sheet from the auth state and package info. On launch it runs a refresh,
 * the list reads the paged flow, closing a card marks it read and then reloads the badge, and
 * action taps open links.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.auth.AuthManager
import app.auth.authentication
import app.main.UrlOpener
import app.notifications2.NotificationViewModel
import cafe.adriel.voyager.navigator.Navigator
import controllers.HomeController
import notifications.views.NotificationListView

/** The home screen's sheet: the inbox, reloaded with the unread count; a closed card is marked read. */
@Composable
fun MainBottomSheet(
    authModel: AuthManager,
    notificationModel: NotificationViewModel,
    controller: HomeController,
    navigator: Navigator,
) {
    val authentication = authentication(authModel)
    // remember keeps one opener across recompositions.
    val urlOpener = remember { UrlOpener() }
    // This runs on every composition, so the opener holds a context before any action click.
    urlOpener.captureContext()
    // The refresh gets the same authentication and package info that onClose uses.
    val refresh = ProgressRefreshLambda(notificationModel, authentication, controller.packageInfo)
    // The unread count reloads only after the server accepts the read flag, because
    // toggleSubscription runs its callback inside onRight.
    NotificationListView(
        onLaunch = { refresh.startSuspend() },
        paginatedData = notificationModel.notifications.collectAsState().value,
        onClose = { notificationModel.toggleSubscription(it, true) { notificationModel.loadUnreadCount(authentication.isAuthenticated(), controller.packageInfo.getAppPackage()) } },
        onItemActionClick = urlOpener::openUrl,
    )
}
