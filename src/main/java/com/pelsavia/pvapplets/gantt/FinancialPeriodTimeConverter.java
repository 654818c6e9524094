package com.pelsavia.pvapplets.gantt;

import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.common.FinancialPeriodTO;

import ilog.views.gantt.graphic.IlvTimeConverter;

import java.util.Date;

/**
 * <p>
 * FinancialPeriodTimeConverter is an implementation of IlvTimeConverter.
 * </p>
 */
public class FinancialPeriodTimeConverter implements IlvTimeConverter
{
    /**
     * The desired width of each period column is 100 units.
     */
    private static final int DESIRED_PERIOD_WIDTH = 100;

    /**
     * The desired length of the non-period range is 1000 units.
     */
    private static final int DESIRED_NON_PERIOD_WIDTH = 1000;

    private final FinancialPeriodHelper m_helper;

    /**
     * Corresponds to the first time of the financial period 0
     */
    private long m_referenceStartDate;

    /**
     * Corresponds to the last time of the financial period N
     */
    private long m_referenceEndDate;

    /**
     * Corresponds to the unit delivered for a time corresponding to the first time of the financial period 0
     */
    private final int m_referenceStartPoint;

    /**
     * Corresponds to the unit delivered for a time corresponding to the last time of the financial period N
     */
    private final int m_referenceEndPoint;

    /**
     * FinancialPeriodTimeConverter constructor.
     *
     * @param financialPeriods available financial periods
     */
    public FinancialPeriodTimeConverter(FinancialPeriodTO[] financialPeriods)
    {
        m_helper = new FinancialPeriodHelper(financialPeriods);

        if(m_helper.getFinancialPeriodCount() > 0)
        {
            m_referenceStartDate = m_helper.getFinancialPeriodDictionaryStartDate().getTime();
            m_referenceEndDate = m_helper.getFinancialPeriodDictionaryEndDate().getTime();
        }
        else
        {
            Date now = new Date();
            m_referenceStartDate = now.getTime();
            m_referenceEndDate = now.getTime();
        }

        m_referenceStartPoint = 0;
        // With no periods the end point equals the start point, 0, and both reference dates are
        // the construction time, so every date falls into one of the outer ranges.
        m_referenceEndPoint = m_helper.getFinancialPeriodCount() * DESIRED_PERIOD_WIDTH;
    }

    /**
     * Returns the fractional number of units corresponding to the given Date.
     * 
     * @param date the given <code>Date</code>
     * @return fractional number of units
     */
    @Override
    public double getUnits(Date date)
    {
        long time = date.getTime();

        if (time < m_referenceStartDate)
            return getUnitsBeforeReferenceStartDate(time);
        else if (time > m_referenceEndDate)
            return getUnitsAfterReferenceEndDate(time);
        else
        {
            int index = m_helper.getFinancialPeriodIndex(date);
            long start = m_helper.getFinancialPeriodStartDate(date).getTime();
            long end = m_helper.getFinancialPeriodEndDate(date).getTime();

            // Linear within the period: each period gets DESIRED_PERIOD_WIDTH units whatever its
            // length. A date halfway through period 2 maps to 100 * 0.5 + 2 * 100 = 250.
            return (double) (DESIRED_PERIOD_WIDTH * (time - start)) / (end - start) + index * DESIRED_PERIOD_WIDTH;
        }
    }

    /**
     * Returns the time corresponding to a given fractional number of units.
     * 
     * @param fractionalUnit fractional number of units
     * @return  corresponding time
     */
    public Date getTime(double fractionalUnit)
    {
        if (fractionalUnit < m_referenceStartPoint)
            return new Date(getTimeBeforeReferenceStartPoint(fractionalUnit));
        else if (fractionalUnit > m_referenceEndPoint)
            return new Date(getTimeAfterReferenceEndDate(fractionalUnit));
        else
        {
            // Floor picks the period column; a unit of exactly m_referenceEndPoint gives an index
            // one past the last period.
            final int index = (int) Math.floor(fractionalUnit / DESIRED_PERIOD_WIDTH);
            long start = m_helper.getFinancialPeriodStartDate(index).getTime();
            long end = m_helper.getFinancialPeriodEndDate(index).getTime();

            return new Date((long) ((fractionalUnit - DESIRED_PERIOD_WIDTH * index) * (end - start) / DESIRED_PERIOD_WIDTH + start));
        }
    }

    /**
     * Returns <code>true</code> if between two dates corresponding time units are proportional, <code>false</code>
     * otherwise. However, in our case even for a given day the number of units delivered depends on the period size.
     * So the method always returns <code>false</code>. Different implementations for
     * {@link FinancialPeriodTimeConverter#getUnits(Date)} and {@link FinancialPeriodTimeConverter#getTime(double)}
     * operate in this case.
     *
     * @return <code>false</code>
     */
    public boolean isLinear()
    {
        // Always false: a day covers more or fewer units depending on how long its period is.
        return false;
    }

    private double getUnitsBeforeReferenceStartDate(long time)
    {
        // Dates before the first period are squeezed into DESIRED_NON_PERIOD_WIDTH units, scaled
        // against the span from Long.MIN_VALUE up to the reference start time.
        return m_referenceStartPoint - ((double) m_referenceStartDate - time) * DESIRED_NON_PERIOD_WIDTH /
            ((double) m_referenceStartDate - Long.MIN_VALUE);
    }

    private long getTimeBeforeReferenceStartPoint(double fractionalUnit)
    {
        // Inverse mapping from Long.MIN_VALUE upward, so the units before the reference start
        // cover the whole time range below it.
        return (long) (Long.MIN_VALUE + (fractionalUnit - (m_referenceStartPoint - DESIRED_NON_PERIOD_WIDTH)) *
            ((double) m_referenceStartDate - Long.MIN_VALUE) / DESIRED_NON_PERIOD_WIDTH);
    }

    private double getUnitsAfterReferenceEndDate(long time)
    {
        // Dates after the last period share DESIRED_NON_PERIOD_WIDTH units spread up to
        // Long.MAX_VALUE.
        return m_referenceEndPoint + ((double) ((time - m_referenceEndDate) * DESIRED_NON_PERIOD_WIDTH)) /
            (Long.MAX_VALUE - m_referenceEndDate);
    }

    private long getTimeAfterReferenceEndDate(double fractionalUnit)
    {
        return (long) (m_referenceEndDate + (fractionalUnit - m_referenceEndPoint) *
            (Long.MAX_VALUE - m_referenceEndDate) / DESIRED_NON_PERIOD_WIDTH);
    }

    public long getReferenceStartDate()
    {
        return m_referenceStartDate;
    }

    public void setReferenceStartDate(long referenceStartDate)
    {
        m_referenceStartDate = referenceStartDate;
    }

    public long getReferenceEndDate()
    {
        return m_referenceEndDate;
    }

    public void setReferenceEndDate(long referenceEndDate)
    {
        m_referenceEndDate = referenceEndDate;
    }

    public int getPeriodWidth()
    {
        return DESIRED_PERIOD_WIDTH;
    }
}
