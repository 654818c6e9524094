package com.pelsavia.pvapplets.timesheetapproval.reports;

import com.pelsavia.enm.JobStatus;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer for the Reports column of the reports table.
 * 
 * 
 */
public class TimesheetReportsLinkRenderer extends TimesheetReportsBaseRenderer
{
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    TimesheetReportNode report = (TimesheetReportNode) value;
    TimesheetReportNode.TimesheetReportNodeType nodeType = report.getReportNodeType();
    setLinkColor(table, isSelected, row, nodeType);

    // to show completed custom reports as bold, underlined links, we enclose
    // the text within html tags.
    if (nodeType == TimesheetReportNode.TimesheetReportNodeType.CUSTOM
      && JobStatus.getJobStatus(report.getReportStatus()) == JobStatus.COMPLETE)
    {
      // Six non-breaking spaces keep the same indent as the six plain spaces in the other branch,
      // since HTML collapses ordinary spaces.
      value = "<html>" + "<b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<u>"
        + report.getReportname() + "</u></b>" + "</html>";
    }
    else
      value = "      " + report.getReportname();
    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
      column);
  }

}
