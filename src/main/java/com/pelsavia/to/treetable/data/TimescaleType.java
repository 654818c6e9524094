/*
 * Maps each bucket size of the resource planning grid to a Timescale and a SpreadBucketType, and
 * rolls calendars through a TimescaleHelper for that Timescale. The two multi-step methods are
 * built from the single-step ones.
 */
package com.pelsavia.to.treetable.data;

import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;

import java.util.Calendar;

/** Bucket size of the resource planning grid; date arithmetic is done by the matching TimescaleHelper. */
public enum TimescaleType
{
    WEEK(Timescale.MONTH_WEEK, SpreadBucketType.SBT_WEEK),
    MONTH(Timescale.YEAR_MONTH, SpreadBucketType.SBT_MONTH),
    QUARTER(Timescale.YEAR_QUARTER, SpreadBucketType.SBT_QUARTER),
    YEAR(Timescale.DECADE_YEAR, SpreadBucketType.SBT_YEAR),
    FINANCIAL_PERIOD(Timescale.YEAR_PERIOD, SpreadBucketType.SBT_FINANCIAL_PERIOD);

    private final Timescale m_timescale;
    private final SpreadBucketType m_bucketType;

    private TimescaleType(Timescale timescale, SpreadBucketType bucketType)
    {
        m_timescale = timescale;
        m_bucketType = bucketType;
    }

    public Timescale getTimescale() { return m_timescale; }

    public SpreadBucketType getSpreadBucketType() { return m_bucketType; }

    /**
     * Asks the factory on every roll; the enum keeps no helper of its own.
     */
    private TimescaleHelper helper()
    {
        return TimescaleHelperFactory.getInstance().createTimescaleHelper(m_timescale);
    }

    public Calendar rollToBeginningOfCurrentPeriod(Calendar cal) { return helper().rollToBeginningOfCurrentPeriod(cal); }

    public Calendar rollToBeginningOfNextPeriod(Calendar cal) { return helper().rollToBeginningOfNextPeriod(cal); }

    public Calendar rollToBeginningOfPreviousPeriod(Calendar cal) { return helper().rollToBeginningOfPreviousPeriod(cal); }

    /**
     * Rolls to the current period's start and then steps back periods times. For example, periods
     * 2 gives the start of the period two before the current one, and 0 or a negative count gives
     * the current period's start.
     */
    public Calendar rollToBeginningOfPreviousPeriod(Calendar cal, int periods)
    {
        Calendar c = rollToBeginningOfCurrentPeriod(cal);
        for (int i = 0; i < periods; i++)
            c = rollToBeginningOfPreviousPeriod(c);
        return c;
    }

    public Calendar rollToEndOfCurrentPeriod(Calendar cal) { return helper().rollToEndOfCurrentPeriod(cal); }

    /**
     * Subtracts one millisecond from the current period's start, giving the last instant of the
     * previous period without asking the helper to roll backwards.
     */
    public Calendar rollToEndOfPreviousPeriod(Calendar cal)
    {
        Calendar c = rollToBeginningOfCurrentPeriod(cal);
        c.add(Calendar.MILLISECOND, -1);
        return c;
    }
}
