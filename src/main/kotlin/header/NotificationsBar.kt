package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import modules.common.features.notifications.models.NotificationBrief
import notifications.views.NotificationBellIcon

/**
 * The home header: [title] and the bell with the unread count [state] as its badge. The count is
 * loaded through [onRefresh] on entry, again when the sign-in state changes, and on a bell tap.
 */
@Composable
fun NotificationsBar(
    onRefresh: () -> Unit,
    authentication: Authentication,
    title: @Composable () -> Unit,
    state: Long,
    onNotificationClick: (NotificationBrief) -> Unit,
) {
    // Keyed on sign-in state, so the count loads on entry and again after each sign-in or
    // sign-out.
    LaunchedEffect(authentication.isAuthenticated()) { onRefresh() }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        title()
        // Takes the leftover width, pushing the bell to the row's end.
        Spacer(Modifier.weight(1f))
        // A bell tap reloads the count through the same onRefresh.
        NotificationBellIcon(count = state, onClick = onRefresh)
    }
}
