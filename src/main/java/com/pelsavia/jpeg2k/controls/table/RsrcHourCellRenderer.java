package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Hour cell renderer.
 */
public class RsrcHourCellRenderer extends TimesheetCellRenderer
{
    private static final long serialVersionUID = -7339026294323789083L;

    /**
     * Default constructor.
     */
    public RsrcHourCellRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Renders the cell.
     */
    @Override
    public void setupRenderer(JTable table, Object value,
        boolean selectedFlag, boolean focusFlag, int row, int column)
    {
        /*
         * 1.  if the row is selected, use selected color as background
         * 2.  if the column is a default nonwork day (set by company
         *     preference), use the nonwork day color as background
         * 3.  if the resource is marked nonwork for the cell's date,
         *     use the nonwork resource color as background
         * 4.  otherwise editable or not editable back color should be used
         */
        Color bkColor;

        // Background is picked in priority order: selection, then company nonwork day (daily
        // timesheets only), then the resource's marked-nonwork range, then editable or read-only.
        if (selectedFlag)
        {
            bkColor = UIManager.getColor("Table.selectionBackground");
        }
        else
        {
            // The cast is safe on null, and isNonworkDay returns false for a null cell, so an
            // empty cell falls through to the later checks.
            boolean defaultNonworkDay =
                isNonworkDay((ResourceHourCell)value, column);

            if (defaultNonworkDay && isDailyFlag())
            {
                bkColor = AppSettings.getInstance().getNonworkDayColor();
            }
            else 
            if (isOutsideRsrcPeriod((ResourceHourCell)value, column))
            {
                bkColor = AppSettings.getInstance().getNonworkRsrcColor();
            }
            else
            {
                boolean editFlag = isEditable((ResourceHourCell)value);
                if (editFlag)
                {
                    bkColor = UIManager.getColor("Table.background");
                }
                else
                {
                    bkColor = AppSettings.getInstance().getReadOnlyColor();
                }
            }
        }

        // A closed project forces the read-only color even over nonwork coloring, but never over
        // selection; odd rows are still darkened so the striping stays intact.
        if (value != null && ((ResourceHourCell)value).taskSummary != null &&
            ((ResourceHourCell)value).taskSummary.getProjStatusCode()
                != null && !selectedFlag &&
            ((ResourceHourCell)value).taskSummary.getProjStatusCode().equals(
                "WS_Closed"))
        {
            bkColor = AppSettings.getInstance().getReadOnlyColor();

            if (row % 2 != 0)
            {
                bkColor = darkerBackground(bkColor);
            }
        }
        else
        if (selectedFlag || row % 2 == 0)
        {
            ; // selected or even rows keep the base color
        }
        else
        {
            bkColor = darkerBackground(bkColor);
        }

        setBackground(bkColor);

        Color fgColor;
        if (selectedFlag)
        {
            fgColor = UIManager.getColor("Table.selectionForeground");
        }
        else
        {
            fgColor = UIManager.getColor("Table.foreground");
        }

        setForeground(fgColor);

        // Wraps whatever border is already set, so each render nests one more compound layer
        // around the previous border.
        setBorder(BorderFactory.createCompoundBorder(getBorder(),
            UIManager.getBorder("TableCell.border")));

        if (value != null)
        {
            if (((ResourceHourCell)value).hourEntry != null)
            {
                setText(MessageFormatter.formatHours(
                    ((ResourceHourCell)value).hourEntry, false));
            }
            else
            {
                setText("");
            }
        }
        else
        {
            setText("");
        }

        setupAccessibleContext(getAccessibleContext(), table, value, row,
            column);
    }

