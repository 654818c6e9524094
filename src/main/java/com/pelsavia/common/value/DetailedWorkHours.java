package com.pelsavia.common.value;

import java.io.Serializable;

/**
 * The work periods of one day in half hours: bit i of the bitmap is the half hour starting at
 * minute 30*i. As text the periods read "08:00-11:59;13:00-16:59", each finish being the last
 * minute worked.
 */
public class DetailedWorkHours implements Serializable
{
    private static final long serialVersionUID = 1978204263750117893L;
    private static final int PERIODS = 48;

    private final long bitmap;

    public DetailedWorkHours(long timeBitmap)
    {
        // Only the low 48 bits, 24 hours of half hours, are kept; higher bits are dropped.
        bitmap = timeBitmap & ((1L << PERIODS) - 1);
    }

    /**
     * @param timeString periods "HH:MM-HH:MM" separated by ';'; empty for a day off.
     * @throws ValueObjectException if a period is not of that form.
     */
    public DetailedWorkHours(String timeString) throws ValueObjectException
    {
        long map = 0;
        for (String period : timeString.split(";"))
        {
            period = period.trim();
            // Empty pieces from "" or a stray ';' are skipped, so "" gives a day off.
            if (period.length() == 0)
                continue;
            int dash = period.indexOf('-');
            // A period with no dash, or with the dash first, is invalid.
            int start = dash > 0 ? minute(period.substring(0, dash)) : -1;
            int finish = dash > 0 ? minute(period.substring(dash + 1)) : -1;
            if (start < 0 || finish < start)
                throw new ValueObjectException("Invalid work time: " + period);
            // Every half hour the period touches is set. "08:10-08:20" sets bit 16, and
            // "08:00-11:59" sets bits 16 to 23. A finish of 24:00 gives index 48, which the bound
            // stops.
            for (int i = start / 30; i <= finish / 30 && i < PERIODS; i++)
                map |= 1L << i;
        }
        bitmap = map;
    }

    /** @return the minute of day of "HH:MM", or -1. */
    private static int minute(String hhmm)
    {
        String[] p = hhmm.trim().split(":");
        try
        {
            int h = Integer.parseInt(p[0].trim());
            int m = p.length == 2 ? Integer.parseInt(p[1].trim()) : -1;
            // Accepts hours 0 to 24 and minutes 0 to 59. A missing or extra colon gives -1.
            return p.length == 2 && h >= 0 && h <= 24 && m >= 0 && m < Duration.MINUTES_IN_HOUR ? h * Duration.MINUTES_IN_HOUR + m : -1;
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public long getTimeBitmapAsLong()
    {
        return bitmap;
    }

    public double getTotalWorkHours()
    {
        // Each bit is half an hour, so 16 set bits give 8.0 hours.
        return Long.bitCount(bitmap) / 2.0;
    }

    /** @return the periods as "HH:MM-HH:MM" separated by ';', "" for a day off. */
    public String getTimeString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < PERIODS; i++)
        {
            if ((bitmap & (1L << i)) == 0)
                continue;
            int j = i;
            while (j + 1 < PERIODS && (bitmap & (1L << (j + 1))) != 0)
                j++;
            if (sb.length() > 0)
                sb.append(';');
            // The finish is the last minute of the run's final half hour: bits 16 to 23 give
            // "08:00-11:59".
            sb.append(time(i * 30)).append('-').append(time(j * 30 + 29));
            // Jumps to the end of the run so the next search starts after it.
            i = j;
        }
        return sb.toString();
    }

    private static String time(int minute)
    {
        return String.format("%02d:%02d", minute / Duration.MINUTES_IN_HOUR, minute % Duration.MINUTES_IN_HOUR);
    }
}
