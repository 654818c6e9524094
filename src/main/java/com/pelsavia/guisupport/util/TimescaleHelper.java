package com.pelsavia.guisupport.util;

import com.pelsavia.enm.Timescale;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Date arithmetic on the buckets of a timescale (the lower unit: the week of MONTH_WEEK, the
 * month of YEAR_MONTH, the financial period of YEAR_PERIOD, ...). Dates outside the financial
 * periods fall back to months. Every method returns a new Calendar.
 */
public class TimescaleHelper
{
    private final Timescale m_timescale;
    private final FinancialPeriodHelper m_financialPeriodHelper;
    private final int m_weekStartDay;

    /**
     * Package-private; instances come from TimescaleHelperFactory. financialPeriodHelper may be
     * null, and YEAR_PERIOD then uses months. weekStartDay must be a Calendar day-of-week value
     * from SUNDAY to SATURDAY, or the week loop never ends.
     */
    TimescaleHelper(Timescale timescale, FinancialPeriodHelper financialPeriodHelper, int weekStartDay)
    {
        m_timescale = timescale;
        m_financialPeriodHelper = financialPeriodHelper;
        m_weekStartDay = weekStartDay;
    }

    public FinancialPeriodHelper getFinancialPeriodHelper()
    {
        return m_financialPeriodHelper;
    }

    /**
     * The Calendar field one bucket steps by. Every timescale not listed steps by month.
     */
    private int getField()
    {
        switch (m_timescale)
        {
            case WEEK_DAY: return Calendar.DAY_OF_MONTH;
            case MONTH_WEEK: return Calendar.WEEK_OF_YEAR;
            case DECADE_YEAR: return Calendar.YEAR;
            default: return Calendar.MONTH;
        }
    }

    private int getAmount()
    {
        return m_timescale == Timescale.YEAR_QUARTER ? 3 : 1;
    }

    /** The financial period start for date (or the one after it), null outside the periods. */
    private Date getPeriodStart(Date date, boolean next)
    {
        if (m_timescale != Timescale.YEAR_PERIOD || m_financialPeriodHelper == null)
            return null;
        return next ? m_financialPeriodHelper.getNextFinancialPeriodStartDate(date)
            : m_financialPeriodHelper.getFinancialPeriodStartDate(date);
    }

    public Calendar rollToBeginningOfCurrentPeriod(Calendar date)
    {
        // Cloned so the caller's Calendar is left unchanged.
        Calendar cal = (Calendar) date.clone();
        Date start = getPeriodStart(date.getTime(), false);
        if (start != null)
        {
            cal.setTime(start);
            return cal;
        }
        // Time of day is cleared for every timescale. WEEK_DAY needs nothing more, because a day
        // is its own bucket.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        switch (getField())
        {
            case Calendar.WEEK_OF_YEAR:
                // Steps back one day at a time, at most six steps, to the week start day.
                while (cal.get(Calendar.DAY_OF_WEEK) != m_weekStartDay)
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case Calendar.YEAR:
                cal.set(Calendar.MONTH, Calendar.JANUARY); // fall through
            case Calendar.MONTH:
                // Day 1 is set before the month moves back. Otherwise a day such as 31 August
                // moved to June would roll over into July.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                // Rounds down to the bucket's first month, e.g. for quarters, month index 7
                // (August) gives 7 / 3 * 3 = 6 (July). With an amount of 1 the month is unchanged.
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / getAmount() * getAmount());
                break;
            default:
        }
        return cal;
    }

    public Calendar rollToBeginningOfNextPeriod(Calendar date)
    {
        Calendar cal = rollToBeginningOfCurrentPeriod(date);
        // The next financial period is looked up from the original date. Outside the periods this
        // is null, and the month step is used instead.
        Date next = getPeriodStart(date.getTime(), true);
        if (next != null)
            cal.setTime(next);
        else
            cal.add(getField(), getAmount());
        return cal;
    }

    public Calendar rollToBeginningOfNextPeriod(Calendar date, int periods)
    {
        Calendar cal = (Calendar) date.clone();
        for (int i = 0; i < periods; i++)
            cal = rollToBeginningOfNextPeriod(cal);
        return cal;
    }

    public Calendar rollToBeginningOfPreviousPeriod(Calendar date)
    {
        Calendar cal = rollToBeginningOfCurrentPeriod(date);
        // One millisecond before the current start always lies in the previous bucket, whatever
        // that bucket's length.
        cal.add(Calendar.MILLISECOND, -1);
        return rollToBeginningOfCurrentPeriod(cal);
    }

    /** The last millisecond of date's period. */
    public Calendar rollToEndOfCurrentPeriod(Calendar date)
    {
        Calendar cal = rollToBeginningOfNextPeriod(date);
        cal.add(Calendar.MILLISECOND, -1);
        return cal;
    }

    /** The number of period starts after start and not after end. */
    public int getNumberOfWholePeriods(Calendar start, Calendar end)
    {
        int count = 0;
        // For weeks starting Sunday, a start on a Wednesday and an end on the following Wednesday
        // give 1; only the Sunday between them counts.
        for (Calendar cal = rollToBeginningOfNextPeriod(start); !cal.after(end); cal = rollToBeginningOfNextPeriod(cal))
            count++;
        return count;
    }

    /** The starts of the periods from the one holding start to the one holding end. */
    public SortedSet<Calendar> getBucketsInRange(GregorianCalendar start, GregorianCalendar end)
    {
        // Each step returns a new Calendar, so stored entries are not changed by later steps. An
        // end before start's bucket start gives an empty set.
        SortedSet<Calendar> buckets = new TreeSet<Calendar>();
        for (Calendar cal = rollToBeginningOfCurrentPeriod(start); !cal.after(end); cal = rollToBeginningOfNextPeriod(cal))
            buckets.add(cal);
        return buckets;
    }

    /** Bucket labels: the user's date format for days, weeks and periods, else month or year. */
    public DateFormat getDateFormat(Locale locale, String dateFormatString)
    {
        switch (m_timescale)
        {
            case DECADE_YEAR: return new SimpleDateFormat("yyyy", locale);
            case YEAR_MONTH:
            case QUARTER_MONTH:
            case YEAR_QUARTER: return new SimpleDateFormat("MMM yyyy", locale);
            default: return new SimpleDateFormat(dateFormatString, locale);
        }
    }
}
