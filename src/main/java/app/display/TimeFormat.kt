/*
 * Turns seconds, durations, dates and instants into display text, using the system clock and
 * default time zone unless others are passed. formatDateTime chooses an absolute form built from
 * formatDate and formatClock, or a short relative form from formatElapsed. formatDate builds on
 * formatDateLabel.
 */
package app.display

import kotlin.math.min
import kotlin.time.Duration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import time.Clock
import time.Timestamp

/**
 * Hours are not folded into days, so 3725 gives "1 h 2 m 5 s" and 90000 gives "25 h 0 m 0 s".
 */
fun formatHms(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60
    return "$hours h $minutes m $remainingSeconds s"
}

fun formatDateTime(
    timestamp: Timestamp,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): String {
    val elapsedDays = Clock.system.now().minus(timestamp)

    // Anything under one whole day is shown in relative form, such as "3h 12m". That includes a
    // timestamp in the future.
    return if (elapsedDays.inWholeDays > 0) {
        "${formatDate(timestamp, timeZone)} ${formatClock(timestamp, timeZone)}"
    } else {
        formatElapsed(timestamp, short = true)
    }
}

/**
 * Each unit is taken off from the largest down, and units that come to zero are dropped. So 86405
 * s gives "1d 5s", 3600 s gives "1h" and zero gives "0s".
 */
fun formatDuration(duration: Duration): String {
    var seconds = duration.inWholeSeconds
    val days = seconds / 86400
    seconds %= 86400
    val hours = seconds / 3600
    seconds %= 3600
    val minutes = seconds / 60
    seconds %= 60
    // Seconds are shown when nonzero, or when no larger unit is shown.
    return listOfNotNull(
        if (days > 0) "${days}d" else null,
        if (hours > 0) "${hours}h" else null,
        if (minutes > 0) "${minutes}m" else null,
        if (seconds > 0 || (days == 0.toLong() && hours == 0.toLong() && minutes == 0.toLong()))
            "${seconds}s"
        else null,
    )
        .joinToString(" ")
}

// abbreviate leaves out the year; showWeekday prefixes the day of the week.
fun formatDateLabel(
    dateTime: LocalDate,
    abbreviate: Boolean = false,
    showWeekday: Boolean = false,
): String {

    // Keeps the first three letters in title case, so JANUARY becomes "Jan". The min keeps
    // substring within the name's length.
    val month = dateTime.month.name.lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        .let { it.substring(startIndex = 0, endIndex = min(3, it.length)) }

    val weekday = dateTime.dayOfWeek.name.lowercase()
        .replaceFirstChar { it.titlecase() }

    // With a weekday, the comma follows the weekday when abbreviated, as in "Monday, Jan 5".
    // Otherwise it comes before the year.
    return if (showWeekday) {
        if (abbreviate) {
            "$weekday, $month ${dateTime.dayOfMonth}"
        } else {
            "$weekday $month ${dateTime.dayOfMonth}, ${dateTime.year}"
        }
    } else {
        if (abbreviate) {
            "$month ${dateTime.dayOfMonth}"
        } else {
            "$month ${dateTime.dayOfMonth}, ${dateTime.year}"
        }
    }
}

fun formatDate(
    timestamp: Timestamp,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    abbreviate: Boolean = false,
): String {
    // Only the local date in timeZone is used, so one instant can fall on different days in
    // different zones. No weekday is shown.
    return formatDateLabel(
        dateTime = timestamp.toLocalDateTime(timeZone).date,
        abbreviate = abbreviate,
    )
}

fun formatElapsed(
    timestamp: Timestamp,
    currentTime: Timestamp = Clock.system.now(),
    short: Boolean = false,
): String {
    val elapsed = currentTime.minus(timestamp)
    val days = elapsed.inWholeDays
    // Each part is the remainder within the next larger unit. Only the two largest units are
    // shown, truncated, so 2 days 3 h 40 m gives "2d 3h".
    val hours = elapsed.inWholeHours % 24
    val minutes = elapsed.inWholeMinutes % 60
    val seconds = elapsed.inWholeSeconds % 60

    return when {
        // A year counts as 365 days, so 400 days gives "1years 35days", or "1y 35d" when short.
        days / 365 > 0 -> {
            "${days / 365}${if (short) "y" else "years"} " +
                    "${days % 365}${if (short) "d" else "days"}"
        }
        days > 0 -> {
            "${days}${if (short) "d" else "days"} " +
                    "${hours}${if (short) "h" else "hours"}"
        }
        hours > 0 -> {
            "${hours}${if (short) "h" else "hours"} " +
                    "${minutes}${if (short) "m" else "minutes"}"
        }
        else -> {
            "${minutes}${if (short) "m" else "minutes"} " +
                    "${seconds}${if (short) "s" else "seconds"}"
        }
    }
}

fun formatClock(
    timestamp: Timestamp,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    seconds: Boolean = false,
): String {
    val time = timestamp.toLocalDateTime(timeZone).time
    // Fields are not zero-padded, so 9:05 prints as "9:5".
    return "${time.hour}:${time.minute}${if (seconds) ":${time.second}" else ""}"
}
