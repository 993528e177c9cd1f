/*
 * Builds the string lists for the date wheels and applies the leap-year rule. All values are plain
 * decimal strings with no zero padding, which the listeners rely on when they compare months to
 * literals such as "2".
 */
package cn.belvabex.datepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtils {

    static SimpleDateFormat dateFormat = new SimpleDateFormat("");

    /**
     * The years are first built in descending order, from the current year back 99 years, giving
     * 100 entries. The loop then overwrites each slot i of the copy with years.get(99 - i). Slot 0
     * gets the oldest year and slot 99 gets the current year, so the returned list is ascending.
     */
    public static List<String> getYears() {
        List<String> years = new ArrayList<String>();
        int end = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 100; i++) {
            years.add((end - i) + "");
        }

        // copy the descending years into ascending order
        List<String> reverseYears = new ArrayList<String>();
        reverseYears.addAll(years);
        for (int i = 0; i < 100; i++) {
            reverseYears.remove(i);
            reverseYears.add(i, years.get(99 - i));
        }
        return reverseYears;
    }

    /**
     * This is the Gregorian rule: 1900 is divisible by 100 but not by 400, so it is false, while
     * 2000 is true. Text that does not parse, including null, falls into the catch and returns
     * false.
     */
    public static boolean isLeapYear(String year) {
        try {
            int value = Integer.parseInt(year);
            return (0 == value % 4 && 0 != value % 100 || 0 == value % 400);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns "1" to "12", matching the literals tested in MonthChangeListener.
     */
    public static List<String> getMonths() {
        List<String> months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
        }
        return months;
    }

    public static List<String> getDaysInFebruary() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 28; i++) {
            days.add(i + "");
        }
        return days;
    }

    public static List<String> getDaysInLeapFebruary() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 29; i++) {
            days.add(i + "");
        }
        return days;
    }

    public static List<String> getDaysIn30DayMonth() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 30; i++) {
            days.add(i + "");
        }
        return days;
    }

    public static List<String> getDaysIn31DayMonth() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 31; i++) {
            days.add(i + "");
        }
        return days;
    }
}
