/*
 * Provides the app's dialog composables: an alert with an optional confirm button, a date picker,
 * a time picker, an opener that runs a date step and then a time step, and two card-style dialog
 * shells. WDateTimePickerDialogOpener drives the others. A click on its chip or text field sets
 * showDialog, and WDatePickerDialog reports the picked day, which switches to WTimePickerDialog.
 * The chosen hour and minute are then merged into that day before onItemSelected runs.
 * WTimePickerDialog draws its picker inside TimePickerDialog, which supplies the title and the
 * Cancel/OK row. Each composable keeps its state in remember blocks, so it survives recomposition
 * but resets when the composable leaves the composition.
 */
package modules.common.views.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.display.Dimens
import app.display.formatClock
import app.display.formatDate
import ui.dialogs.DatePickerValidator
import ui.dialogs.TextViews.WBodyText
import ui.dialogs.TextViews.WTitleText
import validation.validator
import widgets.DialogContainer

/**
 * Shows a title and body in a Material alert; Cancel, back presses and outside taps all route to
 * onDismissed.
 */
@Composable
fun WAlertDialog(
    title: String,
    body: String,
    icon: (@Composable () -> Unit)? = null,
    titleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    bodyColor: Color = MaterialTheme.colorScheme.onSurface,
    confirmColor: Color = MaterialTheme.colorScheme.surface,
    onDismissed: () -> Unit,
    onConfirm: (() -> Unit)? = null
){
    AlertDialog(
        onDismissRequest = onDismissed,
        modifier = Modifier.wrapContentSize(),
        confirmButton = {
            // The confirm button is only shown when a confirm action is given
            if (onConfirm != null) {
                Button(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(text = "OK")
                }
            }
        },
        dismissButton = {
            Button(
                onClick = onDismissed,
                colors = ButtonDefaults.buttonColors(
                    containerColor = confirmColor,
                    contentColor = titleColor
                )
            ) {
                // The Cancel button uses confirmColor as its container and titleColor as its text,
                // so it matches the dialog's own container and title colours rather than the
                // primary colours of OK.
                Text(text = "Cancel")
            }
        },
        icon = icon,
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is capped at 2 lines while the body below has no line limit; the
                // enclosing Column scrolls vertically, so a long body stays reachable inside the
                // dialog.
                WTitleText(
                    text = title,
                    color = titleColor,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(16.dp))
                WBodyText(
                    text = body,
                    color = bodyColor,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Left,
                    maxLines = Int.MAX_VALUE
                )
            }
        },
        containerColor = confirmColor,
        titleContentColor = titleColor,
        textContentColor = bodyColor
    )
}


/**
 * Wraps DatePicker in a DatePickerDialog and reports the chosen day as an Instant through
 * onPicked; Cancel, back press and outside taps call onDismissed. yearValidator has no default
 * here, unlike dateValidator, so every caller must pass it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WDatePickerDialog(
    onDismissed:()->Unit,
    onPicked: (selectedDate: Instant) -> Unit,
    modifier: Modifier = Modifier,
    dialogShape: Shape = DatePickerDefaults.shape,
    tonalElevation: Dp = DatePickerDefaults.TonalElevation,
    colors: DatePickerColors = DatePickerDefaults.colors(),
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false
    ),
    dateValidator:(dateMillis: Long) -> Boolean  = { isDateTimeAllowed(it) },
    yearValidator:(year: Int) -> Boolean,
) {
    // Both validators go to DatePickerValidator, passed as the state's selectableDates, which the
    // picker consults to decide which days and years can be chosen.
    val datePickerState = rememberDatePickerState(
        selectableDates = DatePickerValidator(dateValidator, yearValidator)
    )
    // This is the fallback value for OK: the state's initial selection or, with none, the current
    // time at first composition. Because it is remembered, pressing OK without picking a day
    // reports that first-composition instant, not the time of the press.
    var selectedDateMillis by remember {
        mutableStateOf(datePickerState.selectedDateMillis ?: Clock.System.now().toEpochMilliseconds())
    }

    DatePickerDialog(
        onDismissRequest = onDismissed,
        confirmButton = {
            ElevatedButton(
                modifier = Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding),
                onClick = {
                    if (datePickerState.selectedDateMillis != null) {
                        // A picked day overwrites the fallback; DatePicker reports days as
                        // UTC-midnight milliseconds, so the Instant passed on is that midnight.
                        selectedDateMillis = datePickerState.selectedDateMillis!!
                    }
                    onPicked(Instant.fromEpochMilliseconds(selectedDateMillis))
                }
            ) {
                Text(text = "OK")
            }
        },
        modifier = modifier,
        dismissButton = {
            OutlinedButton(
                modifier = Modifier.padding(0.dp, Dimens.verticalPadding),
                onClick = { onDismissed() }
            ) {
                Text(text = "Cancel")
            }
        },
        shape = dialogShape,
        tonalElevation = tonalElevation,
        colors = colors,
        properties = properties
    ) {
        DatePicker(state = datePickerState)
    }
}

/**
 * The default date check for both picker composables returns true for every value of dateMillis.
 */
