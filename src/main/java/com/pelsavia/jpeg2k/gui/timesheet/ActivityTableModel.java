/*
 * A table model that maps each column index to a FieldList field id and each row to an activity.
 * Headers and cells are built on demand from that field's descriptor, so nothing is cached, and
 * setActivities tells the table that all data changed.
 */
package com.pelsavia.jpeg2k.gui.timesheet;

import com.pelsavia.jpeg2k.controls.table.FieldList;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** Activities by row; columns are FieldList field ids (Integer), in the order shown. */
public class ActivityTableModel extends AbstractTableModel {
  public final List columns = new ArrayList();
  private final FieldList fields = FieldList.all();
  private List activities = new ArrayList();

  public ActivityTableModel(List columnIds) {
    if (columnIds != null) columns.addAll(columnIds);
  }

  public void setActivities(List l) {
    // A null list becomes an empty one, so getRowCount returns 0. Any other list is kept by
    // reference, not copied.
    activities = l == null ? new ArrayList() : l;
    fireTableDataChanged();
  }

  public int getRowCount() { return activities.size(); }

  public int getColumnCount() { return columns.size(); }

  private int field(int c) { return ((Integer) columns.get(c)).intValue(); }

  @Override
  public String getColumnName(int c) { return fields.getLabel(field(c)); }

  public Object getValueAt(int r, int c) { return fields.getDescriptor(field(c)).formatter.getValue((IDrTaskSummary) activities.get(r)); }
}
