package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.pvapplets.gantt.GanttLinkHandler;

import ilog.views.gantt.swing.IlvJTable;

import javax.swing.JTable;

public class ScorecardGanttLinkHandler extends GanttLinkHandler
{
  /**
   * IlvJTableColumn's that support opening a new swing component, such as a
   * calendar or linked section, and therefore need to be monitored for
   * selection changes.
   * 
   * @param table
   *          JTable
   * @param col
   *          int
   * @return boolean
   */
  @Override
  protected boolean isLinkColumn(final JTable table, final int col)
  {
    // The workspace link column is also watched for selection, so clicking the icon can open the
    // link.
    return (super.isLinkColumn(table, col))
      || col != -1 && ((IlvJTable) table).getTableColumn(col) instanceof ProjectWorkspaceLinkColumn;

  }
}
