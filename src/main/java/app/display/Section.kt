/*
 * Defines a closed set of section keys: three statuses that each carry a fixed label, two plain
 * sections, and two places where a tracked event is recorded.
 */
package app.display

sealed interface Section {

    sealed class Status(val label: String) : Section {

        data object Open : Status(label = "open")

        data object Select : Status(label = "select_item")

        data object Completed : Status(label = "completed")

    }

    data object General : Section

    data object Locale : Section

    /** Where a tracked event was recorded. */
    sealed interface Tracked : Section {
        data object Content : Tracked
        data object Navigation : Tracked
    }

}
