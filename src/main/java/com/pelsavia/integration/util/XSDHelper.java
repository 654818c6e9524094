package com.pelsavia.integration.util;

import com.pelsavia.integration.client.bo.InvalidValueException;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * Helper methods for handling XSD types.
 *
 * May be used to convert "string" encodings of XSD types to equivalent
 * java types.
 *
 */
public final class XSDHelper
{
    /**
     * Not instantiable; every member is static.
     */
    private XSDHelper()
    {}

    /**
     * Returns <code>java.sql.Date</code> for an "xsd:date" or "xsd:dateTime"
     * string literal.
     * <p>
     * The string must have the form YYYY-MM-DD, optionally followed by an
     * upper-case 'T' and a 24h time HH:MM or HH:MM:SS.  Seconds and
     * milliseconds are discarded; without a time the result is at 00:00.
     *
     * <b>Some Examples:</b>
     * <pre>
     * 2000-01-01             "xsd:date" format
     * 2000-01-01T20:00       "xsd:dateTime" format
     * 2000-01-01T20:00:00
     * 2000-8-13
     * </pre>
     *
     * @param sDateTime The dateString to be converted
     * @return the <code>java.sql.Date</code> equivalent of the specified xsd
     * <code>dateString</code>, or null if the string is null or empty.
     * @throws InvalidValueException if there is any problem encountered during
     * parsing such as invalid numbers, a wrong number of date or time
     * components, or values out of range (for example, month numbers
     * <= 0 or > 12).
     */
    public static Date getDateFromString(String sDateTime)
        throws InvalidValueException
    {
        if (sDateTime == null || sDateTime.length() == 0)
            return null;

        // Only the first upper-case 'T' splits the date from the time; a lower-case 't' is left in
        // the date part.
        int iT = sDateTime.indexOf('T');

        String sDate = "";
        String sTime = "";
        if (iT != -1)
        {
            sDate = sDateTime.substring(0, iT);
            // A trailing 'T' with nothing after it, as in 2000-01-01T, leaves the time empty, so
            // the result falls at midnight.
            if (iT < sDateTime.length() - 1)
                sTime = sDateTime.substring(iT + 1);
        }
        else
            sDate = sDateTime;

        // Input that starts with 'T', such as T20:00, has no date part and is rejected.
        if (sDate.length() == 0)
            throw new InvalidValueException("Invalid date format: " + sDateTime +
                ".  Valid format is YYYY-MM-DD[THH:MM[:SS]]");

        // Assign sentinels for invalid (uninitialized) time fields.
        int iHour = -1;
        int iMinute = -1;

        if (sTime.length() > 0)
        {
            StringTokenizer st = new StringTokenizer(sTime.trim(), ":");
            // A third token is allowed for seconds but is never parsed, since seconds are
            // discarded anyway.
            int iTokenCount = st.countTokens();

            // Require hour:minute field, which may be followed by an
            // optional :second field.
            if (iTokenCount != 2 && iTokenCount != 3)
                throw new InvalidValueException("Invalid time in date field (" + sDateTime +
                    "): " + sTime + ".  Valid date format is YYYY-MM-DD[THH:MM[:SS]]");

            try
            {
                // Extract hour value and do quick range check.
                String s = st.nextToken();
                iHour = Integer.parseInt(s);

                // Hours are range-checked here, so the calendar never has to roll an hour value
                // over.
                if (iHour < 0 || iHour > 23)
                    throw new InvalidValueException("Invalid hour in date field (" + sDateTime +
                            "): " + iHour + ".  Valid range is 0 to 23.");

                // Extract minute value and do quick range check.
                s = st.nextToken();
                iMinute = Integer.parseInt(s);

                if (iMinute < 0 || iMinute > 59)
                    throw new InvalidValueException("Invalid minute in date field (" + sDateTime +
                            "): " + iMinute + ".  Valid range is 0 to 59.");
            }
            catch (NumberFormatException e)
            {
                throw new InvalidValueException("Invalid time format in date field (" + sDateTime +
                    "): " + sTime + ".  Valid date format is YYYY-MM-DD[THH:MM[:SS]]", e);
            }
        }

        // Assign sentinels for invalid (unitialized) date fields.
        int iYear = -1;
        int iMonth = -1;
        int iDay = -1;

        if (sDate.length() > 0)
        {
                StringTokenizer st = new StringTokenizer(sDate.trim(), "-");
            if (st.countTokens() != 3)
                throw new InvalidValueException("Invalid date format (" + sDateTime +
                    "): " + sDate + ".  Valid format is YYYY-MM-DD[THH:MM[:SS]]");

            try
            {
                // Extract year, month and day values and do quick range checks.
                String s = st.nextToken();
                iYear = Integer.parseInt(s);

                // NOTE WELL: convert month index to standard 0-11
                // range.
                s = st.nextToken();
                // The calendar counts months from 0, so "2000-8-13" gives a month index of 7
                // (August).
                iMonth = Integer.parseInt(s) - 1;

                // The error message adds 1 back to report the month exactly as it was written.
                if (iMonth < 0 || iMonth > 11)
                    throw new InvalidValueException("Invalid month in date field (" + sDateTime +
                            "): " + (iMonth + 1) + ".  Valid range is 1 to 12.");

                s = st.nextToken();
                iDay = Integer.parseInt(s);

                // The day is checked only against 1 to 31, not against the length of the given
                // month.
                if (iDay < 1 || iDay > 31)
                    throw new InvalidValueException("Invalid day in date field (" + sDateTime +
                        "): " + iDay + ".  Valid range is 1 to 31.");
            }
            catch (NumberFormatException e)
            {
                throw new InvalidValueException("Invalid date format (" + sDateTime +
                    "): " + sDate + ".  Valid format is YYYY-MM-DD[THH:MM[:SS]]", e);
            }
        }

        // The calendar starts at the current time in the default time zone; the set calls below
        // replace every field except milliseconds.
        Calendar calendar = new GregorianCalendar();

        //if no hour & minute (i.e. itime fields) then default to 0:00
        if (iHour == -1 && iMinute == -1)
        {
            // Both fields are -1 only when there is no time part, because parsing either sets both
            // or throws.
            iHour = 0;
            iMinute = 0;
        }

        // Ignore second and millisecond time components of date.
        calendar.set(iYear, iMonth, iDay, iHour, iMinute, 0);
        // Without this, the current time's milliseconds would carry into the result.
        calendar.set(Calendar.MILLISECOND, 0);

        // Returns a java.sql.Date that keeps the hour and minute in its millisecond value.
        return new Date(calendar.getTime().getTime());
    }

