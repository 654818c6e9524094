/*
 * Adjusts a resource item's start and end dates after an edit to a weekly cell, working from the
 * cell's week start date rather than its bucket start. adjustDates stores the cell and item in the
 * inherited fields and runs the start step before the finish step; both steps are protected so
 * subclasses can replace them. Starts snap to Monday and finishes to Friday of the week concerned,
 * keeping the old hour and minute.
 */
package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.common.value.DoubleType;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.RPGridCell;

import java.util.Calendar;
import java.util.Date;

public class DateWeekHandler extends DateHandler
{
    @Override
    public void adjustDates(RPGridCell editedGridCell, AbstractTreeItem userObject)
    {
        m_gridCell = editedGridCell;
        m_pRsrcItem = userObject;

        Date cellWSD = editedGridCell.getWeekStartDate();

        adjustStartDate(cellWSD);
        adjustFinishDate(cellWSD);
    }

    protected void adjustStartDate(Date cellWSD)
    {
        Date rsrcStartDate = m_pRsrcItem.getStartDate();
        Calendar rsrcStartCal = Calendar.getInstance();
        rsrcStartCal.setTime(rsrcStartDate);

        Date cellWED = getWeekEndDate(cellWSD);

        Calendar startDateToSet = Calendar.getInstance();
        startDateToSet.setTime(cellWSD);

        // rsrcStartDate not before cellWED means the start is at least seven days after the week
        // start, so the whole edited week precedes it; a start that falls inside the edited week
        // is left alone.
        if (cellWSD.before(rsrcStartDate) && !rsrcStartDate.before(cellWED))
        {
            // Calendar resolves DAY_OF_WEEK within the week that holds the date, so this picks the
            // Monday of the edited week under the default locale's week rules.
            startDateToSet.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

            startDateToSet.set(Calendar.HOUR_OF_DAY, rsrcStartCal.get(Calendar.HOUR_OF_DAY));
            startDateToSet.set(Calendar.MINUTE, rsrcStartCal.get(Calendar.MINUTE));

            m_pRsrcItem.setStartDate(startDateToSet.getTime());
        }

        else if (DoubleType.EQ(m_gridCell.getDataValueDouble(), 0.0) && m_pRsrcItem.isFirstCell(m_gridCell.getWeekStartDate()))
        {
            Date firstCellStart = null;
            firstCellStart = m_pRsrcItem.getFirstCellAfter(m_gridCell.getWeekStartDate());

            if (firstCellStart != null)
            {
                startDateToSet.setTime(firstCellStart);

                startDateToSet.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

                startDateToSet.set(Calendar.HOUR_OF_DAY, rsrcStartCal.get(Calendar.HOUR_OF_DAY));
                startDateToSet.set(Calendar.MINUTE, rsrcStartCal.get(Calendar.MINUTE));

                // A spreadable item always takes the new start; otherwise the start may only move
                // earlier.
                if (m_pRsrcItem.canSpread() || (!m_pRsrcItem.canSpread() && startDateToSet.getTime().before(m_pRsrcItem.getStartDate())))
                {
                    m_pRsrcItem.setStartDate(startDateToSet.getTime());
                }
            }
        }
    }

    private Date getWeekEndDate(Date cellWSD)
    {
        Calendar startDateToSet = Calendar.getInstance();
        startDateToSet.setTime(cellWSD);

        // Adding seven days gives the next week's start, which serves as an exclusive end.
        startDateToSet.add(Calendar.DATE, 7);
        return startDateToSet.getTime();
    }

    protected void adjustFinishDate(Date cellWSD)
    {
        Date rsrcFinishDate = m_pRsrcItem.getEndDate();
        Calendar rsrcFinishCal = Calendar.getInstance();
        rsrcFinishCal.setTime(rsrcFinishDate);

        Calendar finishDateToSet = Calendar.getInstance();
        finishDateToSet.setTime(cellWSD);

        // Any week starting after the current finish extends the finish to that week's Friday; for
        // example, a finish on a Wednesday and an edit two weeks later move the finish to the
        // Friday of that later week, with the same hour and minute.
        if (cellWSD.after(rsrcFinishDate))
        {
            finishDateToSet.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            finishDateToSet.set(Calendar.HOUR_OF_DAY, rsrcFinishCal.get(Calendar.HOUR_OF_DAY));
            finishDateToSet.set(Calendar.MINUTE, rsrcFinishCal.get(Calendar.MINUTE));
            m_pRsrcItem.setEndDate(finishDateToSet.getTime());
        }

        else if (DoubleType.EQ(m_gridCell.getDataValueDouble(), 0.0) && m_pRsrcItem.isLastCell(m_gridCell.getWeekStartDate()))
        {
            Date lastCellEnd = null;
            lastCellEnd = m_pRsrcItem.getLastCellBefore(m_gridCell.getWeekStartDate());

            if (lastCellEnd != null)
            {
                finishDateToSet.setTime(lastCellEnd);

                finishDateToSet.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                finishDateToSet.set(Calendar.HOUR_OF_DAY, rsrcFinishCal.get(Calendar.HOUR_OF_DAY));
                finishDateToSet.set(Calendar.MINUTE, rsrcFinishCal.get(Calendar.MINUTE));

                if (m_pRsrcItem.canSpread() || (!m_pRsrcItem.canSpread() && finishDateToSet.getTime().after(m_pRsrcItem.getEndDate())))
                {
                    m_pRsrcItem.setEndDate(finishDateToSet.getTime());
                }
            }
        }

    }
}
