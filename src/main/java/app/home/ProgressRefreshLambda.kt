/*
 * Refreshes notifications in two steps. First it reloads the page with the current sign-in state
 * and app-installed check, then it loads the unread count. getAppPackage is called separately for
 * each request.
 */
package app.home

import app.auth.Authentication
import app.main.PackageInfo
import app.notifications2.NotificationViewModel

internal class ProgressRefreshLambda(
    private val notificationViewModel: NotificationViewModel,
    private val authentication: Authentication,
    private val packageInfo: PackageInfo
) {

    suspend fun startSuspend() {
        notificationViewModel.reloadPage(
            isAuthenticated = authentication.isAuthenticated(),
            isAppInstalled = packageInfo.getAppPackage()
        )
        notificationViewModel.loadUnreadCount(
            isAppInstalled = packageInfo.getAppPackage()
        )
    }
}