private fun isDateTimeAllowed(dateMillis: Long): Boolean {
    return true
}

/**
 * The default year check for the opener; like isDateTimeAllowed, it returns true for any year.
 */
private fun isYearAllowed(year: Int): Boolean {
    return true
}

/**
 * Shows the selected date and time as a chip or a read-only text field. A click runs the two-step
 * date-then-time selection and reports the merged Instant through onItemSelected.
 */
@Composable
fun WDateTimePickerDialogOpener(
    modifier: Modifier = Modifier,
    labelText: String,
    value: String? = null,
    shape: Shape = MaterialTheme.shapes.small,
    dateTime: Instant? = null,
    is24Hour: Boolean = true,
    border: BorderStroke = AssistChipDefaults.assistChipBorder(enabled = true),
    colors: ChipColors = AssistChipDefaults.assistChipColors(
        containerColor = MaterialTheme.colorScheme.surface,
        labelColor = MaterialTheme.colorScheme.onSurface
    ),
    showAsChip: Boolean = false,
    dateValidator: (dateMillis: Long) -> Boolean = { isDateTimeAllowed(it) },
    yearValidator: (year: Int) -> Boolean = { isYearAllowed(it) },
    onItemSelected: (dateTime: Instant)->Unit
) {
    // These handlers never set showDialog and showTimePicker together: picking a date clears the
    // first and sets the second, and each dismissal clears its own flag.
    var showDialog by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }
    // Seeded from dateTime only on first composition; remember has no key, so a later, different
    // dateTime from the caller does not replace it.
    var selectedDateTime by remember { mutableStateOf(dateTime) }

    // Reports a preset dateTime to onItemSelected once, when the composable enters the
    // composition, so the caller receives the initial value without a click.
    LaunchedEffect(Unit) {
        dateTime?.let { onItemSelected(it) }
    }

    if (showDialog) {
        // After the date step, selectedDateTime holds the picked day's UTC midnight. If the time
        // picker is then cancelled, it keeps that value and onItemSelected is not called with it.
        WDatePickerDialog(
            onDismissed = {
                showDialog = false
                showTimePicker = false
            },
            onPicked = {
                selectedDateTime = it
                showDialog = false
                showTimePicker = true
            },
            dateValidator = dateValidator,
            yearValidator = yearValidator
        )
    }

    if (showTimePicker){
        // Merges the picked time into the chosen day. The day is read in UTC, matching the date
        // picker's UTC-midnight millis, and the hour and minute are then taken as local time in
        // the system zone. Example: in a UTC+2 zone, a picked day plus 14:30 gives an instant of
        // 12:30 UTC on that day. The Clock fallback applies only if no date was set.
        WTimePickerDialog(
            onDismissed = { showTimePicker = false },
            is24Hour = is24Hour,
            onPicked = { hm ->
                val (hour, minute) = hm
                showTimePicker = false
                val base = selectedDateTime ?: Clock.System.now()
                val localDateTime = base.toLocalDateTime(TimeZone.UTC)
                val time = LocalTime(hour, minute)
                selectedDateTime = localDateTime.date.atTime(time).toInstant(TimeZone.currentSystemDefault())
                selectedDateTime?.let { onItemSelected(it) }
            },
        )
    }

    // Both forms display the same formatted date and clock. Without a selection, the chip falls
    // back to labelText, while the field falls back to value and then to an empty string.
    if (showAsChip) {
        // RoundedCornerShape(50) means 50 percent corners, giving a pill shape; the shape
        // parameter is used only by the text-field form.
        AssistChip(
            shape = RoundedCornerShape(50),
            onClick = { showDialog = true },
            label = {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = selectedDateTime?.let { formatDate(it) + " " + formatClock(it) } ?: labelText
                )
            },
            modifier = modifier,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.DateRange,
                    contentDescription = labelText,
                    modifier = Modifier.size(18.dp)
                )
            },
            colors = colors,
            border = border
        )
    } else {
        // The field itself is disabled; a click on it opens the date picker
        WTextField(
            modifier = modifier.clickable { showDialog = true },
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.surface,
                disabledTextColor = MaterialTheme.colorScheme.onSurface,
                disabledLabelColor = MaterialTheme.colorScheme.onSurface
            ),
            value = selectedDateTime?.let { formatDate(it) + " " + formatClock(it) } ?: value ?: "",
            validator = validator("Must be within 3 to 255 characters", isValid = { it.length in 3..255 }),
            onValueChange = {},
            label = labelText,
            enabled = false,
            shape = shape
        )
    }
}

