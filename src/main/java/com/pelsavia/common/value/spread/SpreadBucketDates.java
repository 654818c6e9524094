package com.pelsavia.common.value.spread;

import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.SpreadBucketType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This class implements functionality for manipulating bucket start and end dates.
 * Methods for getting bucket start and end dates by date and bucket type are included.
 */
public class SpreadBucketDates implements Serializable, Cloneable
{
    private static final long serialVersionUID = 878791430467931671L;
    private static final SpreadBucketType s_defaultBucketType = SpreadBucketType.SBT_MONTH;

    /* Day of the week on which weeks begin, ie Sunday = 1 */
    private int m_weekStart = 1;

    /* For support of "last financial period before date", a reference to the
     * financial periods data structure is held by this class as well. It may be set to null.
     */
    private List<FinancialPeriodDates> m_financialPeriods = null;

    /**
     * Constructs bucket dates using the given start day of week.
     */
    public SpreadBucketDates(int weekStart)
    {
        m_weekStart = weekStart;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // The financial period list is copied so the clone can be given a new list without
        // affecting this one; the FinancialPeriodDates elements themselves are shared.
        SpreadBucketDates clone = (SpreadBucketDates)super.clone();
        if (m_financialPeriods != null)
            clone.m_financialPeriods = new ArrayList<FinancialPeriodDates>(m_financialPeriods);
        return clone;
    }

    /**
     * Sets list of FinancialPeriodDates to be used for this period's bucket {start, end} date determination,
     * if any. This is != null only if set explicitly.
     * @param finPeriods The financial periods, or null
     */
    public void setFinancialPeriodDates(List<FinancialPeriodDates> finPeriods)
    {
        m_financialPeriods = finPeriods;
    }

    /**
     * Gets start day of week for weekly bucket start/end dates.
     *
     * @return The start day of week
     */
    public int getStartDayOfWeek()
    {
        return m_weekStart;
    }

    /**
     * Sets start day of week for weekly bucket start/end dates.
     *
     * @param weekStart The start day of week
     */
    public void setStartDayOfWeek(int weekStart)
    {
        m_weekStart = weekStart;
    }

    /*
     * Consults given financial period index and a passed date to identify whether the
     * date occurs -1 = before, 0 = inside, or 1 = after the given financial period.
     */
    private int dateInFinancialPeriod(Calendar cal, int index)
    {
        // Out-of-range indexes, a null or empty list, and any exception from the period getters
        // all report 0 ("inside"), so callers treat a bad lookup as a hit rather than failing.
        int result = 0;

        if (m_financialPeriods != null && m_financialPeriods.size() > 0 && index >= 0 && index < m_financialPeriods.size())
        {
            FinancialPeriodDates finPeriod = m_financialPeriods.get(index);
            try
            {
                Date finStart = finPeriod.getStartDate();
                Date finEnd = finPeriod.getEndDate();
                // A period is half-open: a date equal to its start is inside, a date equal to its
                // end counts as after.
                if (cal.getTime().before(finStart))
                    result = -1;
                else if (cal.getTime().before(finEnd))
                    result = 0;
                else
                    result = 1;
            }
            catch (Exception e)
            {
                result = 0;
            }
        }

        return result;
    }

    /*
     * Recursive binary search for date occurrence in a range of financial periods.
     * Returns index of the last period containing the date, or last period before the date.
     */
    private int binarySearchFinancialPeriod(Calendar cal, int lo, int hi)
    {
        // An empty or single-index range tests hi only, returning hi - 1 when period hi starts
        // after the date.
        if (lo >= hi)
            return (dateInFinancialPeriod(cal, hi) < 0) ? hi - 1 : hi;

        /* Check beginning of range first */
        int inLo = dateInFinancialPeriod(cal, lo);
        switch (inLo)
        {
            // The date is before the first period of the range; lo - 1 is -1 when lo is 0, meaning
            // no period starts on or before the date.
            case -1: return lo - 1;
            case 0:  return lo;

            // The date is at or after the end of period lo; the rest of the search assumes periods
            // are sorted by start date and do not overlap.
            default: /* Proceed to check end of range */
                int inHi = dateInFinancialPeriod(cal, hi);
                switch (inHi)
                {
                    case 0:  return hi;
                    // Past the end of the last period still yields hi, so the result is the last
                    // period before the date, not only one that contains it.
                    case 1:  return hi;

                    default: /* Recurse to lower/upper half */
                        int mid = (lo + hi) / 2;
                        int inMid = dateInFinancialPeriod(cal, mid);
                        switch (inMid)
                        {
                            // mid - 1 can fall below lo, which the lo >= hi test then stops; with
                            // lo 0 and hi 1 that returns -1.
                            case -1: return binarySearchFinancialPeriod(cal, lo, mid - 1);
                            case 0:  return mid;
                            // mid stays in the range because it was already shown to end on or
                            // before the date; hi is dropped since period hi starts after the
                            // date. With lo 2 and hi 8, mid is 5 and the next range is 5 to 7.
                            case 1:  return binarySearchFinancialPeriod(cal, mid, hi - 1);
                        }
                }
        }

        // Only reached if a comparison returns a value other than -1, 0 or 1.
        return -1;
    }

