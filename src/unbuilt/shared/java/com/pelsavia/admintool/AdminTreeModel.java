package com.pelsavia.admintool;

import com.pelsavia.infr.admin.form.GroupNode;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/** Tree model which passes edited node values on to the admin main window. */
public class AdminTreeModel
    extends DefaultTreeModel
{
    private static final long serialVersionUID = 2385973035646690193L;

    AdminMain adminMain;

    public AdminTreeModel(TreeNode root, AdminMain adminMain)
    {
        super(root);

        this.adminMain = adminMain;        
    }

    /** Called when a node value in the tree changes. */
    public void valueForPathChanged(TreePath path, 
                                    Object   newValue)
    {
        DefaultMutableTreeNode node = 
            (DefaultMutableTreeNode) path.getLastPathComponent();
        // A null node or user object means the edit has nothing to apply to and is ignored.
        if(node == null) return;

        GroupNode o = (GroupNode) node.getUserObject();

        if(o == null) return;

        String current = o.getEffectiveDisplay();
        // Only a real change triggers an update. A null display value always counts as changed.
        if(current == null ||
           current.compareTo(newValue.toString()) != 0)
        {
            String newValStr = (String) newValue.toString();

            // A value that would duplicate an existing key is silently rejected.
            if(adminMain.hasDuplicateKey(o, newValStr))
            {
                return;
            } // end if

            o.assignValue(newValStr);

            adminMain.markNodeChanged(node, true);

            // Any node whose display text contains "driver", case-insensitive, has its related
            // transaction and data source nodes resynchronized with the new value.
            if(node.toString().toLowerCase().indexOf("driver") >= 0)
            {
                DefaultMutableTreeNode hiddenNode = 
                    adminMain.detachTransactionNode(node);

                DefaultMutableTreeNode datSourceNode =
                    adminMain.syncDriverNodes(this, node, hiddenNode, newValStr);

                if(datSourceNode != null)
                {
                    adminMain.moveNode(node, datSourceNode);
                }
            } // end if
        }        
    }

    /** Re-synchronizes the driver node's sub-nodes with its current value. */
    void reloadNode(DefaultMutableTreeNode drivers,
                    DefaultMutableTreeNode hiddenT)
    {
        // ensure that the node doesn't have a parent right now
        if(hiddenT != null)
        {
            // Detaches the hidden node from its old parent before it is resynced and re-added.
            hiddenT.removeFromParent();
        }

        adminMain.syncDriverNodes(this, drivers, hiddenT, 
                                  ((GroupNode)drivers.getUserObject()).getEffectiveDisplay());
    }
}
