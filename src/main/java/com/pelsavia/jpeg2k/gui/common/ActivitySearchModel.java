/*
 * Table model for the results of an activity search. search replaces all rows at once and fires a
 * full data change. removeRows deletes model rows, and getIcon picks a status or milestone icon
 * for each row. All row numbers here are model indexes.
 */
package com.pelsavia.jpeg2k.gui.common;

import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.datarec.DrTaskSearchCriteria;
import com.pelsavia.pr.common.datarec.DrTaskSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

/** Results of an activity search in a project: activity ID, name, status and primary resource. */
public class ActivitySearchModel extends AbstractTableModel implements IconProvider {
  /**
   * Message keys; the header text is looked up each time getColumnName is called.
   */
  private static final String[] COLUMNS = {"COL_ACTIVITY_ID", "COL_ACTIVITY_NAME", "COL_STATUS", "LBL_PRIMARY_RES"};
  private List results = new ArrayList();

  /** searchType "R" lists the project's activities, "C" those whose field (1 name, 0 ID) matches the term. */
  public void search(int projId, String searchType, String searchTerm, int searchField) {
    DrTaskSearchCriteria c = new DrTaskSearchCriteria();
    c.setProjId(projId);
    c.setSearchMode(searchType);
    c.setTaskCodePattern(searchTerm);
    // The field number is sent as text, so 1 becomes "1".
    c.setSearchField(String.valueOf(searchField));
    List l = ServiceLocator.getService().doTaskSearch(c);
    // The rows are copied into a list owned by this model, so removeRows never changes the list
    // the service returned; a null result gives no rows.
    results = l == null ? new ArrayList() : new ArrayList(l);
    fireTableDataChanged();
  }

  public DrTaskSearchResult getResult(int row) { return (DrTaskSearchResult) results.get(row); }

  /** Removes the given model rows. */
  public void removeRows(int[] rows) {
    // Cloning leaves the caller's array unsorted; removing from the highest index down keeps the
    // lower indexes valid. For example, {3, 1} sorts to {1, 3}, then row 3 is removed and then row
    // 1.
    int[] r = rows.clone();
    Arrays.sort(r);
    for (int i = r.length - 1; i >= 0; i--) results.remove(r[i]);
    fireTableDataChanged();
  }

  public Icon getIcon(int row) {
    DrTaskSearchResult t = getResult(row);
    // Complete maps to CM and active to IP; any other code, null included, maps to NS.
    String st = "TK_Complete".equals(t.getStatusCode()) ? "CM" : "TK_Active".equals(t.getStatusCode()) ? "IP" : "NS";
    boolean mile = "TT_Mile".equals(t.getTaskType()) || "TT_FinMile".equals(t.getTaskType());
    // Milestones have only CM and NS icons, so an active milestone shows as MILE_NS.
    return Messages.images.getIcon(mile ? "MILE_" + (st.equals("CM") ? "CM" : "NS") : "ACT_" + st);
  }

  public int getRowCount() { return results.size(); }

  public int getColumnCount() { return COLUMNS.length; }

  @Override
  public String getColumnName(int c) { return Messages.getString(COLUMNS[c]); }

  public Object getValueAt(int r, int c) {
    DrTaskSearchResult t = getResult(r);
    // Any column index above 2 returns the resource name.
    return c == 0 ? t.getTaskCode() : c == 1 ? t.getTaskName() : c == 2 ? Messages.getString(String.valueOf(t.getStatusCode())) : t.getRsrcName();
  }
}
