/*
 * Holds a list of DrDocumentSummary rows. setData replaces the list and fires a full data change.
 * The icon and both columns are read from the row's summary.
 */
package com.pelsavia.jpeg2k.gui.tablemodel;

import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.datarec.DrDocumentSummary;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

/** Work products and documents of an activity: title and reference number, with a work product or document icon. */
public class DocSummaryTableModel extends AbstractTableModel implements IconProvider {
  private static final String[] COLUMNS = {"LBL_DOC_TITLE", "LBL_DOC_REFNO"};
  private List data = new ArrayList();

  public void setData(List l) {
    // null becomes an empty list, so the row count is 0 instead of failing.
    data = l == null ? new ArrayList() : l;
    fireTableDataChanged();
  }

  public DrDocumentSummary getDocSummary(int row) { return (DrDocumentSummary) data.get(row); }

  @Override
  public Icon getIcon(int row) {
    // A null work product flag counts as false, so the row gets the document icon.
    return Messages.images.getIcon(Boolean.TRUE.equals(getDocSummary(row).getWpFlag()) ? "PSTD" : "PDOC");
  }

  @Override
  public int getRowCount() { return data.size(); }

  @Override
  public int getColumnCount() { return COLUMNS.length; }

  @Override
  public String getColumnName(int c) { return Messages.getString(COLUMNS[c]); }

  @Override
  public Object getValueAt(int r, int c) {
    DrDocumentSummary d = getDocSummary(r);
    // Any column other than 0 returns the short name.
    return c == 0 ? d.getDocName() : d.getDocShortName();
  }
}
