/*
 * Draws the Last Run column: the cell value arrives as a whole TimesheetReportNode and is swapped
 * for its last run date before the default renderer draws it with the shared selection colours.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer for the Last Run table colum of the reports table
 * 
 */
public class TimesheetReportRunDateRenderer extends TimesheetReportsBaseRenderer
{
  private static final long serialVersionUID = 6199531742637355091L;


  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {

    TimesheetReportNode report = (TimesheetReportNode) value;
    TimesheetReportNode.TimesheetReportNodeType nodeType = report.getReportNodeType();
    value = report.getLastRunDate();

    setLinkColor(table, isSelected, row, nodeType);
    // Replaces the link colour set just above, so an unselected date shows in the table's ordinary
    // text colour.
    setForeground(table.getForeground()); // curent foreground color
    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
      column);
  }
}
