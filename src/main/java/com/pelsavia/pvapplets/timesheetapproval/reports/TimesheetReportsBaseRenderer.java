/*
 * Shared colouring for the reports table renderers: each subclass calls setLinkColor before
 * handing the cell to the default renderer.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports;

import com.pelsavia.pvapplets.common.UIConstants;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base class for all renderes of the reports table.
 * 
 */
public class TimesheetReportsBaseRenderer extends DefaultTableCellRenderer
{
  private static final long serialVersionUID = -8996058864450599948L;


  protected void setLinkColor(JTable table, boolean isSelected, int row,
    TimesheetReportNode.TimesheetReportNodeType nodeType)
  {
    // Selected rows take the table's selection colours; all other rows get the link colour on the
    // table's normal background.
    if (isSelected)
    {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    }
    else
    {
      setForeground(UIConstants.HOVER_COLOR);
      setBackground(table.getBackground());
    }
  }
}
