/*
 * Filters selection so that adding or setting a single path is ignored when the path's last node
 * reports it is not selectable. The array forms of these calls are not overridden and go straight
 * to the default model.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.to.tree.TreeNodeTO;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Limits tree selection to nodes that allow selection.
 * 
 */
public class TreeNodeTOSelectionModel
    extends DefaultTreeSelectionModel
{

    @Override
    public void addSelectionPath(TreePath path)
    {
        if (isPathValid(path))
        {
            super.addSelectionPath(path);
        }
    }

    @Override
    public void setSelectionPath(TreePath path)
    {
        if (isPathValid(path))
        {
            super.setSelectionPath(path);
        }
    }

    private boolean isPathValid(TreePath path)
    {
        // Expects a non-null path whose last component is a TreeNodeTO.
        TreeNodeTO treeTO = (TreeNodeTO)path.getLastPathComponent();
        return treeTO.isSelectable();
    }

}
