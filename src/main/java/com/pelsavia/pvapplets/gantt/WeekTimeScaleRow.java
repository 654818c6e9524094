package com.pelsavia.pvapplets.gantt;

import ilog.views.gantt.scale.IlvBasicTimeScaleRow;
import ilog.views.util.time.IlvTimeIncrementPolicy;

import java.util.Calendar;

/**
 * Time scale row with one step per week, weeks starting on the given day (a Calendar day-of-week
 * constant). The short text is the day of the month the week starts on; the long one adds the month.
 */
public class WeekTimeScaleRow extends IlvBasicTimeScaleRow
{
    private final int m_firstDayOfWeek;

    public WeekTimeScaleRow(int firstDayOfWeek, boolean showShortText)
    {
        m_firstDayOfWeek = firstDayOfWeek;
        setShowShortText(showShortText);
    }

    public void setShowShortText(boolean showShortText)
    {
        setFormatString(showShortText ? "d" : "MMM d");
    }

    @Override
    protected IlvTimeIncrementPolicy createTimeIncrementPolicy()
    {
        return new IlvTimeIncrementPolicy.Week()
        {
            @Override
            public void floorTime(Calendar cal)
            {
                // The week start is set on the calendar before flooring, so weeks snap back to
                // m_firstDayOfWeek and not to the calendar's locale default.
                cal.setFirstDayOfWeek(m_firstDayOfWeek);
                super.floorTime(cal);
            }
        };
    }
}
