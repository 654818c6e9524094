/*
 * Produces a canned timesheet report of the type given at construction. actionPerformed gathers
 * the approving-as and period arguments. For SELECTED it first checks that a started timesheet is
 * chosen, then uses that timesheet's id and resource id. Inside an applet these values go to the
 * applet's generateReport. Otherwise ReportGenerator posts them to the server, saves the returned
 * PDF to a temporary file and opens it through the JNLP BasicService. Failures at each stage show
 * a localized error dialog.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalApplet;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;

import java.awt.Container;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/*
 * Generates a canned PDF report. Inside an applet the applet generates it;
 * otherwise the request is posted to the server and the returned PDF is saved
 * to a temporary file and opened.
 * 
 */
public class ExecuteCannedReportAction
{
  private final TimesheetReportNode.TimesheetCannedReportType m_reportType;
  private final TimesheetApprovalContext m_context;


  public ExecuteCannedReportAction(
    TimesheetReportNode.TimesheetCannedReportType reportType,
    TimesheetApprovalContext context)
  {
    m_reportType = reportType;
    m_context = context;
  }

  public void actionPerformed()
  {
    String approvingAs = m_context.getArguments().getProperty(
      UserDef.FLD_TimesheetApprovalApprovingAs);
    String periodId = m_context.getArguments().getProperty(
      UserDef.FLD_TimesheetApprovalLastPeriodId);
    // Stays null for every report type except SELECTED.
    String resourceId = null;

    try
    {
      if (m_reportType == TimesheetReportNode.TimesheetCannedReportType.SELECTED)
      {
        BOTreeTableNode selectedNode = m_context.getContainer().getTimesheetListPanel()
          .getSelectedNode();

        String title = m_context.getLocalizer().getLocalString(
          "timesheetapproval.report.error");

        // With no row chosen, an informational message is shown and nothing is generated.
        if (selectedNode == null)
        {
          String message = m_context.getLocalizer().getLocalString(
            "timesheetapproval.report.error.selectrsrc");
          TsaUtils.displayMessage(m_context.getContainer(), title, message, false);
          return;
        }

        // The selected row's business object is used as a Timesheet; a not-started timesheet,
        // found by comparing raw status text with the NOTSTARTED name, is refused with an error.
        Timesheet selectedTimesheet = (Timesheet) selectedNode.getBusinessObject();

        // not-started?
        if (TimesheetStatus.NOTSTARTED.toString().equals(
          selectedTimesheet.getRawString(TimesheetDef.FLD_TimesheetStatus)))
        {
          String errorMessage = m_context.getLocalizer().getLocalString(
            "timesheetapproval.report.error.notStartedSelected");
          TsaUtils.displayError(m_context.getContainer(), title, errorMessage);
          return;
        }

        // For SELECTED, the period argument is replaced by the timesheet's own id and the resource
        // id is filled in.
        periodId = selectedTimesheet.getTimeSheetId();
        resourceId = selectedTimesheet.getResourceId();
      }

      // Each constant's text is its name, e.g. WITH_NOTES becomes "WITH_NOTES".
      String sReportType = m_reportType.toString();

      // are we in an applet?
      Container cont = m_context.getContainer().getRootPane().getParent();
      // Any other parent takes the deferred server path; a JApplet that is not a
      // TimesheetApprovalApplet fails the cast and lands in the catch below.
      if (cont instanceof JApplet)
      {
        ((TimesheetApprovalApplet) cont).generateReport(approvingAs, periodId,
          resourceId, sReportType);
      }
      else
      {
        // web start or webstart offline mode.
        Runnable runnable = new ReportGenerator(approvingAs, periodId, resourceId,
          sReportType);
        SwingUtilities.invokeLater(runnable);
      }
    }
    catch (Exception e1)
    {
      TsaUtils.displayError(m_context.getContainer(),
        m_context.getLocalizer().getLocalString("timesheetapproval.report.error"),
        e1.getMessage());
    }
  }

  /**
   * Holds the four request values captured in actionPerformed. When run, it posts them, checks the
   * Request-Result header, and either shows the server's error text or saves and opens the PDF.
   */
  class ReportGenerator implements Runnable
  {
    String approvingAs;
    String periodId;
    String resourceId;
    String reportType;

