/*
 * Keeps a resource item's start and end dates in step with an edit to a month, quarter or year
 * cell. adjustDates records the cell and item in the inherited fields, then adjusts the start
 * before the finish; both steps read those fields and the grid model's timescale to size the
 * bucket. An edit in a bucket outside the current range stretches the range to cover it, and a
 * zero in the first or last cell shrinks it toward the next populated cell.
 */
package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.common.value.DoubleType;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateMonthQtrYearHandler extends DateHandler
{
    @Override
    public void adjustDates(RPGridCell editedGridCell, AbstractTreeItem userObject)
    {
        m_gridCell = editedGridCell;
        m_pRsrcItem = userObject;

        adjustStartDate();
        adjustFinishDate();
    }

    private void adjustStartDate()
    {
        Calendar rsrcStartCal = Calendar.getInstance();
        rsrcStartCal.setTime(m_pRsrcItem.getStartDate());

        Calendar bucketStartCal = Calendar.getInstance();
        bucketStartCal.setTime(m_gridCell.getBucketStartDate());

        Calendar bucketEndCal = RPGridModel.calcNextBucketStart(bucketStartCal, RsrcPlanContext.getInstance().getGridModel().getTimescaleType());
        Calendar startDateToSet = (Calendar)bucketStartCal.clone();

        // The bucket ends where the next bucket starts, so this holds when the whole bucket lies
        // at or before the current start; for example, with a start at 09:00 and an edit in a cell
        // two months earlier, the start moves to that cell's bucket start date with 09:00 kept and
        // the seconds taken from the bucket start.
        if (bucketEndCal.before(rsrcStartCal) || bucketEndCal.equals(rsrcStartCal))
        {
            startDateToSet.set(Calendar.HOUR_OF_DAY, rsrcStartCal.get(Calendar.HOUR_OF_DAY));
            startDateToSet.set(Calendar.MINUTE, rsrcStartCal.get(Calendar.MINUTE));
            m_pRsrcItem.setStartDate(startDateToSet.getTime());
        }
        else if (DoubleType.EQ(m_gridCell.getDataValueDouble(), 0.0) && m_pRsrcItem.isFirstCell(m_gridCell.getBucketStartDate()))
        {
            Date firstCellStart = null;
            firstCellStart = m_pRsrcItem.getFirstCellAfter(m_gridCell.getBucketStartDate());

            if (firstCellStart != null)
            {
                startDateToSet.setTime(firstCellStart);

                startDateToSet.set(Calendar.HOUR_OF_DAY, rsrcStartCal.get(Calendar.HOUR_OF_DAY));
                startDateToSet.set(Calendar.MINUTE, rsrcStartCal.get(Calendar.MINUTE));

                // A spreadable item takes the new start unconditionally; otherwise the start may
                // only move earlier, never later.
                if (m_pRsrcItem.canSpread() || (!m_pRsrcItem.canSpread() && startDateToSet.getTime().before(m_pRsrcItem.getStartDate())))
                {
                    m_pRsrcItem.setStartDate(startDateToSet.getTime());
                }
            }
        }
    }

    private void adjustFinishDate()
    {
        Calendar rsrcFinishCal = Calendar.getInstance();
        rsrcFinishCal.setTime(m_pRsrcItem.getEndDate());

        Calendar bucketStartCal = Calendar.getInstance();
        bucketStartCal.setTime(m_gridCell.getBucketStartDate());

        Calendar bucketEndCal = RPGridModel.calcNextBucketStart(bucketStartCal, RsrcPlanContext.getInstance().getGridModel().getTimescaleType());
        // Stepping back one day from the next bucket's start gives the bucket's last day; for a
        // 30-day month bucket, this is its 30th day.
        bucketEndCal.add(Calendar.DATE, -1);

        Calendar finishDateToSet = (Calendar)bucketEndCal.clone();

        // Only a bucket starting after the current finish extends the finish; a finish that falls
        // inside the bucket is left alone.
        if (bucketStartCal.after(rsrcFinishCal))
        {
            finishDateToSet.set(Calendar.HOUR_OF_DAY, rsrcFinishCal.get(Calendar.HOUR_OF_DAY));
            finishDateToSet.set(Calendar.MINUTE, rsrcFinishCal.get(Calendar.MINUTE));
            m_pRsrcItem.setEndDate(finishDateToSet.getTime());
        }
        else if (DoubleType.EQ(m_gridCell.getDataValueDouble(), 0.0) && m_pRsrcItem.isLastCell(m_gridCell.getBucketStartDate()))
        {
            Date lastCellEnd = null;
            lastCellEnd = m_pRsrcItem.getLastCellBefore(m_gridCell.getBucketStartDate());

            if (lastCellEnd != null)
            {
                Calendar previousBucketEndCal = new GregorianCalendar();
                previousBucketEndCal.setTime(lastCellEnd);

                previousBucketEndCal.set(Calendar.HOUR_OF_DAY, rsrcFinishCal.get(Calendar.HOUR_OF_DAY));
                previousBucketEndCal.set(Calendar.MINUTE, rsrcFinishCal.get(Calendar.MINUTE));
                // Unlike the start path, the seconds are copied from the old finish as well.
                previousBucketEndCal.set(Calendar.SECOND, rsrcFinishCal.get(Calendar.SECOND));

                if (m_pRsrcItem.canSpread() || (!m_pRsrcItem.canSpread() && previousBucketEndCal.getTime().after(m_pRsrcItem.getEndDate())))
                {
                    m_pRsrcItem.setEndDate(previousBucketEndCal.getTime());
                }
            }
        }
    }
}
