/*
 * Declares one view over nodes of type N that combines JTable-style methods (selection, column
 * model, header, cell geometry, UI, popup menu) with JTree-style ones (tree paths, expanding and
 * collapsing, expansion and selection listeners). initModel takes the root node and the field
 * columns that define the view. getColumnFieldName and getColumnFieldNameIndex map between column
 * indexes and field names. getTable hands out a JTable for code that needs the table itself.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.TableUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

public interface TreeTable<N> {
   void initModel(N rootNode, List<FieldColumn> fieldColumns);
   N getRoot();
   int getSelectedColumn();
   InputMap getInputMap(int condition);
   ActionMap getActionMap();
   JTableHeader getTableHeader();
   void addTreeWillExpandListener(TreeWillExpandListener treeWillExpandListener);
   void addKeyListener(KeyListener keyListener);
   int getSelectedRowCount();
   int getSelectedRow();
   TreePath getPathForRow(int rowIndex);
   void expandPath(TreePath treePath);
   boolean isExpanded(TreePath treePath);
   void collapsePath(TreePath treePath);
   void changeSelection(int rowIndex, int colIndex, boolean b, boolean b1);
   void setAutoResizeMode(int modeType);
   void setUI(TableUI tableUI);
   void setComponentPopupMenu(JPopupMenu simpleSpreadsheetPopupMenu);
   ListSelectionModel getSelectionModel();
   JTable getTable();
   int getRowCount();
   void addComponentListener(ComponentListener componentListener);
   TableColumnModel getColumnModel();
   int getRowHeight();
   int[] getSelectedRows();
   void setRowSelectionInterval(int rowIndex, int lastRowIndex);
   void clearSelection();
   /**
    * getRowForPath is the inverse of getPathForRow; together they translate between the row-based
    * selection methods and the path-based expansion methods.
    */
   int getRowForPath(TreePath treePath);
   Rectangle getCellRect(int i, int j, boolean b);
   Container getParent();
   void doLayout();
   void collapseAll();
   boolean isVisible(TreePath treePath);
   void expandAll();
   void scrollRectToVisible(Rectangle rectangle);
   void expandRow(int rowIndex);
   InputMap getInputMap();
   void setShowsRootHandles(boolean showsRootHandles);
   void removeTreeExpansionListener(TreeExpansionListener treeExpansionListener);
   void removeTreeWillExpandListener(TreeWillExpandListener treeWillExpandListener);
   void addTreeExpansionListener(TreeExpansionListener treeExpansionListener);
   boolean isExpanded(int size);
   void addTreeSelectionListener(TreeSelectionListener treeSelectionListener);
   void removeTreeSelectionListener(TreeSelectionListener treeSelectionListener);
   TreePath getPathForLocation(int x, int y);
   void selectAll();
   void collapseRow(int rowIndex);
   void syncLeafNodes();
   int getColumnFieldNameIndex(String fieldName);
   String getColumnFieldName(int columnIndex);
}