    public ReportGenerator(String approvingAs, String periodId, String resourceId,
      String reportType)
    {
      this.approvingAs = approvingAs;
      this.periodId = periodId;
      this.resourceId = resourceId;
      this.reportType = reportType;
    }

    @Override
    public void run()
    {
      StringBuilder pdfUrl = new StringBuilder(m_context.getArguments().getProperty(
        "server_baseurl"));

      pdfUrl.append("/action/timesheetapprovalReports.pdf");

      // The body is name=value pairs joined by '&', with values appended unchanged. A null
      // resourceId appends the text "null", e.g. for ALL the body ends
      // "&TimesheetReportType=ALL&ResourceId=null".
      StringBuilder params = new StringBuilder(UserDef.FLD_TimesheetApprovalApprovingAs);
      params.append("=");
      params.append(approvingAs);
      params.append("&");
      params.append(UserDef.FLD_TimesheetApprovalLastPeriodId);
      params.append("=");
      params.append(periodId);

      params.append("&");
      params.append("TimesheetReportType");
      params.append("=");
      params.append(reportType);

      params.append("&");
      params.append("ResourceId");
      params.append("=");
      params.append(resourceId);

      try
      {
        URL url = new URL(pdfUrl.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setUseCaches(false);
        // Enabling output makes HttpURLConnection send a POST carrying the body written below.
        conn.setDoOutput(true);

        OutputStreamWriter outStream = null;
        try
        {
          outStream = new OutputStreamWriter(new BufferedOutputStream(conn
            .getOutputStream()));
          outStream.write(params.toString());
        }
        finally
        {
          // Closing the writer completes the request body before the response header is read.
          IOCloserUtils.close(outStream);
        }

        // "failure" in any letter case selects the error path; any other value is treated as a PDF
        // response.
        String result = conn.getHeaderField("Request-Result");
        if (result.equalsIgnoreCase("failure"))
        {
          BufferedReader bufIn = null;
          StringBuilder errorMessage = new StringBuilder();
          try
          {
            bufIn = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String message;
            while ((message = bufIn.readLine()) != null)
            {
              // Lines are joined without separators, so a multi-line server message shows as one
              // run of text.
              errorMessage.append(message);
            }
          }
          finally
          {
            IOCloserUtils.close(bufIn);
          }
          TsaUtils.displayError(m_context.getContainer(), m_context.getLocalizer()
            .getLocalString("timesheetapproval.report.error"), errorMessage.toString());
        }
        else
        {
          File tempFile = null;
          BufferedOutputStream bufOut = null;
          BufferedInputStream bufIn = null;
          try
          {
            tempFile = File.createTempFile("prm", ".pdf");
            bufOut = new BufferedOutputStream(new FileOutputStream(tempFile));
            byte[] buffer = new byte[1024];
            bufIn = new BufferedInputStream(conn.getInputStream());
            int read;
            // Copies the response in chunks of up to 1024 bytes until read returns -1 at end of
            // stream.
            while ((read = bufIn.read(buffer)) != -1)
            {
              bufOut.write(buffer, 0, read);
            }
          }
          finally
          {
            IOCloserUtils.close(bufIn);
            IOCloserUtils.close(bufOut);
            // deleteOnExit removes the file only when the JVM exits, so it is still on disk when
            // showDocument opens it.
            tempFile.deleteOnExit();
          }

          // The lookup throws UnavailableServiceException when no JNLP runtime provides
          // BasicService, and that is reported like the other errors.
          BasicService bs = (BasicService) ServiceManager
            .lookup("javax.jnlp.BasicService");
          bs.showDocument(tempFile.toURL());
        }
      }
      catch (MalformedURLException e1)
      {
        TsaUtils.displayError(m_context.getContainer(),
          m_context.getLocalizer().getLocalString("timesheetapproval.report.error"),
          e1.getMessage());
      }
      catch (IOException e1)
      {
        TsaUtils.displayError(m_context.getContainer(),
          m_context.getLocalizer().getLocalString("timesheetapproval.report.error"),
          e1.getMessage());
      }
      catch (UnavailableServiceException e1)
      {
        TsaUtils.displayError(m_context.getContainer(),
          m_context.getLocalizer().getLocalString("timesheetapproval.report.error"),
          e1.getMessage());
      }
    }
  }
}
