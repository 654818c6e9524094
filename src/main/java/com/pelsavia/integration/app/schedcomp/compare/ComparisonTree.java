/*
 * Shows the project tree model in a striped, single-selection tree that the find dialog can
 * search. The constructor's row argument picks one of two background colors by parity, the same
 * pair the project table renderer uses. find expands every node first, so the search walks all
 * nodes as visible rows, starting beside the current selection and selecting and scrolling to the
 * first match. A popup offers expand and collapse all, and the cursor shows a wait state while a
 * node expands.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.StrUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ComparisonTree extends JTree implements FindDialog.SearchHandler {
   private static Color evenRowColor = new Color(224, 255, 218);

   private static Color oddRowColor = new Color(243, 244, 254);
   private JPopupMenu popupMenu;

   /**
    * Even row values get evenRowColor and odd values oddRowColor; both the renderer and the tree
    * itself are set so unselected cells blend with the tree background.
    */
   public ComparisonTree(int row) {
      setModel(EpsProjectTreeModel.createModel());
      getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      setRootVisible(false);
      setEditable(false);
      setShowsRootHandles(true);
      EpsTreeCellRenderer renderer = new EpsTreeCellRenderer();
      setCellRenderer(renderer);
      createPopupMenu();
      addMouseListener(new PopupMouseAdapter());

      if (row % 2 == 0) {
         renderer.setBackground(evenRowColor);
         renderer.setBackgroundNonSelectionColor(evenRowColor);
         this.setBackground(evenRowColor);
      } else {
         renderer.setBackground(oddRowColor);
         renderer.setBackgroundNonSelectionColor(oddRowColor);
         this.setBackground(oddRowColor);
      }

      this.addTreeExpansionListener(new ComparisonTree.ExpandedCursorListener());
      this.addTreeWillExpandListener(new ComparisonTree.ExpandCursorListener());
   }

   /**
    * Returns the matching row index, or -1. Because expandAll runs first, getRowForPath sees the
    * fully expanded rows. Example: with row 4 selected, a forward search starts at 5 and a
    * backward one at 3; with row 0 selected, a backward search starts at -1 and finds nothing.
    * With no selection both directions start at row 0, so a backward search checks only that row.
    */
   public int find(String findWhat, boolean caseSensitive, boolean wholeWord, boolean forward) {
      TreePath current = getSelectionPath();
      expandAll();
      int startRow = 0;
      if (current != null) {
         if (forward) {
            startRow = getRowForPath(current) + 1;
         } else {
            startRow = getRowForPath(current) - 1;
         }
      }
      if (forward) {
         return searchDown(findWhat, startRow, caseSensitive, wholeWord);
      } else {
         return searchUp(findWhat, startRow, caseSensitive, wholeWord);
      }

   }

   /**
    * Scans rows from startRow to the last one; the search text and each node's toString are
    * lowercased unless the search is case-sensitive, then matched as a substring or, for whole
    * words, through StrUtil.hasWordInText. A row whose comparison throws is skipped and the scan
    * goes on.
    */
   public int searchDown(String findWhat, int startRow, boolean caseSensitive, boolean isWholeWord) {
      String findWhatLower = findWhat;
      if (!caseSensitive) {
         findWhatLower = findWhat.toLowerCase();
      }

      for (int i = startRow; i < getRowCount(); i++) {
         TreePath path = getPathForRow(i);
         ProjectTreeNode node = (ProjectTreeNode) path.getLastPathComponent();
         String valueAt = node.toString();
         try {
            if (!caseSensitive) {
               valueAt = valueAt.toLowerCase();
            }
            if (!isWholeWord) {
               if (valueAt.indexOf(findWhatLower) != -1) {
                  setSelectionPath(path);
                  scrollPathToVisible(path);
                  return i;
               }
            } else {
               if (StrUtil.hasWordInText(valueAt, findWhatLower)) {

                  setSelectionPath(path);
                  scrollPathToVisible(path);
                  return i;
               }
            }
         } catch (Exception e) {

         }
      }
      return -1;
   }

   /**
    * Mirror of searchDown, scanning from startRow back to row 0 and returning the first match met
    * on the way up.
    */
   public int searchUp(String findWhat, int startRow, boolean caseSensitive, boolean isWholeWord) {
      String findWhatLower = findWhat;
      if (!caseSensitive) {
         findWhatLower = findWhat.toLowerCase();
      }
      for (int i = startRow; i >= 0; i--) {
         TreePath path = getPathForRow(i);
         ProjectTreeNode node = (ProjectTreeNode) path.getLastPathComponent();
         String valueAt = node.toString();
         try {
            if (!caseSensitive) {
               valueAt = valueAt.toLowerCase();
            }

            if (!isWholeWord) {
               if (valueAt.indexOf(findWhatLower) != -1) {
                  setSelectionPath(path);
                  scrollPathToVisible(path);
                  return i;
               }
            } else {
               if (StrUtil.hasWordInText(valueAt, findWhatLower)) {
                  setSelectionPath(path);
                  scrollPathToVisible(path);
                  return i;
               }
            }
         } catch (Exception e) {

         }
      }

      return -1;
   }

   /**
    * expand all rows
    */
   public void expandAll() {
      // The row count is re-read after every expansion because expanding adds the children as new
      // rows below, which the loop then visits too. Example: with 2 rows, expanding row 0 that has
      // 3 children makes the count 5, so rows 1 to 4 are still processed.
      int j = this.getRowCount();
      int i = 0;
      while (i < j) {
         this.expandRow(i);
         i += 1;
         j = this.getRowCount();
      }
   }

   /**
    * collapse all rows
    */
   public void collapseAll() {
      // Starts one past the last row and works upward, so collapsing a row only removes rows below
      // it and the smaller indexes still to visit stay valid.
      int j = getRowCount();
      int i = j;
      while (i >= 0) {
         this.collapseRow(i);
         i -= 1;
      }
   }

   /**
    * create popup menu
    */
   public void createPopupMenu() {
      // Built once in the constructor; PopupMouseAdapter shows this same menu at the mouse
      // position.
      popupMenu = new JPopupMenu();
      JMenuItem expandAllItem, collapseAllItem;
      expandAllItem = new JMenuItem(AppContextHolder.getInstance().getLocalizer().getLocalString("button.expandall", "Expand All"));
      collapseAllItem = new JMenuItem(AppContextHolder.getInstance().getLocalizer().getLocalString("button.collapseall", "Collapse All"));
      expandAllItem.addActionListener(new ComparisonTree.ExpandAllAction());
      collapseAllItem.addActionListener(new ComparisonTree.CollapseAllAction());
      popupMenu.add(expandAllItem);
      popupMenu.add(collapseAllItem);
   }

   /**
    * Expand All action
    */
   class ExpandAllAction extends AbstractAction {
      public void actionPerformed(ActionEvent e) {
         expandAll();
      }
   }

   /**
    * Collapse All action
    */
   class CollapseAllAction extends AbstractAction {
      public void actionPerformed(ActionEvent e) {
         collapseAll();
      }
   }

   class PopupMouseAdapter extends MouseAdapter {
      @Override
      public void mouseReleased(MouseEvent e) {
         /* isPopupTrigger() may return true for different buttons
          * depending on OS type. */
         if (e.isPopupTrigger()) {
            popupMenu.show(ComparisonTree.this, e.getX(), e.getY());
         }
      }
   }

   class ExpandCursorListener implements TreeWillExpandListener {
      /**
       * The wait cursor is set before the node expands; ExpandedCursorListener restores the
       * default once expansion finishes, and collapse events change nothing.
       */
      public void treeWillExpand(TreeExpansionEvent event) {
         ComparisonTree.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      }

      public void treeWillCollapse(TreeExpansionEvent event) {

      }
   }

   class ExpandedCursorListener implements TreeExpansionListener {
      public void treeExpanded(TreeExpansionEvent event) {
         ComparisonTree.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }

      public void treeCollapsed(TreeExpansionEvent event) {

      }
   }
}
