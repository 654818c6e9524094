/*
 * Loads the logged-in user's subordinates from the service once, at construction, and shows them
 * as a two-column table of resource name and user name. Every row gets the same resource icon.
 * getSelectedIndex finds the row whose user name matches the user whose timesheet is shown.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrSubRsrc;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

/** The logged-in user's subordinate resources: resource name and user name, with a resource icon. */
class SubordinateTableModel extends AbstractTableModel implements IconProvider {
  private static final String[] COLUMNS = {"LBL_RES_NAME", "LBL_USER_NAME"};
  private final List subordinates;

  SubordinateTableModel() {
    // Without a main application there is no user to ask about, and a null result also becomes an
    // empty list, so the row methods never meet null.
    List l = Messages.main == null ? null : ServiceLocator.getService().getSubordinates(Messages.main.getStrUserName());
    subordinates = l == null ? new ArrayList() : l;
  }

  IDrSubRsrc getSubordinate(int row) { return (IDrSubRsrc) subordinates.get(row); }

  /** Row of the user whose timesheet is shown, -1 when none. */
  int getSelectedIndex() {
    for (int i = 0; i < subordinates.size(); i++)
      if (getSubordinate(i).getUserName().equals(Messages.currentUserName)) return i;
    return -1;
  }

  public Icon getIcon(int row) { return Messages.images.getIcon("RSRC"); }

  public int getRowCount() { return subordinates.size(); }

  public int getColumnCount() { return COLUMNS.length; }

  @Override
  public String getColumnName(int c) { return Messages.getString(COLUMNS[c]); }

  /**
   * Any column other than 0 gives the user name.
   */
  public Object getValueAt(int r, int c) { return c == 0 ? getSubordinate(r).getRsrcName() : getSubordinate(r).getUserName(); }
}
