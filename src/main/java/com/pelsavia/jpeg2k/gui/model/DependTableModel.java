/*
 * Holds one list of DrTaskDepend rows. showPredecessors only chooses the single icon that every
 * row gets. Column 0 gives the name, column 1 the start date and column 2 the end date.
 */
package com.pelsavia.jpeg2k.gui.model;

import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.datarec.DrTaskDepend;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

/** Predecessors or successors of an activity: name, start and finish, with a predecessor or successor icon. */
public class DependTableModel extends AbstractTableModel implements IconProvider {
  private static final String[] COLUMNS = {"COL_ACTIVITY_NAME", "1028", "1029"};
  private List depends = new ArrayList();
  private boolean showPredecessors = true;

  public void setDepends(List l) {
    // The given list is kept as is, not copied.
    depends = l;
    fireTableDataChanged();
  }

  /**
   * Rows out of range give null instead of an exception.
   */
  public DrTaskDepend getDependAt(int row) { return row < 0 || row >= depends.size() ? null : (DrTaskDepend) depends.get(row); }

  /**
   * Fires no table event; rows show the new icon the next time they are painted.
   */
  public void setShowPredecessors(boolean b) { showPredecessors = b; }

  @Override
  public Icon getIcon(int row) { return Messages.images.getIcon(showPredecessors ? "PRED" : "SUCC"); }

  @Override
  public int getRowCount() { return depends.size(); }

  @Override
  public int getColumnCount() { return COLUMNS.length; }

  @Override
  public String getColumnName(int c) { return Messages.getString(COLUMNS[c]); }

  @Override
  public Object getValueAt(int r, int c) {
    DrTaskDepend d = getDependAt(r);
    // Any column index above 1 returns the end date.
    return c == 0 ? d.getTaskName() : c == 1 ? d.getStartDate() : d.getEndDate();
  }
}
