/*
 * Converts a local date and time, in the JVM default time zone, to epoch milliseconds with the
 * millisecond part always zero.
 */
package app.date;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class DateUtils {
    public static final long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // field 14 is Calendar.MILLISECOND
        calendar.set(14, 0);
        // Calendar months count from zero, so month 1 is stored as January's index 0.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime().getTime();
    }
}
