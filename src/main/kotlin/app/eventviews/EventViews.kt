/*
 * Draws the reminder dialog's content as one scrolling column: the header, the user line, a
 * 24-hour time input with two buttons, then the event list from the PaginatedData state. The views
 * only report choices. Times go out as epoch milliseconds from nextAt, a toggle passes the event
 * as shown, and saving or reloading is left to the callbacks.
 */
package app.eventviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import modules.common.features.events.models.EventBrief
import modules.common.features.events.models.EventReq
import modules.common.features.events.models.EventTypes
import paging.PaginatedData

/** The reminder dialog's views. */
object EventViews {

    /**
     * While [visible]: the [userName]'s events (loaded by [onRefresh] on entry), each with a switch
     * that goes to [onEventSelected], and a time input whose "Every day" gives [onTimeSelected] the
     * time's next occurrence and whose "Once" sends [onRequestSelected] a one-off reminder then.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EventList(
        modifier: Modifier,
        state: PaginatedData<EventBrief>,
        visible: Boolean,
        userName: String?,
        onRefresh: suspend () -> Unit,
        header: @Composable () -> Unit,
        onTimeSelected: (Long) -> Unit,
        onEventSelected: (EventBrief) -> Unit,
        onRequestSelected: (EventReq) -> Unit,
    ) {
        // Returns before any state is remembered. Hiding the dialog therefore discards the picked
        // time, and showing it again runs onRefresh anew.
        if (!visible) return
        // Keyed on Unit, so it runs once each time the list enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { onRefresh() }
        val time = rememberTimePickerState(is24Hour = true)
        Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            header()
            userName?.let { Text("Reminders of $it") }
            TimeInput(time)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Reads the picker at the moment of the click; nextAt turns that hour and minute
                // into epoch milliseconds.
                TextButton(onClick = { onTimeSelected(nextAt(LocalTime(time.hour, time.minute))) }) { Text("Every day") }
                TextButton(onClick = {
                    val at = Instant.fromEpochMilliseconds(nextAt(LocalTime(time.hour, time.minute)))
                    onRequestSelected(EventReq("Reminder", "Time for your lesson plan", EventTypes.REMINDER, at, false, 0))
                }) { Text("Once") }
            }
            // An empty state shows a spinner, a failure shows its message, and a loaded page shows
            // one row per event in page order.
            state.fold({ CircularProgressIndicator() }) { result ->
                result.fold({ Text(it.message) }) { page ->
                    page.content.forEach { event -> EventRow(event, onEventSelected) }
                }
            }
        }
    }

    @Composable
    private fun EventRow(event: EventBrief, onEventSelected: (EventBrief) -> Unit) {
        // Only the local time of day is shown, in the device's zone; the date is dropped.
        val at = event.startAt.toLocalDateTime(TimeZone.currentSystemDefault()).time
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text the free width and pushes the switch to the row's end.
            Text("${event.title} at $at${if (event.repetitive) " every day" else ""}", Modifier.weight(1f))
            // The switch's checked value follows event.active, so it changes only after the caller
            // updates the state. The row passes the event as it was before the tap.
            Switch(checked = event.active, onCheckedChange = { onEventSelected(event) })
        }
    }

    /** The next moment, from now, that the clock shows [time] in this time zone. */
    private fun nextAt(time: LocalTime): Long {
        val zone = TimeZone.currentSystemDefault()
        val now = Clock.System.now()
        // Today's date combined with the picked time, read in the device's zone.
        val today = LocalDateTime(now.toLocalDateTime(zone).date, time).toInstant(zone)
        // If that moment is not after now, one calendar day is added in the zone. At 14:30,
        // picking 09:00 gives tomorrow 09:00 and picking 15:00 gives today 15:00. Picking 14:30 at
        // 14:30:20 also gives tomorrow, because the picked time has zero seconds.
        return (if (today > now) today else today.plus(1, DateTimeUnit.DAY, zone)).toEpochMilliseconds()
    }
}
