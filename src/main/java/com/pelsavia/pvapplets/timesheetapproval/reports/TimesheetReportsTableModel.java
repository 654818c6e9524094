/*
 * Table model for the reports table with three fixed columns whose headers come from the
 * localizer. Every cell in a row holds the same TimesheetReportNode, and each column's renderer
 * picks out the field it shows. Rows come from a map supplied by the caller, which actions may
 * also change in place through getTableData.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports;

import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * CustomTableModel for the reports table.
 * 
 */
public class TimesheetReportsTableModel extends AbstractTableModel
{
  /*
   * THESE FIELDS are in the order that they exist in the reports table. KEEP in
   * mind that any modifications will require us to change the ordering.
   */
  private static final long serialVersionUID = 13327433611131782L;

  public static final int REPORTNAME_COL_INDEX = 0;
  public static final int REPORTSTATUS_COL_INDEX = 1;
  private static final int REPORT_LASTRUNDATE_COL_INDEX = 2;
  private static final int TOTAL_REPORTS_COLS = 3;

  /**
   * Row order is the iteration order of this map, so the map type passed in decides how rows are
   * ordered.
   */
  private Map<String, TimesheetReportNode> m_data;
  private final TimesheetApprovalContext m_context;

  public TimesheetReportsTableModel(Map<String, TimesheetReportNode> reports,
    TimesheetApprovalContext context)
  {
    m_data = reports;
    m_context = context;
  }

  @Override
  public int getColumnCount()
  {
    return TOTAL_REPORTS_COLS;
  }

  @Override
  public int getRowCount()
  {
    return m_data.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // The column index is ignored and the values are copied to an array on each call; row 2 is the
    // third value the map yields.
    TimesheetReportNode[] reports = m_data.values().toArray(
      new TimesheetReportNode[m_data.size()]);

    return reports[rowIndex];
  }

  @Override
  public String getColumnName(int column)
  {
    switch (column)
    {
    case REPORTNAME_COL_INDEX:
      return m_context.getLocalizer().getLocalString(
        "timesheetapproval.reports.table.report.col.header");
    case REPORTSTATUS_COL_INDEX:
      return m_context.getLocalizer().getLocalString(
        "timesheetapproval.reports.table.status.col.header");
    case REPORT_LASTRUNDATE_COL_INDEX:
      return m_context.getLocalizer().getLocalString(
        "timesheetapproval.reports.table.lastrun.col.header");
    }
    // Any column index outside the three constants gets an empty header.
    return "";
  }

  public Map<String, TimesheetReportNode> getTableData()
  {
    // Returns the live map, so changes made to it appear in the table once a change event is
    // fired.
    return m_data;
  }

  public void setTableData(Map<String, TimesheetReportNode> data)
  {
    // Fires no event; callers must call fireTableDataChanged for the table to redraw.
    m_data = data;
  }
}