    /**
     * Computes the cell background.
     */
    private static Color computeBackground(ResourceHourCell rhc,
        boolean selectedFlag, boolean focusFlag, int row, int column)
    {
        /*
         * 1.  if the row is selected, use selected color as background
         * 2.  if the column is a default nonwork day (set by company
         *     preference), use the nonwork day color as background
         * 3.  if the resource is marked nonwork for the cell's date,
         *     use the nonwork resource color as background
         * 4.  otherwise editable or not editable back color should be used
         */
        Color bkColor;

        // Same color rules as setupRenderer, kept as a pure function of its arguments so it can be
        // computed without touching the renderer's state.
        if (selectedFlag)
        {
            bkColor = UIManager.getColor("Table.selectionBackground");
        }
        else
        {
            boolean defaultNonworkDay = isNonworkDay(rhc, column);

            if (defaultNonworkDay && isDailyFlag())
            {
                bkColor = AppSettings.getInstance().getNonworkDayColor();
            }
            else if (isOutsideRsrcPeriod(rhc, column))
            {
                bkColor = AppSettings.getInstance().getNonworkRsrcColor();
            }
            else
            {
                boolean editFlag = isEditable(rhc);

                if (editFlag)
                {
                    bkColor = UIManager.getColor("Table.background");
                }
                else
                {
                    bkColor = AppSettings.getInstance().getReadOnlyColor();
                }
            }
        }

        if (rhc != null && rhc.taskSummary != null &&
            rhc.taskSummary.getProjStatusCode() != null && !selectedFlag &&
            rhc.taskSummary.getProjStatusCode().equals("WS_Closed"))
        {
            bkColor = AppSettings.getInstance().getReadOnlyColor();

            if (row % 2 != 0)
            {
                bkColor = darkerBackground(bkColor);
            }
        }
        else if (!selectedFlag && row % 2 != 0)
        {
            bkColor = darkerBackground(bkColor);
        }

        return bkColor;
    }

    /**
     * Computes the background for a single day of the row.
     */
    private static Color computeDayColor(ResourceHourCell rhc,
        boolean selectedFlag, int column)
    {
        /*
         * 1.  if the row is selected, use selected color as background
         * 2.  if the column is a default nonwork day (set by company
         *     preference), use the nonwork day color as background
         * 3.  if the resource is marked nonwork for the cell's date,
         *     use the nonwork resource color as background
         * 4.  otherwise editable or not editable back color should be used
         */
        if (selectedFlag)
        {
            // Same priority as the first step of computeBackground, but with no closed-project or
            // odd-row adjustment, so it yields the base day color only.
            return UIManager.getColor("Table.selectionBackground");
        }
        else
        if (isNonworkDay(rhc, column) && isDailyFlag())
        {
            return AppSettings.getInstance().getNonworkDayColor();
        }
        else 
        if (isOutsideRsrcPeriod(rhc, column))
        {
            return AppSettings.getInstance().getNonworkRsrcColor();
        }
        else
        {
            boolean editFlag = isEditable(rhc);
            if (editFlag)
            {
                return UIManager.getColor("Table.background");
            }
            else
            {
                return AppSettings.getInstance().getReadOnlyColor();
            }
        }
    }

    /**
     * Determines if the cell is editable based on its status and
     * approval level.
     *
     * @param rhc  cell to check
     * @return true if its editing widget would be enabled; false, otherwise.
     */
    private static boolean isEditable(ResourceHourCell rhc)
    {
        if (rhc == null)
        {
            return false;
        }

        if (rhc.taskSummary == null)
        {
            return false;
        }

        if (rhc.timesheetDetail == null)
        {
            return false;
        }

        IDrTaskSummary ts = rhc.taskSummary;
        IDrTimesheetDetail tsd = rhc.timesheetDetail;

        // A approval level of -1 lets every timesheet status be edited; otherwise only active,
        // reactivated or rejected timesheets can be edited. getStatusCode() must not be null here.
        if ((Messages.main.getAppPrefer().getTsApprovalLevel() != -1) &&
            !tsd.getStatusCode().equals("TS_Active") &&
            !tsd.getStatusCode().equals("TS_ReActive") &&
            !tsd.getStatusCode().equals("TS_Reject"))
        {
            return false;
        }

        boolean taskCompletedAlertFlag =
            Messages.main.getAppPrefer().getLogHoursCompletedAsgnFlag();
        boolean logCompletedTaskFlag =
            Messages.main.getAppPrefer().getCompleteTaskHrsFlag();

        // A completed task is locked unless the preference allows logging hours on completed
        // tasks.
        if (ts.getStatusCode() != null &&
            ts.getStatusCode().equals("TK_Complete") &&
            !logCompletedTaskFlag)
        {
            return false;
        }
        else if (ts.getStatusCode() != null &&
            ts.getStatusCode().equals("TK_Active") &&
            (ts.getTaskRsrcComplete() || ts.getTaskRsrcMarkedComplete()) &&
            !taskCompletedAlertFlag)
        {
            return false;
        }

        return true;
    }

