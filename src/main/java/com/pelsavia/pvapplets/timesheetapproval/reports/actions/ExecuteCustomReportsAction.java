/*
 * Submits the custom reports in m_reportsToProcess to be run and then reloads the reports table.
 * The work is deferred to the event dispatch thread. It stores the list under a named property,
 * sends it through RemoteRequest with a report saver, and shows any exception in an error dialog
 * on the reports frame.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;
import com.pelsavia.pvapplets.timesheetapproval.reports.data.TimesheetReportsDataSaver;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class ExecuteCustomReportsAction extends TimesheetJobsAction
{
  private static final long serialVersionUID = 7384903554508765371L;

  public ExecuteCustomReportsAction(final TimesheetApprovalContext context)
  {
    super(context.getLocalizer(), "tsa.action.executecustomreport");
    m_context = context;
    putValue(Action.SMALL_ICON, ImageIconFactory.getInstance().getImageIcon(
      "run_report.gif"));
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
          RemoteDataSaver dataSaver = new TimesheetReportsDataSaver();

          // The cast throws ClassCastException for a list that is not Serializable, and the catch
          // below reports that.
          dataStore.setProperty("timesheetCustomReportsList",
            (Serializable) m_reportsToProcess);

          RemoteRequest.storeData(dataStore, dataSaver);
        }
        catch (Exception e)
        {
          TsaUtils
            .displayError(m_context.getContainer().getReportsFrame(), m_context
              .getLocalizer().getLocalString("timesheetapproval.report.error"), e
              .getMessage());
        }
        finally
        {
          // As soon as the run reports is submitted, reloading the data
          // of the reports table.
          reloadData();
          // The reload and the clearing of the list sit in the finally block, so both run whether
          // the submit succeeded or failed.
          m_reportsToProcess = null;
        }
      }
    });
  }
}