    /*
     * Finds index of last financial period starting before or during the date passed in; -1 if none.
     */
    private int findLastFinancialPeriodBeforeDate(Calendar cal)
    {
        int result = -1;
        // A null or empty list gives -1, which every caller takes as no financial period applying.
        if (m_financialPeriods != null && m_financialPeriods.size() > 0)
            result = binarySearchFinancialPeriod(cal, 0, m_financialPeriods.size() - 1);
        return result;
    }

    /**
     * Gets the start of the bucket containing the given date
     *
     * @param date The given date
     * @return The start of the bucket containing the given date
     */
    public Date getBucketStart(Date date, SpreadBucketType bucketType)
    {
        // get the calendar pool
        CalendarPool calendarPool = CalendarPool.getCalendarPool();

        // grab a calendar
        Calendar gcal = calendarPool.pop();

        // set the calendar date
        gcal.setTime(date);

        // get various date components
        int hour = gcal.get(Calendar.HOUR_OF_DAY);
        // All fields are read before the calendar is reset, because the set and add calls below
        // change them.
        int day = gcal.get(Calendar.DAY_OF_MONTH);
        int wkday = gcal.get(Calendar.DAY_OF_WEEK);
        int month = gcal.get(Calendar.MONTH);
        int year = gcal.get(Calendar.YEAR);

        // set to beginning of day initially
        gcal.set(year, month, day, 0, 0, 0);
        // Millisecond must be cleared separately; the six-argument set leaves it untouched, and
        // stray milliseconds would make equal bucket starts compare unequal.
        gcal.set(Calendar.MILLISECOND, 0);

        // compute the date
        switch (bucketType)
        {
            case SBT_HOUR:
            {
                gcal.set(Calendar.HOUR_OF_DAY, hour);
                break;
            }
            case SBT_DAY:
            {
                // no need to modify
                break;
            }
            case SBT_WEEK:
            {
                int adjustDays = wkday - 1;

                try
                {
                    /*
                     * The start of week day of the current locale does not necessarily map to weekday numbers in
                     * java.util.Calendar; eg start day of week preference may be Monday while Sunday is weekday 1.
                     */
                    adjustDays = wkday - m_weekStart;
                    // Steps back to the most recent configured week start. With m_weekStart 2
                    // (Monday) and a Sunday (1), adjustDays is -1 + 7 = 6, so the bucket starts
                    // six days earlier.
                    if (adjustDays < 0)
                        adjustDays += 7;
                }
                catch (Exception ignore)
                {
                }

                gcal.add(Calendar.DAY_OF_MONTH, -adjustDays);
                break;
            }
            case SBT_QUARTER:
            {
                // Quarters start in months 0, 3, 6 and 9; May (4) moves back 4 % 3 = 1 month to
                // April. This runs while the day of month is unchanged, so a day such as 31 may
                // roll forward before the day is set to 1.
                gcal.add(Calendar.MONTH, -(month % 3));
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                break;
            }
            case SBT_YEAR:
            {
                gcal.set(Calendar.MONTH, Calendar.JANUARY);
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                break;
            }
            case SBT_FINANCIAL_PERIOD:
            {
                // The lookup uses the time truncated to midnight, not the original date, so an
                // hourly time inside a period's first day is judged at that day's start.
                int index = findLastFinancialPeriodBeforeDate(gcal);
                if (m_financialPeriods != null && index >= 0)
                {
                    // Guards the index against running past the end of the list.
                    if (index >= m_financialPeriods.size())
                        index = m_financialPeriods.size() - 1;

                    FinancialPeriodDates finPeriod = m_financialPeriods.get(index);
                    try
                    {
                        Date finEnd = finPeriod.getEndDate();
                        // Inside the period, the bucket starts at the financial period start.
                        if (gcal.getTime().before(finEnd))
                        {
                            Date finStart = finPeriod.getStartDate();
                            gcal.setTime(finStart);
                        }
                        else // Update calendar as needed...
                        {
                            // After the last applicable period the month bucket is used, but it
                            // must not begin before the end of that period, so the two buckets
                            // never overlap.
                            Date start = getBucketStart(date, s_defaultBucketType);
                            if (start.before(finEnd))
                                gcal.setTime(finEnd);
                            else
                                gcal.setTime(start);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
                else // If no financial period applies, put in the default bucket.
                {
                    // With no periods set, or a date before the first one, monthly buckets are
                    // used.
                    gcal.setTime(getBucketStart(date, s_defaultBucketType));
                }
                break;
            }

            case SBT_MONTH:
            default:
            {
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                break;
            }
        }

        // The time is read before the calendar goes back to the pool, because the pooled instance
        // may be reused as soon as it is pushed.
        Date start = gcal.getTime();

        // return the calendar
        calendarPool.push(gcal);

        return start;
    }

    /**
     * Gets the end of the bucket containing the given date
     *
     * @param date The given date
     * @return The end of the bucket containing the given date
     */
    public Date getBucketEnd(Date date, SpreadBucketType bucketType)
    {
        // get the calendar pool
        CalendarPool calendarPool = CalendarPool.getCalendarPool();

        // grab a calendar
        Calendar gcal = calendarPool.pop();

        // set the calendar date
        gcal.setTime(date);

        // get various date components
        int hour = gcal.get(Calendar.HOUR_OF_DAY);
        int day = gcal.get(Calendar.DAY_OF_MONTH);
        int wkday = gcal.get(Calendar.DAY_OF_WEEK);
        int month = gcal.get(Calendar.MONTH);
        int year = gcal.get(Calendar.YEAR);

        // set to beginning of day initially
        gcal.set(year, month, day, 0, 0, 0);
        gcal.set(Calendar.MILLISECOND, 0);

        // compute the date
        switch (bucketType)
        {
            case SBT_HOUR:
            {
                // The calendar is already at midnight, so adding hour + 1 gives the next hour
                // boundary. For 14:30 that is 00:00 + 15 hours = 15:00.
                gcal.add(Calendar.HOUR_OF_DAY, hour + 1);
                break;
            }
            case SBT_DAY:
            {
                gcal.add(Calendar.DAY_OF_MONTH, 1);
                break;
            }
            case SBT_WEEK:
            {
                /*
                 * Return the bucket START adjusted by 7 days to calculate the bucket END.
                 * A subclass may override this method to change the way bucket dates are calculated.
                 */
                int adjustDays = wkday - 1;

                try
                {
                    adjustDays = wkday - m_weekStart;
                    if (adjustDays < 0)
                        adjustDays += 7;
                }
                catch (Exception ignore)
                {
                }

                gcal.add(Calendar.DAY_OF_MONTH, -adjustDays);
                // The end is the start of the following week, so the bucket is half-open: [start,
                // start + 7 days).
                gcal.add(Calendar.DAY_OF_MONTH, 7);
                break;
            }
            case SBT_MONTH:
            {
                // The day is set to 1 before adding a month, so 31 January gives 1 March rather
                // than rolling past the end of February.
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                gcal.add(Calendar.MONTH, 1);
                break;
            }
            case SBT_QUARTER:
            {
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                gcal.add(Calendar.MONTH, -(month % 3));
                gcal.add(Calendar.MONTH, 3);
                break;
            }
            case SBT_YEAR:
            {
                gcal.set(Calendar.MONTH, Calendar.JANUARY);
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                gcal.add(Calendar.YEAR, 1);
                break;
            }
            case SBT_FINANCIAL_PERIOD:
            {
                int index = findLastFinancialPeriodBeforeDate(gcal);
                try
                {
                    if (m_financialPeriods != null && index >= 0 && index < m_financialPeriods.size())
                    {
                        FinancialPeriodDates finPeriod = m_financialPeriods.get(index);
                        Date finEnd = finPeriod.getEndDate();
                        if (gcal.getTime().before(finEnd))
                        {
                            gcal.setTime(finEnd);
                        }
                        else // Update calendar as needed...
                        {
                            Date end = getBucketEnd(date, s_defaultBucketType);
                            // Past a period's end, the month bucket end is cut off at the next
                            // period start so it cannot overlap that period.
                            if (index < m_financialPeriods.size() - 1)
                            {
                                FinancialPeriodDates nextFinPeriod = m_financialPeriods.get(index + 1);
                                Date nextFinStart = nextFinPeriod.getStartDate();
                                if (end.before(nextFinStart))
                                    gcal.setTime(end);
                                else
                                    gcal.setTime(nextFinStart);
                            }
                            else
                            {
                                gcal.setTime(end);
                            }
                        }
                    }
                    else
                    if (m_financialPeriods != null && !m_financialPeriods.isEmpty() && index < 0)
                    {
                        Date end = getBucketEnd(date, s_defaultBucketType);
                        Date firstFinStart = m_financialPeriods.get(0).getStartDate();
                        if (end.before(firstFinStart))
                            gcal.setTime(end);
                        else
                            gcal.setTime(firstFinStart);
                    }
                    else // If no financial periods have been set yet, put in the default bucket.
                    {
                        gcal.setTime(getBucketEnd(date, s_defaultBucketType));
                    }
                }
                catch (Exception e)
                {
                }
                break;
            }
            default:
            {
                gcal.set(Calendar.DAY_OF_MONTH, 1);
                gcal.add(Calendar.MONTH, 1);
                break;
            }
        }

        Date end = gcal.getTime();

        // return the calendar
        calendarPool.push(gcal);

        return end;
    }

    /**
     * Returns the start of the bucket previous to the bucket containing the given date
     *
     * @param date The given date
     * @return The start of the bucket previous to the bucket containing the given date
     */
    public Date getPreviousBucketStart(Date date, SpreadBucketType bucketType)
    {
        Date bucketStart = getBucketStart(date, bucketType);

        // get the calendar pool
        CalendarPool calendarPool = CalendarPool.getCalendarPool();

        // grab a calendar
        Calendar gcal = calendarPool.pop();

        // set the calendar date
        gcal.setTime(bucketStart);

        // compute the date
        switch (bucketType)
        {
            case SBT_HOUR:
            {
                gcal.add(Calendar.HOUR_OF_DAY, -1);
                break;
            }
            case SBT_DAY:
            {
                gcal.add(Calendar.DAY_OF_MONTH, -1);
                break;
            }
            case SBT_WEEK:
            {
                gcal.add(Calendar.DAY_OF_MONTH, -7);
                break;
            }
            case SBT_QUARTER:
            {
                gcal.add(Calendar.MONTH, -3);
                break;
            }
            case SBT_YEAR:
            {
                gcal.add(Calendar.YEAR, -1);
                break;
            }
            case SBT_FINANCIAL_PERIOD:
            {
                // This lookup uses the current bucket's start, not the given date.
                int index = findLastFinancialPeriodBeforeDate(gcal);
                if (m_financialPeriods != null && index >= 0)
                {
                    try
                    {
                        if (index == 0 && gcal.getTime().before(m_financialPeriods.get(0).getEndDate()))
                        {
                            // The first period has no predecessor, so the previous bucket is the
                            // month bucket ending at its start, or the month before when the
                            // period starts on a month boundary.
                            Date dftBucketStart = getBucketStart(m_financialPeriods.get(0).getStartDate(), s_defaultBucketType);
                            if (dftBucketStart.before(m_financialPeriods.get(0).getStartDate()))
                                gcal.setTime(dftBucketStart);
                            else
                                gcal.setTime(getPreviousBucketStart(dftBucketStart, s_defaultBucketType));
                        }
                        else
                        {
                            if (index >= m_financialPeriods.size() - 1)
                                index = m_financialPeriods.size() - 1;

                            FinancialPeriodDates finPeriod = m_financialPeriods.get(index);
                            Date finStart = finPeriod.getStartDate();
                            Date finEnd = finPeriod.getEndDate();
                            Date prevStart = null;

                            if (date.before(finEnd))
                            {
                                prevStart = getBucketStart(finStart, s_defaultBucketType);
                                if (!prevStart.before(finStart))
                                    prevStart = getPreviousBucketStart(finStart, s_defaultBucketType);
                            }
                            else
                            {
                                prevStart = getPreviousBucketStart(date, s_defaultBucketType);
                            }

                            if (gcal.getTime().before(finEnd))
                            {
                                FinancialPeriodDates prevPeriod = m_financialPeriods.get(index - 1);
                                Date prevFinEnd = prevPeriod.getEndDate();

                                // Contiguous periods give the previous period's start directly;
                                // otherwise the gap between them is filled by a month bucket that
                                // begins no earlier than the previous period's end.
                                if (prevFinEnd.equals(finStart))
                                    gcal.setTime(prevPeriod.getStartDate());
                                else
                                if (prevStart.before(prevFinEnd))
                                    gcal.setTime(prevFinEnd);
                                else
                                    gcal.setTime(prevStart);
                            }
                            else if (gcal.getTime().equals(finEnd))
                            {
                                gcal.setTime(finStart);
                            }
                            else
                            {
                                if (prevStart.before(finEnd))
                                    gcal.setTime(finEnd);
                                else
                                    gcal.setTime(prevStart);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
                else // If no financial period applies, put in the default bucket.
                {
                    // With no applicable period, the date itself, not the bucket start, is used
                    // for the monthly step.
                    gcal.setTime(getPreviousBucketStart(date, s_defaultBucketType));
                }
                break;
            }
            default:
            {
                gcal.add(Calendar.MONTH, -1);
                break;
            }
        }

        Date prev = gcal.getTime();

        // return the calendar
        calendarPool.push(gcal);

        return prev;
    }

    /**
     * Returns the start of the bucket after the bucket containing the given date
     *
     * @param date The given date
     * @return The start of the bucket after the bucket containing the given date
     */
    public Date getNextBucketStart(Date date, SpreadBucketType bucketType)
    {
        Date bucketStart = getBucketStart(date, bucketType);

        // get the calendar pool
        CalendarPool calendarPool = CalendarPool.getCalendarPool();

        // grab a calendar
        Calendar gcal = calendarPool.pop();

        // set the calendar date
        gcal.setTime(bucketStart);

        // compute the date
        switch (bucketType)
        {
            case SBT_HOUR:
            {
                gcal.add(Calendar.HOUR_OF_DAY, +1);
                break;
            }
            case SBT_DAY:
            {
                gcal.add(Calendar.DAY_OF_MONTH, +1);
                break;
            }
            case SBT_WEEK:
            {
                gcal.add(Calendar.DAY_OF_MONTH, +7);
                break;
            }
            case SBT_QUARTER:
            {
                gcal.add(Calendar.MONTH, +3);
                break;
            }
            case SBT_YEAR:
            {
                gcal.add(Calendar.YEAR, +1);
                break;
            }
            case SBT_FINANCIAL_PERIOD:
            {
                // This lookup uses the current bucket's start, so a bucket that began at a period
                // end falls into the else branch below.
                int index = findLastFinancialPeriodBeforeDate(gcal);
                if (m_financialPeriods != null && index >= 0 && index < m_financialPeriods.size())
                {
                    FinancialPeriodDates finPeriod = m_financialPeriods.get(index);
                    try
                    {
                        Date finEnd = finPeriod.getEndDate();
                        if (gcal.getTime().before(finEnd))
                        {
                            gcal.setTime(finEnd);
                        }
                        else // Update calendar as needed...
                        {
                            Date nextStart = getNextBucketStart(date, s_defaultBucketType);
                            if (index >= m_financialPeriods.size() - 1)
                                gcal.setTime(nextStart);
                            else
                            {
                                Date nextFinStart = m_financialPeriods.get(index + 1).getStartDate();
                                // The month step is limited so it cannot jump past the next
                                // financial period's start.
                                if (nextStart.after(nextFinStart))
                                    gcal.setTime(nextFinStart);
                                else
                                    gcal.setTime(nextStart);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
                else // If no financial period applies, put in the default bucket, capped at the first period start.
                {
                    Date nextBucketStart = getNextBucketStart(date, s_defaultBucketType);
                    // Before the first period, monthly stepping stops at the first period start so
                    // that no bucket runs into it.
                    if (m_financialPeriods != null && !m_financialPeriods.isEmpty() && nextBucketStart.after(m_financialPeriods.get(0).getStartDate()))
                        nextBucketStart = m_financialPeriods.get(0).getStartDate();
                    gcal.setTime(nextBucketStart);
                }
                break;
            }
            default:
            {
                gcal.add(Calendar.MONTH, +1);
                break;
            }
        }
        Date next = gcal.getTime();

        // return the calendar
        calendarPool.push(gcal);

        // Return the next bucket start
        return next;
    }
}