    /**
     * @return the foreground color for the selection state.
     */
    private static Color foregroundFor(boolean selectedFlag)
    {
        if (selectedFlag)
        {
            return UIManager.getColor("Table.selectionForeground");
        }
        else
        {
            return UIManager.getColor("Table.foreground");
        }
    }

    /**
     * @return true if the day is a nonwork day by company calendar.
     */
    private static boolean isNonworkDay(ResourceHourCell rhc, int column)
    {
        if (rhc == null)
        {
            return false;
        }

        Calendar dayCal = getDayCalendar(rhc, column);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0-based index into the
        // weekly minute counts; a day with 0 minutes is a nonwork day. For example, Monday maps to
        // index 1.
        return ((Integer) Messages.main.getAppPrefer().getDefaultMinuteCnt().get(
                dayCal.get(Calendar.DAY_OF_WEEK) - 1)).intValue() == 0;
    }

    /**
     * @return the application preference on determining if daily flag is on.
     */
    private static boolean isDailyFlag()
    {
        return Messages.main.getAppPrefer().getTsDailyFlag();
    }

    /**
     * @return true if the resource is marked nonwork (-99) on a daily
     * timesheet and the cell's date lies between the resource start and
     * end dates, or equals both of them.
     */
    private static boolean isOutsideRsrcPeriod(ResourceHourCell rhc, int column)
    {
        if (rhc != null)
        {
            // taskSummary is dereferenced without a null check, so a non-null cell must carry a
            // task summary here.
            if (rhc.taskSummary.getNonworkTypeId() == -99 &&
                Messages.getTimesheetManager().getCurrentTimesheetDetail().getDailyFlag())
            {
                Calendar tempCal = new GregorianCalendar();
                Date thisDate = null;

                // without an hour entry, use the column's date
                if (rhc.hourEntry != null)
                {
                    thisDate = rhc.hourEntry.getWorkDate();
                }
                else
                {
                    thisDate = getDayCalendar(rhc, column).getTime();
                }

                tempCal.setTime(thisDate);
                // The day after the cell date is compared with the start date, so the start date
                // counts as part of a day that begins on thisDate.
                tempCal.add(Calendar.DATE, 1);
                Date nextDate = tempCal.getTime();

                // True when thisDate is strictly before the end date and the next day is strictly
                // after the start date, or when the start and end dates both equal thisDate. With
                // start = end = D, the second clause is the one that marks D.
                if ((!thisDate.after(rhc.taskSummary.getRsrcEndDate()) &&
                    !thisDate.equals(rhc.taskSummary.getRsrcEndDate()) &&
                    !nextDate.before(rhc.taskSummary.getRsrcStartDate()) &&
                    !nextDate.equals(rhc.taskSummary.getRsrcStartDate())) ||
                    (thisDate.equals(rhc.taskSummary.getRsrcStartDate()) &&
                    thisDate.equals(rhc.taskSummary.getRsrcEndDate())))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @return the work date in the RHC.
     */
    private static Date getWorkDate(ResourceHourCell rhc, int column)
    {
        if (rhc.hourEntry != null)
        {
            return rhc.hourEntry.getWorkDate();
        }
        else
        {
            return getDayCalendar(rhc, column).getTime();
        }
    }

    /**
     * @return the calendar for the specified column day.
     */
    private static Calendar getDayCalendar(ResourceHourCell loc,
        int column)
    {
        // Column 0 is the timesheet start date, and each later column adds one day; for example,
        // column 3 with a Monday start is Thursday.
        Calendar dayCal = new GregorianCalendar();

        dayCal.setTime(loc.timesheetDetail.getStart());
        dayCal.add(Calendar.DATE, column);
        return dayCal;
    }
}
