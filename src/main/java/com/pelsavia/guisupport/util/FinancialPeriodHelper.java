/*
 * Keeps an ordered list of financial periods and answers date questions against it: which period
 * holds a date, its index, its neighbours and bounds, and which calendar month outside the covered
 * span a date or index refers to. Periods come in through the constructors or setters, either
 * converted from FinancialPeriod objects (sorted by start date) or taken as transfer-object
 * arrays. The lookups depend on the list being ordered by start date. checkForInvalidPeriods sets
 * the flags that hasGaps and hasLessThanAWeekPeriod report. addFinancialPeriodBuffer pads both
 * ends with generated periods, which shifts the index of every real period.
 */
package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.to.common.FinancialPeriodTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class FinancialPeriodHelper
{
    public final static int PREFERRED_BUFFER_COUNT_FOR_CAPACITY_PLANNING = 10;
    public final static int PREFERRED_BUFFER_COUNT_FOR_HOGS = 3;

    /**
     * Set only by checkForInvalidPeriods; both stay false until it runs.
     */
    protected boolean gapDetected;
    protected boolean shortPeriodDetected;
    /**
     * Records the last addFinancialPeriodBuffer call and is never reset; repeated calls keep
     * adding periods while bufferCount holds only the latest count.
     */
    protected boolean buffered = false;
    protected int bufferCount = 0;
    /**
     * Position in this list is the period index used by the index-based lookups.
     */
    protected List<FinancialPeriodTO> financialPeriods = new ArrayList<FinancialPeriodTO>();

    public FinancialPeriodHelper()
    {
        // nothing
    }

    public FinancialPeriodHelper(Collection<FinancialPeriod> financialPeriods)
    {
        // A null collection leaves the list empty. A conversion failure is printed and also leaves
        // it empty.
        if (financialPeriods != null)
        {
            try
            {
                this.financialPeriods.addAll(convertFinancialPeriods(financialPeriods, false));
            }
            catch (Exception exp)
            {
                exp.printStackTrace();
            }
        }
    }

    /**
     * With initTimes true, each period is widened to run from midnight of its start day to the
     * last millisecond of its finish day.
     */
    public FinancialPeriodHelper(Collection<FinancialPeriod> financialPeriods, boolean initTimes)
    {
        if (financialPeriods != null)
        {
            try
            {
                this.financialPeriods.addAll(convertFinancialPeriods(financialPeriods, initTimes));
            }
            catch (Exception exp)
            {
                exp.printStackTrace();
            }
        }
    }

    public FinancialPeriodHelper(final FinancialPeriodTO[] financialPerioTOs)
    {
        if (financialPerioTOs != null)
        {
            // The list holds the caller's own objects, so normalizePeriods rewrites the dates
            // inside the passed array's elements. The array order is kept as given.
            financialPeriods.addAll(Arrays.asList(financialPerioTOs));
            normalizePeriods();
        }
    }

    public void setFinancialPeriods(Collection<FinancialPeriod> financialPeriods)
    {
        if (financialPeriods != null)
        {
            try
            {
                // Clearing happens before conversion, so a failed conversion leaves an empty list
                // rather than the previous periods. A null argument keeps the old list.
                this.financialPeriods.clear();
                this.financialPeriods.addAll(convertFinancialPeriods(financialPeriods, false));
            }
            catch (Exception exp)
            {
                exp.printStackTrace();
            }
        }
    }

    public void setFinancialPeriods(FinancialPeriodTO[] financialPeriods)
    {
        if (financialPeriods != null)
        {
            this.financialPeriods.clear();
            // Unlike the array constructor, this does not normalize times. The order is kept
            // exactly as given.
            this.financialPeriods.addAll(Arrays.asList(financialPeriods));
        }
    }

    public List<FinancialPeriodTO> getFinancialPeriods()
    {
        // Returns the live list, so changes made by the caller change this helper's lookups.
        return financialPeriods;
    }

    public FinancialPeriodTO[] getFinancialPeriodsAsArray()
    {
        return financialPeriods.toArray(new FinancialPeriodTO[financialPeriods.size()]);
    }

    public boolean isInvalid()
    {
        // The flags are recomputed on every call. An empty list counts as invalid even though no
        // gap or short period is found.
        checkForInvalidPeriods();

        return gapDetected | shortPeriodDetected | financialPeriods.isEmpty();
    }

    public boolean hasGaps()
    {
        return gapDetected;
    }

    public boolean hasLessThanAWeekPeriod()
    {
        return shortPeriodDetected;
    }

    public void checkForInvalidPeriods()
    {
        // Resets the flags before the scan.
        gapDetected = false;
        shortPeriodDetected = false;
        Date lastEnd = null;

        for (FinancialPeriodTO period : financialPeriods)
        {
            if (lastEnd == null)
            {
                // The first period is compared with its own finish, which gives a negative
                // difference, so it can never report a gap.
                lastEnd = period.getFinishDate();
            }

            Date start = period.getStartDate();
            // Differences are in fractional days. A gap is a start more than one day after the
            // previous finish. With a previous finish at 23:59:59.999, a start at midnight the
            // next day gives about 0, while a start one day later gives about 1.00000001 and is
            // flagged.
            double diff = (start.getTime() - lastEnd.getTime()) / (1000d * 60 * 60 * 24);
            if (diff > 1)
            {
                gapDetected = true;
            }

            Date end = period.getFinishDate();
            diff = (end.getTime() - start.getTime()) / (1000d * 60 * 60 * 24);
            // A period from a Monday at midnight to the end of Sunday lasts about 6.99999 days and
            // passes. One that ends on Saturday lasts about 5.99999 days and is flagged as short.
            if (diff < 6)
            {
                shortPeriodDetected = true;
            }

            // Once both flags are set, the rest of the list cannot change the result.
            if (gapDetected && shortPeriodDetected)
            {
                break;
            }

            lastEnd = end;
        }

        return;
    }

    public static List<FinancialPeriodTO> convertFinancialPeriods(Collection<FinancialPeriod> periods, final boolean initTimes) throws PhoenixException
    {

        // Any failure, including a bad cast of a raw value or a null date hit while sorting, is
        // rethrown as PhoenixException.
        try
        {
            List<FinancialPeriodTO> result = new ArrayList<FinancialPeriodTO>();
            for (FinancialPeriod period : periods)
            {
                FinancialPeriodTO to = new FinancialPeriodTO();
                to.setId(period.getFinancialPeriodId());
                to.setName(period.getRawString(FinancialPeriodDef.FLD_FinancialPeriodName));
                if (initTimes)
                {
                    to.setStartDate(rollToStartOfDay((Date) period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate)));
                    to.setFinishDate(toEndOfDay((Date) period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodEndDate)));
                }
                else
                {
                    to.setStartDate((Date) period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodStartDate));
                    to.setFinishDate((Date) period.getRawValue(FinancialPeriodDef.FLD_FinancialPeriodEndDate));
                }
                result.add(to);
            }

            // sort ascending by start date - make sure it really is.
            Collections.sort(result, new Comparator<FinancialPeriodTO>()
            {
                @Override
                public int compare(FinancialPeriodTO o1, FinancialPeriodTO o2)
                {
                    return o1.getStartDate().compareTo(o2.getStartDate());
                }
            });

            return result;
        }
        catch (Exception e)
        {
            throw new PhoenixException("Unable to load Financial Periods", e);
        }
    }

    /**
     * These accessors return by position, so after buffering they return generated periods.
     */
    public FinancialPeriodTO getLastFinancialPeriod()
    {
        if (!financialPeriods.isEmpty())
        {
            return financialPeriods.get(financialPeriods.size() - 1);
        }
        else
        {
            return null;
        }
    }

    public FinancialPeriodTO getFirstFinancialPeriod()
    {
        if (!financialPeriods.isEmpty())
        {
            return financialPeriods.get(0);
        }
        else
        {
            return null;
        }
    }

    public FinancialPeriodTO getFinancialPeriod(int index)
    {
        try
        {
            // An out-of-range index, including a negative one, yields null instead of an
            // exception; getPrevFinancialPeriodStartDate and getNextFinancialPeriodStartDate rely
            // on this.
            return financialPeriods.get(index);
        }
        catch (IndexOutOfBoundsException e)
        {
            return null;
        }
    }

    public FinancialPeriodTO getFinancialPeriod(Date date)
    {
        // A cheap span check runs before the linear scan. If periods overlap, the earliest one in
        // the list wins.
        if (isDateWithinAnyFinancialPeriod(date))
        {
            for (FinancialPeriodTO period : financialPeriods)
            {
                if (isDateWithinFinancialPeriod(date, period))
                {
                    return period;
                }
            }
        }
        return null;
    }

    public boolean isDateWithinAnyFinancialPeriod(Date date)
    {
        if (date != null && !financialPeriods.isEmpty())
        {
            Date startDate = financialPeriods.get(0).getStartDate();
            Date endDate = financialPeriods.get(financialPeriods.size() - 1).getFinishDate();
            // Only the first start and the last finish are compared, so a date inside a gap
            // between periods still passes. Both bounds are inclusive.
            return !(startDate.after(date) || endDate.before(date));
        }
        return false;
    }

    public boolean isDateWithinFinancialPeriod(Date date, FinancialPeriodTO financialPeriod)
    {
        Date startDate = financialPeriod.getStartDate();
        Date endDate = financialPeriod.getFinishDate();
        return !(startDate.after(date) || endDate.before(date));
    }

    public int getFinancialPeriodCount()
    {
        return this.financialPeriods.size();
    }

    public int getFinancialPeriodIndex(Date date)
    {
        try
        {
            // When no period holds the date, indexOf(null) finds nothing and returns -1.
            return financialPeriods.indexOf(getFinancialPeriod(date));
        }
        catch (NullPointerException e)
        {
            return -1;
        }
    }

    public Date getFinancialPeriodStartDate(Date date)
    {
        FinancialPeriodTO period = getFinancialPeriod(date);
        return period == null ? null : period.getStartDate();
    }

    public Date getNextFinancialPeriodStartDate(Date date)
    {
        int index = getFinancialPeriodIndex(date);
        // For the last period, index + 1 is out of range and the result is null.
        if (index == -1)
        {
            return null;
        }
        else
        {
            FinancialPeriodTO period = getFinancialPeriod(index + 1);

            return period == null ? null : period.getStartDate();
        }
    }

    public Date getPrevFinancialPeriodStartDate(Date date)
    {
        int index = getFinancialPeriodIndex(date);
        // There is no -1 check here: a date outside every period gives index -1, and get(-2)
        // returns null just as get(-1) does for the first period.
        FinancialPeriodTO period = getFinancialPeriod(index - 1);

        return period == null ? null : period.getStartDate();
    }

    public Date getFinancialPeriodEndDate(Date date)
    {
        FinancialPeriodTO period = getFinancialPeriod(date);
        return period == null ? null : period.getFinishDate();
    }

    public Date getFinancialPeriodStartDate(int index)
    {
        FinancialPeriodTO period = getFinancialPeriod(index);
        return period == null ? null : period.getStartDate();
    }

    public Date getFinancialPeriodEndDate(int index)
    {
        FinancialPeriodTO period = getFinancialPeriod(index);
        return period == null ? null : period.getFinishDate();
    }

    public String getFinancialPeriodLabel(Date date)
    {
        FinancialPeriodTO period = getFinancialPeriod(date);
        // Returns an empty string, not null, when no period matches.
        return period == null ? "" : period.getName();
    }

    public Date getFinancialPeriodDictionaryStartDate()
    {
        if (!financialPeriods.isEmpty())
        {
            return getFirstFinancialPeriod().getStartDate();
        }
        else
        {
            return null;
        }
    }

    public Date getFinancialPeriodDictionaryEndDate()
    {
        if (!financialPeriods.isEmpty())
        {
            return getFinancialPeriod(financialPeriods.size() - 1).getFinishDate();
        }
        else
        {
            return null;
        }
    }

    /**
     * Months outside the covered span stand in for periods there. If the month containing the date
     * starts inside the span, the result is one millisecond after the last period ends, which is
     * the first uncovered instant. Otherwise it is midnight on the month's first day.
     */
    public Date getNonFinancialPeriodStartDate(Date date)
    {
        Date tempDate = toStartOfMonth(date);
        if (isDateWithinAnyFinancialPeriod(tempDate))
        {
            return new Date(getLastFinancialPeriod().getFinishDate().getTime() + 1);
        }
        else
        {
            return rollToStartOfDay(tempDate);
        }
    }

    /**
     * Mirrors the start case: if the month's last instant is covered, the result is one
     * millisecond before the first period starts.
     */
    public Date getNonFinancialPeriodEndDate(Date date)
    {
        Date tempDate = toEndOfMonth(date);
        if (isDateWithinAnyFinancialPeriod(tempDate))
        {
            return new Date(getFirstFinancialPeriod().getStartDate().getTime() - 1);
        }
        else
        {
            return toEndOfDay(tempDate);
        }
    }

    /**
     * Index -1 is the month just before the first period and -2 the month before that. Index count
     * is the month after the last period. For -2: one millisecond before the first start lies in
     * the prior month, the index becomes -1, and going back one month gives that month's first
     * midnight. Index count returns exactly one millisecond after the last finish, not a month
     * start. At least one period must be present.
     */
    public Date getNonFinancialPeriodStartDate(int index)
    {
        Date date;
        if (index < 0)
        {
            date = new Date(getFirstFinancialPeriod().getStartDate().getTime() - 1);
            index += 1;
        }
        else
        {
            index -= this.getFinancialPeriodCount();
            date = new Date(getLastFinancialPeriod().getFinishDate().getTime() + 1);
            if (index == 0)
            {
                return date;
            }
        }
        return rollToStartOfDay(toStartOfMonth(addMonths(date, index)));
    }

    /**
     * Index -1 returns exactly one millisecond before the first start. For index count, the index
     * drops to 0, giving the end of the month that holds the first uncovered instant.
     */
    public Date getNonFinancialPeriodEndDate(int index)
    {
        Date date;
        if (index > 0)
        {
            date = new Date(getLastFinancialPeriod().getFinishDate().getTime() + 1);
            index -= this.getFinancialPeriodCount();
        }
        else
        {
            date = new Date(getFirstFinancialPeriod().getStartDate().getTime() - 1);
            if (index == -1)
            {
                return date;
            }
            index += 1;
        }
        return toEndOfDay(toEndOfMonth(addMonths(date, index)));
    }

    /**
     * This is the inverse of getNonFinancialPeriodStartDate(int). If the first period starts at a
     * month start and the date lies two months earlier, the loop steps forward twice to give -2.
     * Any date not before the first start, including dates inside the span, takes the second
     * branch, where zero steps give count - 1.
     */
    public int getNonFinancialPeriodIndex(Date date)
    {
        int diff = 0;
        if (date.before(getFirstFinancialPeriod().getStartDate()))
        {
            // before first fp
            date = toStartOfMonth(date);
            while (date.before(getFirstFinancialPeriod().getStartDate()))
            {
                date = addMonths(date, 1);
                diff--;
            }
            return diff;
        }
        else
        {
            // after last fp
            date = toEndOfMonth(date);
            while (date.after(getLastFinancialPeriod().getFinishDate()))
            {
                date = addMonths(date, -1);
                diff++;
            }
            // When the last period ends at a month end and the date is in the next month, one step
            // back gives diff 1, so the result is count, matching the after-span indexing.
            return getFinancialPeriodCount() + diff - 1;
        }
    }

    /*
     * Void any time within start date and finish date
     */
    private void normalizePeriods()
    {
        // Modifies the transfer objects in place rather than replacing them.
        for (FinancialPeriodTO periodTO : financialPeriods)
        {
            periodTO.setStartDate(rollToStartOfDay(periodTO.getStartDate()));
            periodTO.setFinishDate(toEndOfDay(periodTO.getFinishDate()));
        }
    }

    /**
     * Uses a pooled calendar, so its time zone applies. Setting AM_PM last makes the calendar
     * resolve the time from HOUR and AM_PM, so HOUR 0 with AM means midnight.
     */
    public static Date rollToStartOfDay(Date date)
    {
        CalendarPool pool = CalendarPool.getCalendarPool();
        Calendar cal = pool.pop();
        cal.setTime(date);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.AM_PM, Calendar.AM);
        return cal.getTime();
    }

    private static Date toEndOfDay(Date date)
    {
        CalendarPool pool = CalendarPool.getCalendarPool();
        Calendar cal = pool.pop();
        cal.setTime(date);
        // The maxima of HOUR and AM_PM are 11 and PM, so together with the other maxima the result
        // is 23:59:59.999 of the same day.
        cal.set(Calendar.HOUR, cal.getMaximum(Calendar.HOUR));
        cal.set(Calendar.MINUTE, cal.getMaximum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMaximum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMaximum(Calendar.MILLISECOND));
        cal.set(Calendar.AM_PM, cal.getMaximum(Calendar.AM_PM));
        return cal.getTime();
    }

    private static Date toStartOfMonth(Date date)
    {
        CalendarPool pool = CalendarPool.getCalendarPool();
        GregorianCalendar cal = (GregorianCalendar) pool.pop();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        return rollToStartOfDay(cal.getTime());
    }

    private static Date toEndOfMonth(Date date)
    {

        CalendarPool pool = CalendarPool.getCalendarPool();
        GregorianCalendar cal = (GregorianCalendar) pool.pop();
        cal.setTime(date);
        // getActualMaximum follows the month's real length, such as 28 or 29 in February, where
        // getMaximum would give 31.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return toEndOfDay(cal.getTime());
    }

    private static Date addMonths(Date date, int months)
    {
        CalendarPool pool = CalendarPool.getCalendarPool();
        GregorianCalendar cal = (GregorianCalendar) pool.pop();
        cal.setTime(date);
        // Calendar.add clamps the day, so the 31st plus one month in a 30-day month becomes the
        // 30th.
        cal.add(Calendar.MONTH, months);
        return cal.getTime();
    }

    public void addFinancialPeriodBuffer(int bufferCount)
    {
        // Does nothing on an empty list and leaves the buffered flag unset.
        if (financialPeriods.isEmpty())
        {
            return;
        }

        buffered = true;
        this.bufferCount = bufferCount;

        // Assumes all periods are of equal length
        long duration = financialPeriods.get(0).getFinishDate().getTime() - financialPeriods.get(0).getStartDate().getTime();
        // For a first period of 7 days less 1 ms, each pre-buffer ends 1 ms before the current
        // earliest start and starts exactly 7 days earlier, so the buffers tile back without gaps.
        GregorianCalendar cal = (GregorianCalendar) CalendarUtil.getCalendar(getFinancialPeriodDictionaryStartDate());
        for (int i = 0; i < bufferCount; i++)
        {
            FinancialPeriodTO preBuffer = new FinancialPeriodTO();
            preBuffer.setId("-1");
            preBuffer.setName("");
            cal.add(Calendar.MILLISECOND, -1);
            preBuffer.setFinishDate(cal.getTime());
            cal.setTimeInMillis(cal.getTimeInMillis() - duration);
            preBuffer.setStartDate(cal.getTime());
            // Inserting at 0 while stepping backward keeps the list chronological. Ids of "-1"
            // with empty names mark the generated periods.
            financialPeriods.add(0, preBuffer);
        }

        cal = (GregorianCalendar) CalendarUtil.getCalendar(getFinancialPeriodDictionaryEndDate());
        for (int i = 0; i < bufferCount; i++)
        {
            FinancialPeriodTO postBuffer = new FinancialPeriodTO();
            postBuffer.setId("-1");
            postBuffer.setName("");
            // Post-buffers start 1 ms after the current latest finish and use the same duration,
            // so with the 7-day example each ends exactly 7 days after the previous finish.
            cal.add(Calendar.MILLISECOND, 1);
            postBuffer.setStartDate(cal.getTime());
            cal.setTimeInMillis(cal.getTimeInMillis() + duration);
            postBuffer.setFinishDate(cal.getTime());
            financialPeriods.add(postBuffer);
        }
    }

    public boolean isBuffered()
    {
        return buffered;
    }

    public int getBufferCount()
    {
        return bufferCount;
    }

    /**
     * @return a list of start dates.
     */
    public List<Date> getStartDates()
    {
        // Returns financial period start dates and a date immediately following
        // the end date of the last financial period
        List<Date> startDates = new ArrayList<Date>();
        // n periods yield n + 1 dates, so consecutive pairs bound each period. An empty list
        // yields an empty result.
        Date endDate = null;

        for (final FinancialPeriodTO to : this.financialPeriods)
        {
            startDates.add(to.getStartDate());
            endDate = to.getFinishDate();
        }
        if (endDate != null)
        {
            startDates.add(new Date(endDate.getTime() + 1));
        }
        return startDates;
    }
}
