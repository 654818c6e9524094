/*
 * Works out from the rows selected in a tree table whether that selection can be edited or deleted
 * as one group. getSelectedRowsGridType turns each selected row into its tree node's user object
 * and reports the one grid type they share, or NULL when they differ. Both checks call it first,
 * reject NULL, project and EPS types, then require every selected node to allow the action. Only
 * the table reference is held; the selection is read again on each call.
 */
package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

/**
 * Help on working out behaviour on the multiple selection in the activity codes tree
 */
public class MultipleSelectionHelper {

    private final TreeTable<?> m_treeTable;

    public MultipleSelectionHelper(TreeTable<?> treeTable) {
        this.m_treeTable = treeTable;
    }

    public ActvCodeGridType getSelectedRowsGridType() {
        // NULL also means no type seen yet, so with no rows selected this returns NULL and both
        // checks below return false.
        ActvCodeGridType type = ActvCodeGridType.NULL;

        int[] rows = this.m_treeTable.getSelectedRows();

        for (int row : rows) {
            ActvCodesTreeNode selectedNode = (ActvCodesTreeNode) m_treeTable.getPathForRow(row).getLastPathComponent();
            ActvCodesNode selectedNodeUserObject = (ActvCodesNode) selectedNode.getUserObject();
            if (type == ActvCodeGridType.NULL) {
                type = selectedNodeUserObject.getActvCodesGridType();
            } else if (type != selectedNodeUserObject.getActvCodesGridType()) {
                // Stops at the first mismatch; for example, a code type row selected with a code
                // value row yields NULL.
                return ActvCodeGridType.NULL;
            }
        }

        return type;
    }

    public boolean isSelectedRowCombinationEditable() {
        ActvCodeGridType gridType = getSelectedRowsGridType();
        // Mixed or empty selections and project or EPS rows are never editable, whatever their
        // nodes report.
        if (gridType == ActvCodeGridType.NULL || gridType == ActvCodeGridType.ACTIVITY_PROJECT_GRID || gridType == ActvCodeGridType.ACTIVITY_EPS_GRID) {
            return false;
        }

        int[] rows = this.m_treeTable.getSelectedRows();

        for (int row : rows) {
            ActvCodesTreeNode selectedNode = (ActvCodesTreeNode) m_treeTable.getPathForRow(row).getLastPathComponent();
            ActvCodesNode selectedNodeUserObject = (ActvCodesNode) selectedNode.getUserObject();
            // A single non-editable node makes the whole selection non-editable.
            if (!selectedNodeUserObject.isEditable()) {
                return false;
            }
        }

        return true;
    }

    public boolean canDeleteSelectedRows() {
        ActvCodeGridType gridType = getSelectedRowsGridType();
        if (gridType == ActvCodeGridType.NULL || gridType == ActvCodeGridType.ACTIVITY_PROJECT_GRID || gridType == ActvCodeGridType.ACTIVITY_EPS_GRID) {
            return false;
        }

        int[] rows = this.m_treeTable.getSelectedRows();

        for (int row : rows) {
            ActvCodesTreeNode selectedNode = (ActvCodesTreeNode) m_treeTable.getPathForRow(row).getLastPathComponent();
            ActvCodesNode selectedNodeUserObject = (ActvCodesNode) selectedNode.getUserObject();
            // One node that refuses deletion blocks deleting the whole selection.
            if (!selectedNodeUserObject.canDeleteCodes()) {
                return false;
            }
        }

        return true;
    }
}