    /**
     * Create an xsd DateTime String for the given <code>java.util.Date</code>.
     * <p>
     * The result has the form YYYY-MM-DDTHH:MM:00 in the default time zone;
     * seconds are always written as 00.
     * <p>
     * Some examples:
     * <pre>
     * "2000-01-01T20:00:00"
     * "2000-01-01T00:00:00"
     * </pre>
     *
     * @param date is the <code>java.util.Date</code> to be converted into an
     * xsd <code>dateString</code>;
     *             <code>java.sql.Date</code> may be used as it is a subclass
     * of this.  May be null.
     * @return the <code>String</code> equivalent of the specified date, or
     * null if the date is null.
     */
    public static String getStringFromDate(java.util.Date date)
    {
        if (date == null)
            return null;

        // Fields are read in the default time zone, the same one getDateFromString uses, so a
        // value converted one way and back keeps its hour and minute.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        StringBuffer sb = new StringBuffer();
        // The year is written without padding, so year 999 comes out as "999".
        sb.append(calendar.get(Calendar.YEAR));
        sb.append('-');

        int i = calendar.get(Calendar.MONTH) + 1;
        // Month, day, hour and minute are padded to two digits. Example: 5 January 2000 at 8:07
        // becomes "2000-01-05T08:07:00".
        if (i < 10) sb.append('0');
        sb.append(i);
        sb.append('-');

        i = calendar.get(Calendar.DAY_OF_MONTH);
        if (i < 10) sb.append('0');
        sb.append(i);
        sb.append('T');

        i = calendar.get(Calendar.HOUR_OF_DAY);
        if (i < 10) sb.append('0');
        sb.append(i);
        sb.append(':');

        i = calendar.get(Calendar.MINUTE);
        if (i < 10) sb.append('0');
        sb.append(i);
        // Seconds are always written as 00, matching the precision kept by getDateFromString.
        sb.append(":00");

        return sb.toString();
    }
}
