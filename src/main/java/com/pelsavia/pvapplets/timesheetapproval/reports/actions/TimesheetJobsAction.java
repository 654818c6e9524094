/*
 * Base for actions that run on report jobs. Callers hand in the selected report nodes, the table
 * model to refresh and the table before the action fires. Subclasses then call reloadData to
 * re-read the custom reports from the reports panel into that model.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportsTableModel;

import java.util.List;
import java.util.Map;

import javax.swing.JTable;

public abstract class TimesheetJobsAction extends BaseAction
{
    private static final long serialVersionUID = -4000147039656607286L;

    /**
     * This class never assigns it, but reloadData dereferences it, so a subclass must set it
     * before reloadData runs.
     */
    protected TimesheetApprovalContext m_context;

    protected List<TimesheetReportNode> m_reportsToProcess;

    protected TimesheetReportsTableModel m_ReportsTableModel;

    /**
     * Only stored here; subclasses read it.
     */
    protected JTable m_ReportsTable;

    public TimesheetJobsAction(StringLocalizer stringLocalizer, String prefix)
    {
        super(stringLocalizer, prefix);
    }

    public void setReportsToProcess(List<TimesheetReportNode> rptsToProcess)
    {
        m_reportsToProcess = rptsToProcess;
    }

    public void setModelToUpdate(TimesheetReportsTableModel reportsTableModel)
    {
        m_ReportsTableModel = reportsTableModel;
    }

    public void setTableToClear(JTable reportsTable)
    {
        m_ReportsTable = reportsTable;
    }

    /**
     * Replaces the model's whole data set with the panel's freshly loaded report map, then fires a
     * full data-changed event so the table redraws every row, not just the changed ones.
     */
    protected void reloadData()
    {
        Map<String, TimesheetReportNode> customReports = m_context.getContainer().getTimesheetReportsPanel()
                .loadCustomReports();
        m_ReportsTableModel.setTableData(customReports);
        m_ReportsTableModel.fireTableDataChanged();
    }
}
