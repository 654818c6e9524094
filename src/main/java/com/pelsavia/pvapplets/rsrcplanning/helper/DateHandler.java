/*
 * Picks the date-adjustment strategy for the grid's current timescale: getInstance looks the type
 * up in a lazily built map and reflectively creates a fresh handler on every call. Subclasses
 * store the edited cell and tree item in the protected fields, then move the item's dates.
 */
package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.TimescaleType;

import java.util.EnumMap;
import java.util.Map;

public abstract class DateHandler
{
    /**
     * Built on the first getInstance call; month, quarter and year share one handler class.
     */
    private static Map<TimescaleType, Class<?>> m_hDateHandlerMap = null;

    protected AbstractTreeItem m_pRsrcItem = null;
    protected RPGridCell m_gridCell = null;

    public static DateHandler getInstance()
    {
        DateHandler ret = null;

        TimescaleType tsType = RsrcPlanContext.getInstance().getGridModel().getTimescaleType();

        if(m_hDateHandlerMap == null)
        {
            initHdrMap();
        }

        try
        {
            // A timescale with no mapping gives a null class; the resulting exception is printed
            // and null is returned, so callers must check the result.
            Class<?> handlerClass = m_hDateHandlerMap.get(tsType);
            ret = (DateHandler)handlerClass.newInstance();
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }

        return ret;
    }

    public abstract void adjustDates(RPGridCell editedGridCell, AbstractTreeItem userObject);

    private static void initHdrMap()
    {
        m_hDateHandlerMap = new EnumMap<TimescaleType, Class<?>>(TimescaleType.class);
        m_hDateHandlerMap.put(TimescaleType.WEEK, DateWeekHandler.class);
        m_hDateHandlerMap.put(TimescaleType.MONTH, DateMonthQtrYearHandler.class);
        m_hDateHandlerMap.put(TimescaleType.QUARTER, DateMonthQtrYearHandler.class);
        m_hDateHandlerMap.put(TimescaleType.YEAR, DateMonthQtrYearHandler.class);
        m_hDateHandlerMap.put(TimescaleType.FINANCIAL_PERIOD, DatePeriodHandler.class);
    }
}
