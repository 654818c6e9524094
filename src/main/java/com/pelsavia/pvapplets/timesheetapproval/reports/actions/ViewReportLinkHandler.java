/*
 * Mouse handler for the reports table that turns two cells into links for custom reports. Hovering
 * shows a link cursor on the name of a COMPLETE job or the status of a FAILED job. Clicking a
 * completed name opens the HTML output. Inside an applet it opens a DisplayReport URL in a new
 * browser window; otherwise CustomReportGenerator is queued on the event thread to fetch, unpack
 * and open the report locally. Clicking a failed status shows the job's stored error text.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.actions;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.pvapplets.common.listeners.BaseLinkHandler;
import com.pelsavia.pvapplets.common.report.B64;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportsTableModel;
import com.pelsavia.pvapplets.timesheetapproval.reports.data.TimesheetReportContentDataLoader;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.swing.JApplet;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class ViewReportLinkHandler extends BaseLinkHandler
{
    /**
     * Supplies the launch arguments, the localizer and the container that the handlers read at
     * click time.
     */
    TimesheetApprovalContext m_context;

    public ViewReportLinkHandler(TimesheetApprovalContext context)
    {
        m_context = context;
    }

    // Only the first two columns (report name, failure) act as links
    protected boolean isLinkColumn(JTable table, int col)
    {
        if (col != TimesheetReportsTableModel.REPORTNAME_COL_INDEX && col != TimesheetReportsTableModel.REPORTSTATUS_COL_INDEX)
        {
            return false;
        }
        return true;
    }

    /**
     * Passes true to getCursor only for a hovered name cell whose job is COMPLETE or a status cell
     * whose job is FAILED, so the cursor matches the click rules. When the pointer is outside any
     * row (-1), getCursor is not called at all.
     */
    protected void setCursor(MouseEvent evt)
    {
        JTable table = (JTable) evt.getSource();
        int row = table.rowAtPoint(evt.getPoint());
        if (row != -1)
        {
            // Always reads column 0 whatever column is hovered; the cast assumes the model returns
            // a TimesheetReportNode there.
            TimesheetReportNode node = (TimesheetReportNode)table.getModel().getValueAt(row, 0);
            int col = table.columnAtPoint(evt.getPoint());
            if(col == TimesheetReportsTableModel.REPORTNAME_COL_INDEX)
            {
                // getJobStatus maps the stored status string to the enum, so the comparison does
                // not depend on display text.
                if(JobStatus.getJobStatus( node.getReportStatus()) == JobStatus.COMPLETE)
                {
                    getCursor(table, isLinkColumn(table, col));
                }
                else
                {
                    getCursor(table,false);
                }
            }
            else if(col == TimesheetReportsTableModel.REPORTSTATUS_COL_INDEX)
            {
                if(JobStatus.getJobStatus( node.getReportStatus()) == JobStatus.FAILED)
                {
                    getCursor(table, isLinkColumn(table, col));
                }
                else
                {
                    getCursor(table,false);
                }
            }
            else
            {
                getCursor(table, false);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent evt)
    {
        JTable table = (JTable) evt.getSource();
        int col = table.columnAtPoint(evt.getPoint());
        
        if (isLinkColumn(table, col))
        {
            int row = table.rowAtPoint(evt.getPoint());
            if (row != -1)
            {
                // Reads the value of the clicked column, unlike setCursor, which uses column 0;
                // anything that is not a report node is skipped by the instanceof check.
                Object node = table.getModel().getValueAt(row, col);
                if(node instanceof TimesheetReportNode)
                {
                    TimesheetReportNode tsReportNode = (TimesheetReportNode) node;
                    if(col == TimesheetReportsTableModel.REPORTNAME_COL_INDEX)
                    {
                        if(tsReportNode.getReportNodeType() == TimesheetReportNode.TimesheetReportNodeType.CUSTOM
                                && JobStatus.getJobStatus(tsReportNode.getReportStatus()) == JobStatus.COMPLETE)
                        {
                            try
                            {
                                // Builds for example
                                // <server_baseurl>/comp/DisplayReport?title=<encoded
                                // title>&JobId=42&DisplayType=html. Only the title is URL-encoded.
                                // A missing server_baseurl argument makes this constructor throw,
                                // which lands in the catch below and shows the error dialog.
                                StringBuilder reportsUrl = new StringBuilder(m_context.getArguments().getProperty("server_baseurl")); //$NON-NLS-1$
                                reportsUrl.append("/comp/DisplayReport"); //$NON-NLS-1$
                                reportsUrl.append("?title="); //$NON-NLS-1$
                                reportsUrl.append(URLEncoder.encode(m_context.getLocalizer().getLocalString("title.viewreport"), "UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
                                reportsUrl.append("&JobId="); //$NON-NLS-1$
                                reportsUrl.append(tsReportNode.getJobId());
                                reportsUrl.append("&DisplayType=html"); //$NON-NLS-1$

                                // The root pane's parent is the JApplet when running in a browser;
                                // any other parent is handled as the desktop case.
                                Container cont = m_context.getContainer().getRootPane().getParent();
                                if (cont instanceof JApplet)
                                {
                                    // A malformed base URL throws here and is reported by the
                                    // catch block; "_blank" asks the browser for a new window.
                                    URL url = new URL(reportsUrl.toString());
                                    ((JApplet)cont).getAppletContext().showDocument(url, "_blank"); //$NON-NLS-1$
                                }
                                else
                                {
                                    //Desktop application
                                    Runnable runnable = new CustomReportGenerator(tsReportNode.getJobId());
                                    // run() then executes on the event dispatch thread, including
                                    // the remote load, so the UI waits until the report file is
                                    // written.
                                    SwingUtilities.invokeLater(runnable);
                                }
                            }
                            catch (Exception e1)
                            {
                                // The trace goes to the console and the user sees the message in
                                // an error dialog.
                                e1.printStackTrace();
                                TsaUtils.displayError(m_context.getContainer(), 
                                        m_context.getLocalizer().getLocalString("timesheetapproval.report.error"), //$NON-NLS-1$
                                        e1.getMessage());
                            }
                        }
                    }
                    else if(col == TimesheetReportsTableModel.REPORTSTATUS_COL_INDEX)
                    {
                        if(tsReportNode.getReportNodeType() == TimesheetReportNode.TimesheetReportNodeType.CUSTOM
                                && JobStatus.getJobStatus(tsReportNode.getReportStatus()) == JobStatus.FAILED)
                        {
                            // This dialog is parented to the reports frame, while the other error
                            // dialogs use the container.
                            TsaUtils.displayError(m_context.getContainer().getReportsFrame(), 
                                    m_context.getLocalizer().getLocalString("timesheetapproval.report.error"),  //$NON-NLS-1$
                                    tsReportNode.getLastErrorDescription());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the job's ReportData, treats it as Base64 text of gzip data, writes the unpacked
     * text to a temporary .html file and asks the Java Web Start BasicService to open it. Any
     * failure along the way, including a missing Web Start service, ends in an error dialog.
     */
    class CustomReportGenerator implements Runnable
    {
        private final String m_jobId;

        public CustomReportGenerator(String jobId)
        {
            m_jobId = jobId;
        }

        @Override
        public void run()
        {
            // The loader parses the job id as an integer on the remote side.
            TimesheetReportContentDataLoader rptContentDataLoader = new TimesheetReportContentDataLoader(m_context.getArguments(), m_jobId);
            try
            {
                RemoteDataStore rptContentDataStore = RemoteRequest.loadData(rptContentDataLoader);
                Set<ReportJob> rptJobs = rptContentDataStore.getBusinessObjects(ReportJob.class);
                // With no matching job, nothing is shown and no error is raised.
                if(rptJobs != null && rptJobs.size() > 0)
                {
                    ReportJob job = rptJobs.iterator().next();
                    // A null ReportData would throw on getBytes below and be reported through the
                    // catch block.
                    String reportContent = job.getRawString("ReportData"); //$NON-NLS-1$
                    byte[] decodedBytes = B64.decode(reportContent.getBytes());
                    ByteArrayInputStream workStream = new ByteArrayInputStream(decodedBytes, 0, decodedBytes.length);
                    GZIPInputStream gzipin = new GZIPInputStream(workStream);
                    // The reader decodes with the platform default charset, as does the FileWriter
                    // below.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(gzipin));

                    StringBuilder sb = new StringBuilder(1024);
                    // readLine strips line terminators, so the joined HTML has no newlines; markup
                    // still renders, but preformatted text loses its line breaks.
                    String strline = reader.readLine();
                    while(strline != null)
                    {
                        sb.append(strline);
                        strline = reader.readLine();
                    }

                    reportContent = sb.toString();

                    // Creates a uniquely named prm*.html file in the default temp directory; the
                    // .html suffix lets the browser pick its HTML renderer.
                    File tempFile = File.createTempFile("prm", ".html");  //$NON-NLS-1$//$NON-NLS-2$
                    BufferedWriter bufOut = new BufferedWriter(new FileWriter(tempFile));
                    bufOut.write(reportContent);
                    bufOut.close();

                    // The file is removed only when the JVM exits, so it stays readable while the
                    // browser loads it.
                    tempFile.deleteOnExit();

                    // ServiceManager.lookup throws UnavailableServiceException outside Java Web
                    // Start, which the catch turns into an error dialog.
                    BasicService bs = (BasicService)ServiceManager.lookup("javax.jnlp.BasicService"); //$NON-NLS-1$
                    bs.showDocument(tempFile.toURL());
                }
            }
            catch (Exception e1)
            {
                // Unlike the click handler, no stack trace is printed here; only the exception
                // message reaches the user.
                TsaUtils.displayError(m_context.getContainer(), 
                        m_context.getLocalizer().getLocalString("timesheetapproval.report.error"), //$NON-NLS-1$
                        e1.getMessage());
            }
        }
    }
}
