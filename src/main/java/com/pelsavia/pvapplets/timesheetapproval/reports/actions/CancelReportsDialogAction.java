/*
 * Asks the server to cancel the jobs in m_reportsToProcess, then reloads the custom reports and
 * merges them into the reports table. The work is deferred to the event dispatch thread. It stores
 * the job list under a named property and submits it through RemoteRequest with a cancel saver. It
 * then refreshes the table model and clears the row selection. Any exception is shown in an error
 * dialog on the reports frame.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;
import com.pelsavia.pvapplets.timesheetapproval.reports.data.CancelTimesheetReportJobsDataSaver;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.Map;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class CancelReportsDialogAction extends TimesheetJobsAction
{
  private static final long serialVersionUID = 3332698583438919977L;

  public CancelReportsDialogAction(final TimesheetApprovalContext context)
  {
    super(context.getLocalizer(), "tsa.action.cancelreportrun");
    m_context = context;
    putValue(Action.SMALL_ICON, ImageIconFactory.getInstance().getImageIcon(
      "cancel.gif"));
  }

  public void actionPerformed(ActionEvent ae)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        try
        {
          RemoteDataStore dataStore = new DefaultRemoteDataStore(m_context.getSession());
          RemoteDataSaver dataSaver = new CancelTimesheetReportJobsDataSaver();

          // The cast throws ClassCastException if the list is not Serializable, and the catch
          // below reports that as an error.
          dataStore.setProperty("timesheetCancelReportsJobs", (Serializable) m_reportsToProcess);
          RemoteRequest.storeData(dataStore, dataSaver);

          // Runs only after storeData returns, so the reload follows the cancel request just sent.
          Map<String, TimesheetReportNode> customReports = m_context.getContainer()
            .getTimesheetReportsPanel().loadCustomReports();
          // putAll replaces entries with matching keys and keeps all others; the event on the next
          // line makes the table redraw.
          m_ReportsTableModel.getTableData().putAll(customReports);
          m_ReportsTableModel.fireTableDataChanged();
          m_ReportsTable.clearSelection(); // clear existing selection of rows in the
                                           // reports
          // table.

          m_reportsToProcess = null;

        }
        catch (Exception e)
        {
          // Clearing m_reportsToProcess is reached only on success, so after a failure the list
          // keeps its value.
          TsaUtils.displayError(m_context.getContainer().getReportsFrame(), //
            m_context.getLocalizer().getLocalString("timesheetapproval.report.error"),//
            e.getMessage());
        }
      }
    });
  }
}
