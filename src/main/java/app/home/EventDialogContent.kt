/*
 * Renders the reminder dialog's event list from the events view model's state, with visibility
 * tied to the shared flag. Each of the three selections (a time, an event brief or a request) goes
 * to its matching view model call together with a callback. That callback reloads events and
 * writes the flag false. Refresh goes through DialogRefreshLambda.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.EventsViewModel
import app.eventviews.EventViews
import modules.common.features.auth.models.OidcUser
import modules.common.features.events.models.EventBrief
import modules.common.features.events.models.EventReq

internal class EventDialogContent(
    private val viewModel: EventsViewModel,
    private val user: OidcUser,
    private val expanded: MutableState<Boolean>
) {

    @Composable
    fun drawContent() {
        val width = Modifier.fillMaxWidth()
        // Caps the list height at 500 dp however many events there are.
        val modifier = width.heightIn(max = 500.dp)
        // collectAsState recomposes this list on each eventsState emission. visible re-reads the
        // flag, so a dismiss that writes false reaches the list on the next recomposition.
        EventViews.EventList(
            modifier = modifier,
            state = viewModel.eventsState.collectAsState().value,
            visible = HomeContent.readReminderFlag(expanded),
            userName = user.name,
            onRefresh = { DialogRefreshLambda(viewModel).startSuspend() },
            header = HomeComposables.eventListHeader,
            onTimeSelected = { millis -> onTimeSelected(viewModel, expanded, millis) },
            onEventSelected = { brief -> onEventSelected(viewModel, expanded, brief) },
            onRequestSelected = { req -> onRequestSelected(viewModel, expanded, req) }
        )
    }

    /**
     * Dismissal runs only if and when selectTime invokes the callback, not at the moment of
     * selection.
     */
    private fun onTimeSelected(viewModel: EventsViewModel, expanded: MutableState<Boolean>, millis: Long) {
        viewModel.selectTime(millis) { dismissDialog(viewModel, expanded) }
    }

    /**
     * Reloads before clearing the flag, so fresh data is requested before the list is hidden.
     */
    private fun dismissDialog(viewModel: EventsViewModel, expanded: MutableState<Boolean>) {
        viewModel.reload()
        HomeContent.writeReminderFlag(expanded, false)
    }

    private fun onEventSelected(viewModel: EventsViewModel, expanded: MutableState<Boolean>, brief: EventBrief) {
        viewModel.selectEvent(brief) { dismissAfterEvent(viewModel, expanded) }
    }

    /**
     * Same reload-then-close steps as dismissDialog, run when selectEvent calls back.
     */
    private fun dismissAfterEvent(viewModel: EventsViewModel, expanded: MutableState<Boolean>) {
        viewModel.reload()
        HomeContent.writeReminderFlag(expanded, false)
    }

    private fun onRequestSelected(viewModel: EventsViewModel, expanded: MutableState<Boolean>, req: EventReq) {
        viewModel.submitRequest(req) { dismissAfterRequest(viewModel, expanded) }
    }

    /**
     * Same reload-then-close steps, run when submitRequest calls back.
     */
    private fun dismissAfterRequest(viewModel: EventsViewModel, expanded: MutableState<Boolean>) {
        viewModel.reload()
        HomeContent.writeReminderFlag(expanded, false)
    }
}
