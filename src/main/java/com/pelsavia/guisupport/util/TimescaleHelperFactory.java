package com.pelsavia.guisupport.util;

import com.pelsavia.enm.Timescale;

import java.util.Calendar;

/**
 * Makes the TimescaleHelpers of the application. It keeps the week start day (a Calendar
 * day-of-week number, Sunday by default) and the financial periods last handed to it.
 */
public class TimescaleHelperFactory
{
    /**
     * One shared instance; its settings apply to every helper created after they are set.
     */
    private static final TimescaleHelperFactory s_instance = new TimescaleHelperFactory();
    private int m_weekStartDay = Calendar.SUNDAY;
    private FinancialPeriodHelper m_financialPeriodHelper;

    public static TimescaleHelperFactory getInstance()
    {
        return s_instance;
    }

    public void setWeekStartDay(int weekStartDay)
    {
        m_weekStartDay = weekStartDay;
    }

    public TimescaleHelper createTimescaleHelper(Timescale timescale)
    {
        // The helper copies the current settings, so later calls to the setters leave existing
        // helpers unchanged.
        return new TimescaleHelper(timescale, m_financialPeriodHelper, m_weekStartDay);
    }

    public TimescaleHelper createTimescaleHelper(FinancialPeriodHelper financialPeriodHelper, Timescale timescale)
    {
        // Kept for later one-argument calls too, not just for this helper.
        m_financialPeriodHelper = financialPeriodHelper;
        return createTimescaleHelper(timescale);
    }
}
