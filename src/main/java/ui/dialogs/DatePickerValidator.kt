/*
 * Adapts two caller-supplied predicates to Material 3's SelectableDates, so a date picker asks the
 * first about each date, given as UTC milliseconds, and the second about each year.
 */
package ui.dialogs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerValidator(
    private val validator: (Long) -> Boolean,
    private val yearValidator: (Int) -> Boolean
) : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return validator.invoke(utcTimeMillis)
    }

    override fun isSelectableYear(year: Int): Boolean {
        return yearValidator.invoke(year)
    }
}
