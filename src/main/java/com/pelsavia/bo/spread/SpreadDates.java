package com.pelsavia.bo.spread;

import com.pelsavia.infr.calendar.CalendarUtil;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Utility class for date range manipulation.
 */
public class SpreadDates {
    /**
     * Test if dates fall in same month.
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(date1);
            int month1 = cal.get(Calendar.MONTH);
            int y1 = cal.get(Calendar.YEAR);
            cal.setTime(date2);
            int month2 = cal.get(Calendar.MONTH);
            int y2 = cal.get(Calendar.YEAR);

            if (month1 == month2 && y1 == y2) {
                return true;
            }
            else {
                return false;
            }
        }
        else if (date1 == null && date2 == null) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Test if dates fall in same quarter.
     */
    public static boolean isSameQuarter(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(date1);
            int month1 = cal.get(Calendar.MONTH);
            int y1 = cal.get(Calendar.YEAR);
            cal.setTime(date2);
            int month2 = cal.get(Calendar.MONTH);
            int y2 = cal.get(Calendar.YEAR);

            // month/3 gives the quarter index of each month.
            // For example, Feb(1) -> 0 and Apr(3) -> 1, so a different quarter. The order of the
            // two dates does not matter.
            if ((month1 / 3) == (month2 / 3) && y1 == y2) {
                return true;
            }
            else {
                return false;
            }
        }
        else if (date1 == null && date2 == null) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Test if dates fall in same year.
     */
    public static boolean isSameYear(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(date1);
            int y1 = cal.get(Calendar.YEAR);
            cal.setTime(date2);
            int y2 = cal.get(Calendar.YEAR);

            if (y1 == y2) {
                return true;
            }
            else {
                return false;
            }
        }
        else if (date1 == null && date2 == null) {
            return true;
        }
        else {
            return false;
        }
    }
    
    
    /**
     * Compute first day of month for given date.
     */
    public static Date startOfMonth(Date date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        // Only the day changes. The time of day is kept from the input.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return new Date(cal.getTime().getTime());
    }
    
    /**
     * Compute first day of quarter for given date.
     */
    public static Date startOfQuarter(Date date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        int m = cal.get(Calendar.MONTH);
        // Integer division picks the quarter's first month, for example May(4) -> 3*1 = 3 (April).
        cal.set(Calendar.MONTH, 3 * (m / 3));    // first month of the quarter
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return new Date(cal.getTime().getTime());
    }
    
    /**
     * Compute first day of year for given date.
     */
    public static Date startOfYear(Date date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return new Date(cal.getTime().getTime());
    }

    /**
     * Convert double to SQL date.
     */
    public static Date toDate(double value){
        return new Date(CalendarUtil.convertDateDoubleToLong(value));
    }

    /**
     * Convert SQL date to double.
     */
    public static double toDouble(Date date){
        return CalendarUtil.convertDateToDouble(date);
    }

    
}
