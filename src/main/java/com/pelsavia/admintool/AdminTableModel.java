package com.pelsavia.admintool;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The TableModel for the Central Configuration Tool UI.
 */

/* package */ class AdminTableModel extends AbstractTableModel {

    /**
     * Only used to report configuration results and duplicate keys and to mark edited nodes
     * changed.
     */
    private final transient AdminMain adminMain;
    /**
     * Every column reports String as its class, so the Value column never gets JTable's Boolean
     * check-box renderer even though getNodeValue can return a Boolean.
     */
    private final Object[] columnSamples = {"", "", ""};
    private final String[] columnNames;
    /**
     * Only consulted for columns 0 and 1; the Value column's editability comes from each row's
     * FolderNode instead.
     */
    private final boolean[] columnEditable = {false, false, true};
    private final List<DefaultMutableTreeNode> rows = new ArrayList<DefaultMutableTreeNode>();
    private final List<DefaultMutableTreeNode> pendingNodes = new ArrayList<DefaultMutableTreeNode>();
    /**
     * Password values are shown as this many asterisks at most, so a value longer than 51
     * characters still shows 51.
     */
    private static String maskText = "***************************************************";
    boolean ascending = true; // default to ascending sort
    /**
     * -1 until a header is clicked; sortRows relies on it being set to a valid column before it is
     * called.
     */
    int sortColumn = -1;
    /**
     * Maps a view row to its position in rows; null until the first flushPendingNodes, so every
     * row lookup before that throws.
     */
    private int[] rowIndexes;
    private JTable table;

    /**
     * The constructor for the TableModel.
     *
     * @param main The reference to the main application.
     */
    AdminTableModel(AdminMain main) {
        adminMain = main;

        columnNames = new String[]{"Configuration", "Setting Name", "Value"};
    }

    /**
     * Attach the table that displays this model and install the row sorter.
     *
     * @param table the table that is used to display the model
     */
    void attachTable(JTable table) {
        this.table = table;

        // The lookup goes by header text, so these names must match the identifiers the table's
        // columns were created with.
        table.getColumn(columnNames[0]).setPreferredWidth(80);
        table.getColumn(columnNames[1]).setPreferredWidth(200);
        table.getColumn(columnNames[2]).setPreferredWidth(200);

        // The sorter's sort() reorders rows in this model rather than keeping a view-to-model
        // mapping of its own.
        AdminTableRowSorter sorter = new AdminTableRowSorter(this);
        table.setRowSorter(sorter);
    }

    /**
     * Return the number of columns. This model always returns 3.
     *
     * @return the number of columns in the model
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Return the name of the specified column.
     *
     * @return the name of the specified column
     */
    public String getColumnName(int iCol) {
        return columnNames[iCol];
    }

    /**
     * Returns the row count for this model.
     *
     * @return the row count for this model
     */
    public int getRowCount() {
        return rows.size();
    }

    /**
     * For a row, return the FolderNode or corresponding FolderParameter object.
     *
     * @param iRow The row to lookup.
     * @return the FolderNode or corresponding FolderParameter object
     */
    com.pelsavia.infr.admin.common.FolderNode getAdminObject(int iRow) {
        // Translate the current sort order number to its true row index value.
        iRow = rowIndexes[iRow];

        // rowIndexes translates the row first, so the caller passes a view row here, not an index
        // into rows.
        DefaultMutableTreeNode node = rows.get(iRow);
        return (com.pelsavia.infr.admin.common.FolderNode) node.getUserObject();
    }

    /**
     * Returns the value at the specified cell.
     *
     * @return the value at the specified cell
     */
    public Object getValueAt(int iRow, int iCol) {
        return getRowValue(iRow, iCol, false);
    }

    /**
     * Returns the value at the specified row and column.
     *
     * @param iRow         the row of the value
     * @param iCol         the column of the value
     * @param bAbsoluteRow a boolean indicating if the row is relative or absolute
     * @return the value at the specified row and column
     */
    Object getRowValue(int iRow, int iCol, boolean bAbsoluteRow) {
        if (!bAbsoluteRow) {
            // With bAbsoluteRow true, iRow is taken as an index straight into rows.
            iRow = rowIndexes[iRow];
        }

        DefaultMutableTreeNode node = rows.get(iRow);
        return getColumnValue(node, iCol, true);
    }

    /**
     * Given a DefaultMutableTreeNode, return the value of the node.
     *
     * @param node          The DefaultMutableTreeNode.
     * @param bDisplayValue T/F to hide password text.
     * @return the value of the node
     */
    Object getNodeValue(DefaultMutableTreeNode node, boolean bDisplayValue) {
        com.pelsavia.infr.admin.common.FolderNode adminNode = (com.pelsavia.infr.admin.common.FolderNode) node.getUserObject();
        String strValue = adminNode.getValueOnly();
        com.pelsavia.infr.admin.common.StringLeaf leaf = adminNode.getLeafChild();
        if (leaf == null) {
            return strValue;
        }

        // If masked (for password), return the mask instead of the usable value.
        if (bDisplayValue
                && (leaf instanceof com.pelsavia.infr.admin.common.PasswordLeaf)
                && (strValue != null)) {
            // The mask is as long as the real value, up to the mask's length, so the value's
            // length is shown but not its characters.
            return maskText.substring(0, Math.min(strValue.length(), maskText.length()));
        }

        // Boolean
        String strType = leaf.getType();
        // Only the exact type name "java.lang.Boolean" becomes a Boolean; any other type is
        // returned as its String.
        if ("java.lang.Boolean".compareTo(strType) == 0) {
            return Boolean.valueOf(strValue);
        }

        return strValue;
    }

    /**
     * Return the value at the specified column.
     *
     * @param node          the node that contains the value
     * @param iCol          the column that contains the value
     * @param bDisplayValue T/F to hide password text
     * @return the value at the specified column
     */
    Object getColumnValue(DefaultMutableTreeNode node, int iCol, boolean bDisplayValue) {
        // Value column?
        if (iCol == 2) {
            // The Value column is produced from the leaf and does not depend on the path or the
            // root folder.
            return getNodeValue(node, bDisplayValue);
        }

        String sRootValue = null;
        com.pelsavia.infr.admin.common.FolderNode adminNode =
                (com.pelsavia.infr.admin.common.FolderNode) node.getUserObject();
        com.pelsavia.infr.admin.common.FolderNode rootFolder =
                (com.pelsavia.infr.admin.common.FolderNode) adminNode.getRootParent();
        if (rootFolder != null) {
            sRootValue = rootFolder.getUserReadableValue();
        }

        // Root column?
        if (iCol == 0) {
            return sRootValue;
        }

        // For column 1 the path is trimmed to the setting name: the first segment is always
        // dropped, then a second one unless the rest starts with "Factory".
        String strNodePath = AdminMain.buildNodePath(node);

        // Skip the first path segment.
        int pos = strNodePath.indexOf('/');
        if (pos < 0) {
            return null;
        }
        String strFirst = strNodePath.substring(pos + 1);

        boolean bFactory = strFirst.startsWith("Factory");
        if (!bFactory) {
            // Second leg is root
            pos = strFirst.indexOf('/');
            if (pos < 0) {
                return null;
            }

            strFirst = strFirst.substring(pos + 1);
        }

        // Skip over root name, if any.
        if (sRootValue != null) {
            // With a root value, its length is used as the cut point, so for "Main/timeout" with
            // root "Main" (length 4) the result is "timeout".
            pos = sRootValue.length();
        }
        // This is reached only when there is no root value and the last indexOf found a slash.
        if (pos < 0) {
            pos = strFirst.indexOf('/');
        }
        if (pos < 0) {
            return null;
        }

        // A cut point past the end leaves the text whole instead of throwing from substring.
        if (pos < strFirst.length()) {
            return strFirst.substring(pos + 1);
        }
        return strFirst;
    }

    /**
     * Return the Class for the matching column.
     */
    public Class<?> getColumnClass(int iCol) {
        // Every sample is an empty String, so all three columns report String.class.
        return columnSamples[iCol].getClass();
    }

    /**
     * Return whether the cell is editable.
     *
     * @param iRow the row test
     * @param iCol the column to test
     * @return T/F for whether the cell is editable
     */
    public boolean isCellEditable(int iRow, int iCol) {
        if (iCol == 2) {
            // Translate the current sort order number to its true row index value.
            iRow = rowIndexes[iRow];

            DefaultMutableTreeNode node = rows.get(iRow);
            com.pelsavia.infr.admin.common.FolderNode adminNode =
                (com.pelsavia.infr.admin.common.FolderNode) node.getUserObject();

            return adminNode.isEditable();
        }

        return columnEditable[iCol];
    }

    /**
     * Update the value in the cell (unless it's a duplicate key).
     *
     * @param value the value to set
     * @param iRow  the row of the value changed
     * @param iCol  the column of the value changed
     */
    public void setValueAt(Object value, int iRow, int iCol) {
        if (iCol != 2) {
            return;
        }
        // Out-of-range view rows are ignored here, while the other row lookups throw instead.
        if (iRow < 0 || iRow >= rowIndexes.length) {
            return;
        }
        // Translate the current sort order number to its true row index value.
        iRow = rowIndexes[iRow];

        DefaultMutableTreeNode node = rows.get(iRow);
        com.pelsavia.infr.admin.common.FolderNode folder =
            (com.pelsavia.infr.admin.common.FolderNode) node.getUserObject();

        // Get the new value.
        String strValue;

        // Boolean?
        if (value instanceof Boolean) {
            strValue = ((Boolean) value).booleanValue() ? "true" : "false";
        } else {
            // Any value that is not a Boolean must be a String, or this cast throws
            // ClassCastException.
            strValue = ((String) value).trim();
        }

        // Did the value really change?
        if (folder.getValueOnly().compareToIgnoreCase(strValue) == 0) {
            return;
        }

        // Don't set a duplicate value.
        if (adminMain.isDuplicateKey(folder, strValue)) {
            return;
        }

        // Set the value.
        folder.setUserReadableValue(strValue);

        // Flag the file node as modified.
        adminMain.markNodeChanged(node, true);

        // Notify listeners that the data changed.
        fireTableCellUpdated(iRow, iCol);
    }

    /**
     * Sort the rows by the current sort column and direction.
     */
    void sortRows() {
        // Sort a copy of the rows, then put them back in the sorted order.
        DefaultMutableTreeNode[] sorted = rows.toArray(new DefaultMutableTreeNode[rows.size()]);
        Arrays.sort(sorted, new TableComparator());
        rows.clear();
        rows.addAll(Arrays.asList(sorted));
    }

    /**
     * Set the column for sorting & perform the sort.
     *
     * @param iColumn        The column to sort.
     * @param bAscendingSort The direction of the sort.
     */
    void setSortColumn(int iColumn, boolean bAscendingSort) {
        ascending = bAscendingSort;
        sortColumn = iColumn;
        sortRows();
        fireTableDataChanged();
    }

    /**
     * This comparator is used by Arrays.sort() in sortRows()
     */
    private class TableComparator implements Comparator<DefaultMutableTreeNode> {
        public int compare(DefaultMutableTreeNode node1, DefaultMutableTreeNode node2) {
            // Values are compared by their String form; for the Value column a password's mask is
            // compared, so passwords sort by length alone.
            Object v1 = getColumnValue(node1, sortColumn, true);
            Object v2 = getColumnValue(node2, sortColumn, true);
            int iRet = 0;

            // Null sorts before any value when ascending, and two nulls compare equal.
            if (v1 == null) {
                if (v2 != null) {
                    iRet = -1;
                }
            } else if (v2 == null) {
                iRet = 1;
            } else {
                iRet = v1.toString().compareTo(v2.toString());
            }
            if (!ascending) {
                iRet = -iRet;
            }

            return iRet;
        }
    }

    /**
     * Make the column header clickable for sorting.
     *
     * @param table The table to be assigned the mouse listener in order to track clicking the
     *              header for sorting.
     */
    void installSortListener(JTable table) {
        final JTable tempTable = table;

        // Disable column selection.
        tempTable.setColumnSelectionAllowed(false);
        MouseAdapter listMouseListener = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // Clicks on the header past the last column return -1 and are ignored below.
                int iColumn = tempTable.convertColumnIndexToModel(tempTable.getColumnModel().getColumnIndexAtX(e.getX()));

                if (e.getClickCount() == 1 && iColumn >= 0) {
                    // Shift-click sorts descending.
                    int iShiftPressed = e.getModifiers() & MouseEvent.SHIFT_MASK;
                    boolean bAscendingSort = (iShiftPressed == 0);

                    // Flip the sort order if clicked on again.
                    if (bAscendingSort && ascending && (sortColumn == iColumn)) {
                        bAscendingSort = false;
                    }

                    setSortColumn(iColumn, bAscendingSort);
                }
            }
        };

        tempTable.getTableHeader().addMouseListener(listMouseListener);
    }

    /**
     * Add a TreeNode to the model. The node isn't added to the JTable until flushPendingNodes is
     * called.
     *
     * @param node The DefaultMutableTreeNode to add.
     */
    void addPendingNode(DefaultMutableTreeNode node) {
        // The row is not shown until flushPendingNodes runs.
        pendingNodes.add(node);
    }

    /**
     * Add the TreeNodes recently added by add calls to the model/control
     */
    void flushPendingNodes() {
        // Lazy load the row indexes array.
        int iNumItems = pendingNodes.size();
        int iCurrRows;
        // New rows are appended with identity indexes, so rows that arrive together keep the order
        // in which they were added.
        if (rowIndexes == null) {
            rowIndexes = new int[iNumItems];
            iCurrRows = 0;
        } else {
            iCurrRows = rowIndexes.length;
            int[] tempIndexes = rowIndexes;
            rowIndexes = new int[iCurrRows + iNumItems];
            // The old view order is kept and the new rows go at the end of it.
            System.arraycopy(tempIndexes, 0, rowIndexes, 0, iCurrRows);
            tempIndexes = null;
        }

        for (int idx = 0; idx < iNumItems; idx++) {
            rowIndexes[iCurrRows + idx] = iCurrRows + idx;
            rows.add(pendingNodes.get(idx));
        }
        pendingNodes.clear();

        // Setting the model again makes the table and the sorter reread the new row count; table
        // must already be attached or this throws.
        table.setModel(this);
        ((AdminTableRowSorter)table.getRowSorter()).setModel(this);
    }

    /**
     * Return the DefaultMutableTreeNode for the specified row index
     *
     * @param iRow the row specified
     * @return the DefaultMutableTreeNode for the specified row index
     */
    DefaultMutableTreeNode getNode(int iRow) {
        iRow = rowIndexes[iRow];

        return rows.get(iRow);
    }

    /**
     * Search for the node and if found, highlight it in the table.
     *
     * @param treeNode The DefaultMutableTreeNode to search for.
     * @return The row of the matching TreeNode or -1 if not found.
     */
    int findAndSelectRow(DefaultMutableTreeNode treeNode) {
        if (treeNode == null) {
            return -1;
        }

        // Looks up the model index, then searches rowIndexes for the view row that maps to it.
        int iRow = rows.indexOf(treeNode);

        if (iRow >= 0) {
            for (int idx = 0; idx < rowIndexes.length; idx++) {
                if (rowIndexes[idx] == iRow) {
                    table.setRowSelectionInterval(idx, idx);
                    table.scrollRectToVisible(table.getCellRect(idx, 0, true));
                    return idx;
                }
            }
        }

        return -1;
    }

    /**
     * Specify a node and its children to be removed from the model & control.
     *
     * @param node The node to remove from the model & control.
     */
    void removeNode(DefaultMutableTreeNode node) {
        int iNumItems = rows.size();
        // Maps each node to its row so the subtree can be turned into row numbers in one pass.
        Map<DefaultMutableTreeNode, Integer> hm = new HashMap<DefaultMutableTreeNode, Integer>(iNumItems);
        for (int idx = 0; idx < iNumItems; idx++) {
            hm.put(rows.get(idx), idx);
        }

        Set<Integer> removeSet = new TreeSet<Integer>();
        collectRows(hm, node, removeSet);

        if (removeSet.isEmpty()) {
            return;
        }

        // Convert the remove set to an array with items sorted in descending order.
        int iIndex = removeSet.size() - 1;
        int[] removeArray = new int[iIndex + 1];
        Iterator<Integer> it = removeSet.iterator();
        while (it.hasNext()) {
            Integer row = it.next();
            removeArray[iIndex--] = row;
        }

        // Remove the rows from the rows collection.
        for (int idx = 0; idx < removeArray.length; idx++) {
            int index = removeArray[idx];
            rows.remove(index);
        }

        // Each surviving index is moved down by the number of removed rows below it: for removed
        // rows 3..5, indexes above 5 are moved down by 3.
        int iRemoveMin = removeArray[removeArray.length - 1];
        int iRemoveMax = removeArray[0];

        // Adjust rowIndexes accordingly.
        int iNumIndexes = rowIndexes.length;
        // The array is sized for the rows that remain.
        int[] iTempIndexes = new int[iNumIndexes - removeArray.length];
        iIndex = 0;
        // Copy only those rowIndexes whose values were not removed.
        for (int idx = 0; idx < iNumIndexes; idx++) {
            int iVal = rowIndexes[idx];
            if (!removeSet.contains(iVal)) {
                int iBelow = 0;
                for (int iRemoved : removeArray) {
                    if (iRemoved < iVal) {
                        iBelow++;
                    }
                }
                iTempIndexes[iIndex++] = iVal - iBelow;
            }
        }

        rowIndexes = iTempIndexes;

        // Tell JTable we just removed rows.
        fireTableRowsDeleted(iRemoveMin, iRemoveMax);
        table.setModel(this);
    }

    /**
     * Collect row indexes from tree structure into the removeSet
     *
     * @param hm        the rows to be collected
     * @param node      the node the collect the rows
     * @param removeSet the rows to be removed
     */
    private void collectRows(Map<DefaultMutableTreeNode, Integer> hm,
                             DefaultMutableTreeNode node, Set<Integer> removeSet) {
        int iNumChildren = node.getChildCount();
        for (int idx = 0; idx < iNumChildren; idx++) {
            collectRows(hm, (DefaultMutableTreeNode) node.getChildAt(idx), removeSet);
        }

        // Nodes of the subtree that are not shown as rows are skipped.
        Integer row = hm.get(node);
        if (row != null) {
            removeSet.add(row);
        }
    }
}
