/*
 * Does the same start and finish adjustment as the month handler, but measures buckets with the
 * financial-period helper taken from the context when each handler is constructed. adjustDates
 * records the edited cell and tree item in the inherited fields and runs the start step before the
 * finish step. An edit in a period outside the current range widens the range to that period, and
 * a zero in the first or last cell pulls the matching date in to the neighbouring populated cell.
 */
package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.common.value.DoubleType;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.to.treetable.data.RPGridCell;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePeriodHandler extends DateHandler
{
    /**
     * Read from the context when the handler is instantiated, so each new handler from getInstance
     * sees the current period setup.
     */
    protected FinancialPeriodHelper m_helper = RsrcPlanContext.getInstance().getFinancialPeriodHelper();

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

        Calendar bucketEndCal = new GregorianCalendar();
        Date endDate = m_helper.getNextFinancialPeriodStartDate(bucketStartCal.getTime());

        // With no later period defined, the bucket end is taken as the day after this period's end
        // date, matching the next-start form used otherwise.
        if (endDate == null)
        {
            endDate = m_helper.getFinancialPeriodEndDate(bucketStartCal.getTime());
            bucketEndCal.setTime(endDate);
            bucketEndCal.add(Calendar.DATE, 1);
        }
        else
        {
            bucketEndCal.setTime(endDate);
        }

        Calendar startDateToSet = (Calendar)bucketStartCal.clone();

        // True when the period ends at or before the current start, meaning the whole period
        // precedes it; the start then moves to the period's start with the old hour and minute.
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

                // A spreadable item always accepts the start taken from the later cell; otherwise
                // the start can only move earlier.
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

        Calendar bucketEndCal = new GregorianCalendar();
        Date endDate = m_helper.getFinancialPeriodEndDate(bucketStartCal.getTime());

        // Without a known end for the period, the finish is left unchanged.
        if (endDate == null)
        {
            return;
        }

        // Here the bucket end is the period's own end date, not the day before the next start.
        bucketEndCal.setTime(endDate);

        Calendar finishDateToSet = (Calendar)bucketEndCal.clone();

        // Only a period beginning after the current finish extends it, to the period's end date
        // with the old hour and minute.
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
                previousBucketEndCal.set(Calendar.SECOND, rsrcFinishCal.get(Calendar.SECOND));

                if (m_pRsrcItem.canSpread() || (!m_pRsrcItem.canSpread() && previousBucketEndCal.getTime().after(m_pRsrcItem.getEndDate())))
                {
                    m_pRsrcItem.setEndDate(previousBucketEndCal.getTime());
                }
            }
        }
    }
}
