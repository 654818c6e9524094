package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.PreferenceListener;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.StatusCodes;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.listeners.TimesheetListener;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.ProgressReporterService;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;

import java.util.List;

import javax.swing.JLabel;

/**
 * Displays Timesheet Period and current status.
 */
public class TimesheetHeader extends ViewHeaderBaseLabel implements TimesheetListener, PreferenceListener {

    /**
     * Constructor.
     */
    public TimesheetHeader() {
        // The text and accessible name start as "no timesheet opened" so the label is never blank
        // before a timesheet is shown; these are the same values the null branch sets.
        super();

        setText(Messages.getString("LBL_TS_STATUS_NO_TS_OPENED")); //$NON-NLS-1$

        getAccessibleContext().setAccessibleName(Messages.getString("LBL_TS_STATUS_NO_TS_OPENED")); //$NON-NLS-1$

        init();
    }

    /**
     * Constructor.
     * @param tsDetail The timesheetDetail object to use for the initial display.
     */
    public TimesheetHeader(IDrTimesheetDetail tsDetail) {
        this();

        // The filter is read when the header is built; later filter changes reach the header
        // through preference change events.
        boolean showAll = isShowingAll();

        updateFromDetail(tsDetail, showAll);

    }

    /*
     * Convenience method for updating the header using the given parameters.
     */
    private void updateFromDetail(IDrTimesheetDetail tsDetail, boolean showAll) {

        if (tsDetail != null) {

            String tsStatus = StatusCodes.getStatusLabel(tsDetail.getStatusCode());

            // In review mode, an active or reactivated timesheet is displayed with the review status.
            if (Messages.isReviewMode()) {
                // Only these two status codes are replaced in review mode; every other status
                // keeps its own label.
                if (tsDetail.getStatusCode().equals("TS_Active") || //$NON-NLS-1$
                    tsDetail.getStatusCode().equals("TS_ReActive")) { //$NON-NLS-1$
                    tsStatus = StatusCodes.getStatusLabel("TS_Review"); //$NON-NLS-1$
                }
            }

            // The task count is only used in the accessible text; it stays -1 if it could not be read.
            int numActivities = -1;
            ProgressReporterService progressService = ServiceLocator.getService();
            try {
                // The second argument asks for incomplete tasks only when the view is not showing
                // all tasks, so the count matches the current filter rather than the timesheet
                // total.
                List tasks = progressService.getTaskInfo(tsDetail.getTsId(), !AppSettings.getInstance().isShowAllTasks());
                numActivities = tasks.size();
            } catch (DataSourceException e) {
                // A failed task read only loses the count; the visible header text is still built
                // and set below.
                e.printStackTrace();
            }


            StringBuilder sb = new StringBuilder(60);
            sb.append(Messages.getString("STR_TSPERIOD")); //$NON-NLS-1$
            sb.append(": "); //$NON-NLS-1$
            sb.append(DateFormatter.formatShortDate(tsDetail.getStart()));
            sb.append(" - "); //$NON-NLS-1$
            sb.append(DateFormatter.formatShortDate(tsDetail.getEnd()));
            sb.append("  "); //$NON-NLS-1$
            sb.append(Messages.getString("LBL_TS_STATUS")); //$NON-NLS-1$
            sb.append(": "); //$NON-NLS-1$
            sb.append(tsStatus);

            // The filtering notice appears only when incomplete tasks are hidden, so the visible
            // text shows that some tasks are left out.
            if (!showAll) {
                sb.append("  --  "); //$NON-NLS-1$
                sb.append(Messages.getString("MSG_FILTERING_COMPLETED")); //$NON-NLS-1$
            }

            setText(sb.toString());

            // The accessible name is built separately from the visible text: long dates, "to"
            // instead of a dash, and the task count, which the visible label never shows.
            sb = new StringBuilder(60);
            sb.append(Messages.getString("STR_TSPERIOD")); //$NON-NLS-1$
            sb.append(DateFormatter.formatLongDate(tsDetail.getStart()));
            sb.append(" to "); //$NON-NLS-1$
            sb.append(DateFormatter.formatLongDate(tsDetail.getEnd()));
            sb.append("  "); //$NON-NLS-1$
            sb.append(Messages.getString("LBL_TS_STATUS")); //$NON-NLS-1$
            sb.append(' ');
            sb.append(tsStatus);
            sb.append(' ');

            // Only an exact count of 1 gets the singular text; a failed task read leaves -1, which
            // falls to the plural message and is shown as "-1".
            if (numActivities == 1) {
                sb.append(Messages.getString("LBL_TS_TASK_COUNT_ONE")); //$NON-NLS-1$
            } else {
                sb.append(Messages.getString("LBL_TS_TASK_COUNT", Integer.valueOf(numActivities))); //$NON-NLS-1$
            }

            getAccessibleContext().setAccessibleName(sb.toString());

        } else {
            // A null detail resets both the visible text and the accessible name, so a screen
            // reader never announces an old period.
            setText(Messages.getString("LBL_TS_STATUS_NO_TS_OPENED")); //$NON-NLS-1$

            getAccessibleContext().setAccessibleName(Messages.getString("LBL_TS_STATUS_NO_TS_OPENED")); //$NON-NLS-1$
        }
    }

