/*
 * Checks that the picker opened by WDateTimePickerDialogOpener honours its dateValidator and
 * reports the date chosen after the time dialog. The JVM default time zone is forced to UTC before
 * each test and put back after it. This keeps the days on screen in step with the UTC day the
 * validator and the final assertion read. Day cells are found by their text, where the day number
 * sits between a space and a comma.
 */
package modules.common.views.components

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.TimeZone as JavaTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A phone-sized screen: the time dialog does not fit the default 320x470 one.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class DatePickerTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Read when the test instance is built, before utc() runs, so restore() can put back the
     * machine's own zone.
     */
    private val zone = JavaTimeZone.getDefault()

    @Before fun utc() = JavaTimeZone.setDefault(JavaTimeZone.getTimeZone("UTC"))

    @After fun restore() = JavaTimeZone.setDefault(zone)

    /**
     * The space and comma keep day 1 from matching " 10, " or " 21, ". hasClickAction narrows the
     * match to the clickable day cell.
     */
    private fun day(n: Int) = rule.onNode(hasText(" $n, ", substring = true) and hasClickAction())

    // The opener's date rule reaches the picker: a day outside it cannot be chosen, a day inside
    // it is picked, and after the time dialog the chosen date is reported.
    @Test fun pickerKeepsToAllowedDates() {
        var picked: Instant? = null
        rule.setContent {
            WDateTimePickerDialogOpener(
                labelText = "Reminder",
                showAsChip = true,
                dateValidator = { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).dayOfMonth >= 15 },
            ) { picked = it }
        }
        rule.onNodeWithText("Reminder").performClick()

        // Day 10 fails the validator because 10 < 15, so the click must leave the selection at
        // None.
        day(10).assertIsNotEnabled().performClick()
        rule.onNodeWithContentDescription("Current selection: None", substring = true).assertExists()

        day(20).assertIsEnabled().performClick()
        // This OK confirms the date and opens the time dialog; the second OK accepts the time it
        // offers.
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Select Time").assertExists()
        rule.onNodeWithText("OK").performClick()

        assertEquals(20, picked!!.toLocalDateTime(TimeZone.UTC).dayOfMonth)
    }
}