/**
 * Places caller content inside a rounded Card in a platform Dialog; content runs in the Card's
 * ColumnScope, so its children stack vertically.
 */
@Composable
fun WDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    // Not the platform's default width, as the other dialogs here: in a dialog of that width a
    // text field never lets the layout settle (the report form's comment).
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = properties
    ) {
        // The caller's modifier is chained after fillMaxWidth, so it acts within the full-width
        // Card bounds rather than replacing them.
        Card(
            modifier = Modifier.fillMaxWidth().then(modifier),
            shape = RoundedCornerShape(10.dp)
        ) {
            content()
        }
    }
}

/**
 * Opens a TimePicker preset to the current local hour and minute. On OK, it passes the hour (0 to
 * 23, whatever is24Hour is) and the minute as a Pair to onPicked; Cancel and outside taps call
 * onDismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WTimePickerDialog(
    onDismissed:()->Unit,
    is24Hour: Boolean = true,
    onPicked:(hour: Pair<Int, Int>)->Unit
) {
    // currentTime is read on each recomposition, but rememberTimePickerState keeps its first
    // values, so the preset is the time when the dialog first appeared.
    val currentTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
    val timePickerState = rememberTimePickerState(
        initialHour = currentTime.hour,
        initialMinute = currentTime.minute,
        is24Hour = is24Hour
    )
    // timeState is written only just before onPicked; its remembered initial Pair is never passed
    // on.
    var timeState by remember { mutableStateOf(Pair(timePickerState.hour, timePickerState.minute)) }

    TimePickerDialog(
        onCancel = onDismissed,
        onConfirm = {
            timeState = Pair(timePickerState.hour, timePickerState.minute)
            onPicked(timeState)
        }
    ) {
        TimePicker(state = timePickerState)
    }
}

/**
 * A titled card dialog with an optional icon and body above arbitrary content. When dismissible is
 * false, back presses and outside taps no longer dismiss it, so the content must offer its own way
 * to call onDismissed.
 */
@Composable
fun DialogX(
    modifier: Modifier = Modifier,
    title: String,
    body: String? = null,
    dismissible: Boolean = true,
    colors: CardColors = CardDefaults.cardColors(),
    enabled: Boolean = true,
    tonal: Boolean = true,
    onDismissed: () -> Unit,
    onShown: () -> Unit = {},
    confirmEnabled: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // onShown runs once when the dialog enters the composition, not on each recomposition.
    LaunchedEffect(Unit) {
        onShown()
    }

    Dialog(
        onDismissRequest = onDismissed,
        properties = DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible,
            usePlatformDefaultWidth = false
        )
    ) {
        DialogContainer {
            Card(
                modifier = modifier,
                colors = colors
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // When given, the icon sits left of the title in one vertically centred
                        // row.
                        icon?.invoke()
                        Text(text = title, style = MaterialTheme.typography.titleMedium)
                    }
                    if (body != null) {
                        Text(text = body, style = MaterialTheme.typography.bodyMedium)
                    }
                    content()
                }
            }
        }
    }
}

/**
 * A generic frame for a time picker: a title, the caller's content, and a row with an optional
 * icon plus Cancel and OK. OK calls only onConfirm, so the caller must close the dialog
 * afterwards.
 */
@Composable
fun TimePickerDialog(
    title: String = "Select Time",
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    icon: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // IntrinsicSize.Min for width and height shrinks the Surface to its content's minimum
        // intrinsic size, since usePlatformDefaultWidth is off and no other width is imposed.
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = 6.dp,
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    shape = MaterialTheme.shapes.extraLarge,
                    color = MaterialTheme.colorScheme.surface
                )
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                content()
                Row {
                    icon()
                    // The weighted Spacer takes all free width, pushing Cancel and OK to the right
                    // edge while the icon stays at the left.
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(onClick = onCancel) {
                        Text(text = "Cancel")
                    }
                    TextButton(onClick = onConfirm) {
                        Text(text = "OK")
                    }
                }
            }
        }
    }
}