    /**
     * Returns true if the view filter is "Show All Tasks".  Returns
     * false if the view filter is "Show Incomplete Tasks".
     * @return true if the view filter is showing All.
     */
    private static boolean isShowingAll() {
        return AppSettings.getInstance().isShowAllTasks();
    }

    /**
     * Updates the header from the given timesheet detail.
     * @param detail the timesheet detail to display, or null if none is open.
     */
    public void setTimesheetDetail(IDrTimesheetDetail detail) {
        updateFromDetail(detail, AppSettings.getInstance().isShowAllTasks());
    }

    /** {@inheritDoc} */
    @Override
    public void timesheetOpened(IDrTimesheetDetail detail) {
        updateFromDetail(detail, AppSettings.getInstance().isShowAllTasks());
    }

    /** {@inheritDoc} */
    @Override
    public void timesheetClosed() {
        // With no timesheet the filter flag is never read, so false is passed without effect.
        updateFromDetail(null, false);
    }

    /** {@inheritDoc} */
    @Override
    public void timesheetSubmitted() {
        // Each change event re-reads the current timesheet from the controller instead of using
        // the event payload, so the header always reflects the controller's state, including null
        // when none is open.
        updateFromDetail(Messages.getTimesheetManager().getCurrentTimesheetDetail(),
                         AppSettings.getInstance().isShowAllTasks());
    }

    /** {@inheritDoc} */
    @Override
    public void dataRefreshed() {
        updateFromDetail(Messages.getTimesheetManager().getCurrentTimesheetDetail(),
                         AppSettings.getInstance().isShowAllTasks());
    }

    /** {@inheritDoc} */
    @Override
    public void activityUpdated(IDrTaskSummary task) {
        updateFromDetail(Messages.getTimesheetManager().getCurrentTimesheetDetail(),
                         AppSettings.getInstance().isShowAllTasks());
    }

    /** {@inheritDoc} */
    @Override
    public void timesheetSorted(int column, boolean isAscending) {
    }

    /** {@inheritDoc} */
    @Override
    public void activitiesAdded(List addedTasks) {
        updateFromDetail(Messages.getTimesheetManager().getCurrentTimesheetDetail(),
                         AppSettings.getInstance().isShowAllTasks());
    }

    /** {@inheritDoc} */
    @Override
    public void activitiesRemoved(List removedTasks) {
        updateFromDetail(Messages.getTimesheetManager().getCurrentTimesheetDetail(),
                         AppSettings.getInstance().isShowAllTasks());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void applicationPreferencesChanged(AppPreferences changedPreferences) {
        // Only date format and task filter changes affect this header: dates are formatted here
        // and the filter decides both the notice and the task count.
        if (changedPreferences.changedKeys.contains("DATE_FORMAT") || //$NON-NLS-1$
            changedPreferences.changedKeys.contains("SHOW_COMPLETE_TASKRSRC")) { //$NON-NLS-1$
            updateFromDetail(Messages.getTimesheetManager().getCurrentTimesheetDetail(),
                    AppSettings.getInstance().isShowAllTasks());
        }        
    }

	/**
	 * Returns this header as a label.
	 * @return this label.
	 */
	public JLabel getLabel() {
		// The header is itself the label, so callers can add it to a layout directly.
		return this;
	}    
}
