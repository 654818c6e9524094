package com.pelsavia.pvapplets.gantt;

import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.common.FinancialPeriodTO;

import ilog.views.util.time.IlvTimeIncrementPolicy;

import java.util.Calendar;
import java.util.Date;

/**
 * FinancialPeriodTimeIncrementPolicy is similar to {@link ilog.views.util.time.IlvTimeIncrementPolicy.Month}.
 * 
 */
@SuppressWarnings("deprecation")
public class FinancialPeriodTimeIncrementPolicy extends IlvTimeIncrementPolicy.Month
{
    /**
     * The actual helper (financial periods provider).
     */
    private FinancialPeriodHelper m_helper;

    /**
     * FinancialPeriodTimeIncrementPolicy constructor.
     */
    public FinancialPeriodTimeIncrementPolicy()
    {
        m_helper = new FinancialPeriodHelper(new FinancialPeriodTO[0]);
    }

    /**
     * FinancialPeriodTimeIncrementPolicy constructor.
     *
     * @param financialPeriods available financial periods.
     */
    public FinancialPeriodTimeIncrementPolicy(FinancialPeriodTO[] financialPeriods)
    {
        m_helper = new FinancialPeriodHelper(financialPeriods);
    }

    /**
     * Sets the helper for this time increment policy.
     */
    public void setHelper(FinancialPeriodHelper helper)
    {
        m_helper = helper;
    }

    /**
     * Floors a given time to the beginning of the current period.
     * 
     * @param cal the time, can be replaced with the corresponding period start date
     */
    @Override
    public void floorTime(Calendar cal)
    {
        // A null start date means the time lies outside every period; then calendar months are
        // used instead.
        Date startDate = m_helper.getFinancialPeriodStartDate(cal.getTime());

        if(startDate != null)
        {
            cal.setTime(startDate);
        }
        else
        {
            super.floorTime(cal);

            // If the month floor lands inside the period range, snap to one millisecond past the
            // last period so that out-of-range steps meet the range at a fixed boundary.
            int index = m_helper.getFinancialPeriodIndex(cal.getTime());

            if(index != -1)
            {
                // Set one millisecond after the last one to have always the same duration.
                cal.setTime(new Date(m_helper.getFinancialPeriodDictionaryEndDate().getTime() + 1));
            }
        }
    }

    /**
     * Increments a given time to the beginning of the next period.
     * 
     * @param cal the time, can be replaced with the corresponding next period start date
     */
    @Override
    public void incrementTime(Calendar cal)
    {
        floorTime(cal);

        int index = m_helper.getFinancialPeriodIndex(cal.getTime());

        if(index == -1)
        {
            // Outside the periods, step by a calendar month; on entering the range, jump to the
            // start of the first period instead of landing mid-period.
            super.incrementTime(cal);
            super.floorTime(cal);

            index = m_helper.getFinancialPeriodIndex(cal.getTime());

            if(index != -1)
            {
                // Set the start of the first one to have always the same duration.
                cal.setTime(m_helper.getFinancialPeriodDictionaryStartDate());
            }
        }
        else
        {
            // The last period steps to one millisecond past its end, the same point floorTime uses
            // as the range boundary.
            if(index == m_helper.getFinancialPeriodCount() - 1)
            {
                // Set one millisecond after the last one to have always the same duration.
                cal.setTime(new Date(m_helper.getFinancialPeriodDictionaryEndDate().getTime() + 1));
            }
            else
            {
                cal.setTime(m_helper.getFinancialPeriodStartDate(index + 1));
            }
        }
    }

    /**
     * Decrements a given time to the beginning of the previous period.
     * 
     * @param cal the time, can be replaced with the corresponding previous period start date
     */
    @Override
    public void decrementTime(Calendar cal)
    {
        floorTime(cal);

        int index = m_helper.getFinancialPeriodIndex(cal.getTime());

        if(index == -1)
        {
            // Exactly one millisecond past the last period counts as the boundary, so stepping
            // back from it lands on the last period's start.
            if(cal.getTime().getTime() == m_helper.getFinancialPeriodDictionaryEndDate().getTime() + 1)
            {
                // Set the start of the last one to have always the same duration.
                cal.setTime(m_helper.getLastFinancialPeriod().getStartDate());
            }
            else
            {
                super.decrementTime(cal);

                index = m_helper.getFinancialPeriodIndex(cal.getTime());

                if(index != -1)
                {
                    // Set one millisecond after the last one to have always the same duration.
                    cal.setTime(new Date(m_helper.getFinancialPeriodDictionaryEndDate().getTime() + 1));
                }
            }
        }
        else
        {
            if(index == 0)
            {
                // Before the first period the month policy takes over, flooring to a calendar
                // month.
                cal.add(Calendar.MILLISECOND, -1);
                super.floorTime(cal);
            }
            else
            {
                cal.setTime(m_helper.getFinancialPeriodStartDate(index - 1));
            }
        }
    }

    /**
     * Returns label of the period which contains the given date.
     *
     * @param date the given date
     * @return label of the period containing the date
     */
    public String getPeriodLabel(Date date)
    {
        int index = m_helper.getFinancialPeriodIndex(date);

        // Dates outside any period give an empty label, so the row draws nothing there.
        if(index == -1)
        {
            return ""; // There is no financial period for this date.
        }

        return m_helper.getFinancialPeriodLabel(date);
    }
}
