/*
 * Draws the Status column: the node's raw status is mapped to a JobStatus and shown by its
 * localized description, indented by four spaces, and failed jobs are drawn as bold underlined
 * HTML text.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports;

import com.pelsavia.enm.JobStatus;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer for the Status table column in the reports table.
 * 
 * 
 */
public class TimesheetReportStatusLinkRenderer extends TimesheetReportsBaseRenderer
{
  private static final long serialVersionUID = -8450931567300417826L;
  /**
   * Supplies the localizer that turns each JobStatus into display text.
   */
  private final TimesheetApprovalContext m_context;

  public TimesheetReportStatusLinkRenderer(TimesheetApprovalContext context)
  {
    m_context = context;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    TimesheetReportNode report = (TimesheetReportNode) value;
    TimesheetReportNode.TimesheetReportNodeType nodeType = report.getReportNodeType();

    setLinkColor(table, isSelected, row, nodeType);

    String rptStatus = report.getReportStatus();
    // A null or blank status gives an empty cell and skips the JobStatus lookup.
    if (rptStatus != null && rptStatus.trim().length() > 0)
    {
      JobStatus jstat = JobStatus.getJobStatus(rptStatus);
      value = "    " + jstat.getDescription(m_context.getLocalizer());
      if (jstat == JobStatus.FAILED)
      {
        // Plain leading spaces collapse inside HTML, so four non-breaking spaces keep the failed
        // entry indented like the other rows.
        value = "<html>" + "<b>&nbsp;&nbsp;&nbsp;&nbsp;<u>" + value + "</u></b>"
          + "</html>";
      }
    }
    else
      value = "";

    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
      column);
  }

}
