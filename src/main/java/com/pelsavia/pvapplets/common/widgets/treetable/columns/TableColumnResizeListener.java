/*
 * Keeps a JTable's header as wide as the table. Swing reports column width changes as margin
 * changes, and each one makes syncTableHeader set the header's preferred width to the table's
 * preferred width while keeping the header's own height. The other column-model events do nothing.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;

public class TableColumnResizeListener implements TableColumnModelListener {

   private JTable m_table;

   public TableColumnResizeListener(JTable table) {
      m_table = table;
   }

   public void columnAdded(TableColumnModelEvent e) {
   }

   public void columnMarginChanged(ChangeEvent e) {
      syncTableHeader();
   }

   public void columnMoved(TableColumnModelEvent e) {
   }

   public void columnRemoved(TableColumnModelEvent e) {
   }

   public void columnSelectionChanged(ListSelectionEvent e) {
   }

   public void syncTableHeader() {
      JTableHeader header = m_table.getTableHeader();
      header.setPreferredSize(new Dimension(m_table.getPreferredSize().width, header.getPreferredSize().height));
   }
}
