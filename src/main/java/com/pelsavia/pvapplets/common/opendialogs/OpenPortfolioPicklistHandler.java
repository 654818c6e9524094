package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.TreePicklistHandler;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class OpenPortfolioPicklistHandler extends TreePicklistHandler
{
    public OpenPortfolioPicklistHandler(DefaultTreeModel treeTableModel,
           List<? extends Item> availableItems)
    {
        super(treeTableModel, availableItems);
    }

    /**
     * populate the tree.
     * 
     * @param isFlatList True if the TO list is flat (not hierachical).
     */
    public void populate(boolean isFlatList)
    {  
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)
                m_treeTableModel.getRoot();      
        // Clearing the root first lets populate be called again without leaving duplicate children
        // from an earlier run.
        removeChildren(root);

        for (Item group : m_availableItems)
        {
            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(group);

            // If this is not a flat list (which by definition cannot have 
            // hierarchical data) then add the 'Loading...' node, which is
            // removed when the node is expanded.
            if (!isFlatList && group instanceof ItemGroup)
            {
                newNode.add(createLoadingNode());
            }
            root.add(newNode);
        }

        // A single structure-changed event on the root refreshes the whole tree once, rather than
        // firing one event per added child.
        m_treeTableModel.nodeStructureChanged(root);
    }   

}
