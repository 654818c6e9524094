/*
 * Pastes the clipboard's activity-code nodes under the one selected tree-table row, or under the
 * root when the global view has no rows. actionPerformed reads the shared container and clipboard
 * from the ActivityCodesContext singleton and resolves the target node. It then gets a helper from
 * PasteHelperFactory for the clipboard's grid type, validates, pastes and inserts the returned
 * nodes. Finally it selects the pasted range in a later event-thread task. A re-entry flag blocks
 * overlapping pastes; each early return after the flag is set clears it, and on success only that
 * later task does.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodeType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.AbstractActvPasteHelper;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Action class to handle "Paste Activity Code" menu item click
 *
 */
public class PasteActvCodeAction extends BaseAction
{
    private static final long serialVersionUID = -6950338156896350862L;

    /**
     * True from the start of a paste until it is abandoned or its selection task has run; clicks
     * arriving while it is set do nothing.
     */
    private boolean m_inProgress;
    
    /**
     * Constructor. 
     */
    public PasteActvCodeAction()
    {
        super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.pasteactivitycode");
        
        setIcon("paste.gif");
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // if a paste is already in progress then return
        if (m_inProgress)
        {
            return;
        }
        m_inProgress = true;

        ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
        ActvCodesClipBoard clipBoard = ActivityCodesContext.getInstance().getActvCodesClipBoard();
        MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
        int[] rows = treeTable.getSelectedRows();
        // Any open cell edit is ended before the tree is changed; the selected rows were already
        // read above.
        container.cancelCellEditing();

        // Case: multiple row selection
        if (rows.length > 1)
        {
            // Only one target row is allowed, so a multi-row selection pastes nothing.
            m_inProgress = false;
            return;
        }

        ActvCodesTreeNode selectedNode = null;

        // if the global treetable does not have any rows, assign root node.
        if (treeTable.getRowCount() == 0 && ActvCodeType.GLOBAL == container.getViewType())
        {
            // An empty global view has no row to select, so the root becomes the target; for
            // example, a row count of 0 with view type GLOBAL pastes at the top level.
            ActvCodesTreeNode actvCodesTreeNode = treeTable.getRoot();
            selectedNode = actvCodesTreeNode;
        }
        else
        {
            if (rows.length == 0)
            {
                // Outside that empty-global case a selection is required; with none, the paste is
                // abandoned.
                m_inProgress = false;
                return;
            }
            // The single selected row is turned into its tree path, and the path's last component
            // is the target node.
            int selectedRow = rows[0];
            TreePath slectedNodePath = treeTable.getPathForRow(selectedRow);
            selectedNode = (ActvCodesTreeNode)slectedNodePath.getLastPathComponent();
        }

        // Case: empty clip board
        if (clipBoard.isEmpty())
        {
            // Nothing to paste, so the flag is reset and the tree is left untouched.
            m_inProgress = false;
            return;
        }

        ActvCodeGridType gridType = clipBoard.getClipBoardGridType();
        // Unless the clipboard holds type-grid rows, the target node is expanded first so that
        // pasted children land under a visible parent.
        TreePath treePath = new TreePath(selectedNode.getPath());
        // expand and then proceed...
        if (gridType != ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID && !treeTable.isExpanded(treePath))
        {
            treeTable.expandPath(treePath);
        }

        {
            List<ActvCodesTreeNode> childrenNodes = clipBoard.getGridsToPaste();

            // The helper is picked by grid type and bound to the target node; it checks the paste
            // and builds the new nodes.
            AbstractActvPasteHelper actvPasteHelper = PasteHelperFactory.getInstance(clipBoard.getClipBoardGridType(), selectedNode);
            StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();
            // When validation fails, the helper's own message is shown and the method returns
            // before any node is inserted.
            if (!actvPasteHelper.isValidateToPaste(clipBoard, localizer))
            {
            	JOptionPane.showMessageDialog(null, actvPasteHelper.getErrorMessage());
                m_inProgress = false;
                return;
            }

            // The result is cast to LinkedList, so the helper must return one; getFirst and
            // getLast below also need at least one node in it.
            LinkedList<ActvCodesTreeNode> newChildList = (LinkedList<ActvCodesTreeNode>)actvPasteHelper.paste(childrenNodes);

            for (ActvCodesTreeNode node : newChildList)
            {
                ActvCodesNode usrObj = (ActvCodesNode)node.getUserObject();
                if (usrObj.isActvCodesTypeNode())
                {
                    // Code-type nodes get setChildLoad(true) on their grid object before being
                    // inserted into the table.
                    usrObj.getGridObject().setChildLoad(true);
                }

                treeTable.insertNode(node);
            }

            final ActvCodesTreeNode firstChildPasted = newChildList.getFirst();
            final ActvCodesTreeNode lastChildPasted = newChildList.getLast();
            ActvCodesTreeNode newParent = (ActvCodesTreeNode)firstChildPasted.getParent();
            // Collapsing and then re-expanding the parent of the first pasted node redraws its
            // children, so the new nodes are shown as rows before their row indexes are looked up.
            treeTable.collapsePath(new TreePath(newParent.getPath()));
            treeTable.expandPath(new TreePath(newParent.getPath()));

            // The selection spans from the first pasted node's row to the last one's row; for
            // example, nodes landing at rows 7 to 9 select rows 7 through 9.
            final int rowSelectionStartIndex = treeTable.getRowForPath(new TreePath(firstChildPasted.getPath()));
            final int rowSelectionEndIndex = treeTable.getRowForPath(new TreePath(lastChildPasted.getPath()));


            // Selection and scrolling are queued behind the pending tree events. The flag is
            // cleared only in this task, so a second paste stays blocked until the range is
            // selected.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    treeTable.setRowSelectionInterval(rowSelectionStartIndex, rowSelectionEndIndex);
                    treeTable.scrollRectToVisible(treeTable.getCellRect(rowSelectionEndIndex, 0, true));
                    m_inProgress = false;
                }
            });

        }
    }

}
