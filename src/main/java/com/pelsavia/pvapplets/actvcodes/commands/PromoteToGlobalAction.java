/*
 * Moves the one selected activity code type to global scope after the user confirms. The name is
 * rejected when a global type of that name exists in the modified local store, or when the check
 * through GenericDataLoader reports it. Otherwise the node is removed from the tree and its scope
 * set to GLOBAL, and the selection moves up one row in a later event.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesPromoteHelper;
import com.pelsavia.pvapplets.common.GenericDataLoader;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Action class to handle "Promote To Global" menu item click.
 *
 */

public class PromoteToGlobalAction extends BaseAction
{

    private static final long serialVersionUID = 6909520150626681330L;

    /**
     * Constructor.
     */
    public PromoteToGlobalAction()
    {
        super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.promotetoglobal");
        super.setIcon("make_global.gif");
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        if (confirmCancel())
        {
            ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
            final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
            int[] selectedRows = treeTable.getSelectedRows();
            container.cancelCellEditing();

            // Only a selection of exactly one row is promoted; other selections change no node.
            if (selectedRows != null)
            {
                if (selectedRows.length == 1)
                {
                    int selectedRow = selectedRows[0];
                    ActvCodesTreeNode actvCodesTreeNode = (ActvCodesTreeNode)(treeTable.getPathForRow(selectedRow)).getLastPathComponent();
                    ActvCodesNode userObject = (ActvCodesNode)actvCodesTreeNode.getUserObject();

                    ActvCodesTreeNode parent = (ActvCodesTreeNode)actvCodesTreeNode.getParent();
                    String name = userObject.getName();
                    // The child index is read before the node is detached, because it is needed
                    // for the table notification.
                    int index = parent.getIndex(actvCodesTreeNode);

                    // First rejection: the name already exists at GLOBAL scope among the business
                    // objects in the modified local store.
                    if (ActvCodesPromoteHelper.isActivityCodeTypeExist(ActivityCodesContext.getInstance().getActivityCodeDataStore()
                                    .getModifiedDataStore().getBusinessObjects(ActivityCodeType.class), name, ActivityCodeTypeScope.GLOBAL
                                    .toString()))
                    {
                        JOptionPane.showMessageDialog(null, ActivityCodesContext.getInstance().getLocalizer().getLocalString(
                                        "activitycodes.msg.promotetoglobal")); //$NON-NLS-1$
                        return;
                    }
                    // Second rejection: a check made through GenericDataLoader; both rejections
                    // show the same message and return before any change.
                    if(ActvCodesPromoteHelper.isActivityCodeTypeGlobal(name, new GenericDataLoader(ActivityCodesContext.getInstance().getProperties())))
                    {
                        JOptionPane.showMessageDialog(null, ActivityCodesContext.getInstance().getLocalizer().getLocalString(
                                        "activitycodes.msg.promotetoglobal")); //$NON-NLS-1$
                        return;
                    }
                    // The node is detached from the parent, then the table is told which index and
                    // node were removed.
                    parent.remove(actvCodesTreeNode);
                    treeTable.removeNodes(parent, new int[] { index }, new ActvCodesTreeNode[] { actvCodesTreeNode });

                    userObject.setActivityCodeTypeScope(ActivityCodeTypeScope.GLOBAL.toString());

                    // change row selection after removing the old scope node.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            // Runs after the removal events, selecting the row above the removed
                            // one; for example, promoting row 3 selects row 2.
                            treeTable.changeSelection(selectedRow - 1, 0, false, false);
                        }
                    });
                }
            }
            // Reached after every confirmed click except the two rejected-name returns above.
            ActivityCodesContext.getInstance().setDirty(true);
        }
    }

    /**
     * Returns true only when the user answers YES.
     */
    private boolean confirmCancel()
    {
        // ask the user to confirm promoting the activity code type to global
        int option = JOptionPane.showConfirmDialog(null, m_localizer.getLocalString("activitycodes.msg.confirm.global.activitycodetype"), //$NON-NLS-1$
                m_localizer.getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION);  //$NON-NLS-1$

        if(option == JOptionPane.YES_OPTION)
        {
                return true;
        }
        return false;
    }
}
