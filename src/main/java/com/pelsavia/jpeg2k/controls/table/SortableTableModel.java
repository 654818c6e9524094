/*
 * Shows a wrapped model through a view-to-model row index. reindex rebuilds that index from the
 * wrapped model and the current sort column and direction, and every cell read or write goes
 * through it. A change in the wrapped model, a new wrapped model, and a header click each rebuild
 * the index before listeners are told.
 */
package com.pelsavia.jpeg2k.controls.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/** Shows the rows of a wrapped model sorted by one column; a header click sorts, a second click reverses. */
public class SortableTableModel extends AbstractTableModel implements TableModelListener {
  private TableModel model;
  /**
   * index[viewRow] is the model row shown at that view row; its length is the row count.
   */
  private Integer[] index = new Integer[0];
  /**
   * A sortColumn of -1 means unsorted; direction is always 1 or -1.
   */
  private int sortColumn = -1, direction = 1;

  public SortableTableModel(TableModel model) {
    setWrappedModel(model);
  }

  public void setWrappedModel(TableModel m) {
    // The listener moves from the old model to the new one, so events from the old model no longer
    // reindex this one.
    if (model != null) model.removeTableModelListener(this);
    model = m;
    model.addTableModelListener(this);
    reindex();
    fireTableStructureChanged();
  }


  public void setTableHeader(final JTableHeader header) {
    header.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        int c = header.columnAtPoint(e.getPoint());
        if (c >= 0) {
          c = header.getColumnModel().getColumn(c).getModelIndex();
          // columnAtPoint gives a view column, which is turned into the model column that
          // sortColumn holds. Clicking the sorted column flips the direction; any other column
          // starts ascending.
          sortByColumn(c, c == sortColumn ? -direction : 1);
        }
      }
    });
  }

  private void reindex() {
    index = new Integer[model.getRowCount()];
    for (int i = 0; i < index.length; i++) index[i] = i;
    // A sort column beyond the wrapped model's columns leaves the rows in model order. Arrays.sort
    // on objects is stable, so rows with equal values keep their model order.
    if (sortColumn >= 0 && sortColumn < model.getColumnCount()) {
      Arrays.sort(index, new Comparator<Integer>() {
        @Override
        public int compare(Integer a, Integer b) {
          return direction * compareValues(model.getValueAt(a, sortColumn), model.getValueAt(b, sortColumn));
        }
      });
    }
  }

  @SuppressWarnings("unchecked")
  static int compareValues(Object a, Object b) {
    // Nulls come first: (null, 5) gives -1, and (null, null) gives 0.
    if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
    if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable<Object>) a).compareTo(b);
    // Values of different classes, or values that are not Comparable, are compared as text
    // ignoring case. An Integer 10 against the String "9" compares "10" with "9" and gives a
    // negative result.
    return a.toString().compareToIgnoreCase(b.toString());
  }

  public void sortByColumn(int column, int dir) {
    sortColumn = column;
    direction = dir < 0 ? -1 : 1;
    reindex();
    fireTableDataChanged();
  }

  public List<SortKey> getSortKeys() {
    return sortColumn < 0 ? Collections.<SortKey>emptyList() : new ArrayList<SortKey>(Arrays.asList(new SortKey(sortColumn, direction)));
  }

  /**
   * A view row out of range, including -1 for no selection, gives -1.
   */
  public int toModelRow(int viewRow) { return viewRow < 0 || viewRow >= index.length ? -1 : index[viewRow]; }

  public int getModelRow(int viewRow) { return toModelRow(viewRow); }

  public int getModelIndex(int viewRow) { return toModelRow(viewRow); }

  /**
   * A linear search that gives -1 when the model row is not in the index.
   */
  public int toViewRow(int modelRow) { return Arrays.asList(index).indexOf(modelRow); }

  @Override
  public void tableChanged(TableModelEvent e) {
    reindex();
    if (e.getFirstRow() == TableModelEvent.HEADER_ROW) fireTableStructureChanged();
    else fireTableDataChanged();
  }

  @Override
  public int getRowCount() { return index.length; }

  @Override
  public int getColumnCount() { return model.getColumnCount(); }

  @Override
  public String getColumnName(int c) { return model.getColumnName(c); }

  @Override
  public Class<?> getColumnClass(int c) { return model.getColumnClass(c); }

  @Override
  public Object getValueAt(int r, int c) { return model.getValueAt(index[r], c); }

  @Override
  public boolean isCellEditable(int r, int c) { return model.isCellEditable(index[r], c); }

  @Override
  public void setValueAt(Object v, int r, int c) { model.setValueAt(v, index[r], c); }
}
