/*
 * Supplies the band data that the base tree UI paints for an activity-code tree row: its
 * ancestors' colors, its depth, its child count, its own color, and whether it sits directly under
 * the root. Every answer is read from the raw tree node behind the row wrapper.
 */
package com.pelsavia.pvapplets.actvcodes.treetable;

import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.ui.tree.AbstractBandedTreeUI;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class ActivityCodesBandedTreeUI extends AbstractBandedTreeUI<IlogActivityCodesTreeTableNode>
{
    @Override
    protected List<Color> getBandColorsList(IlogActivityCodesTreeTableNode node)
    {
        List<Color> colors = new ArrayList<Color>();
        if (node.getNode().getParent() != null)
        {

            ActvCodesTreeNode parent =
                (ActvCodesTreeNode) node.getNode().getParent();
            // Inserting at index 0 while climbing orders colors from outermost to innermost, and
            // the root never adds one. Example: for root > A > B > row the list is [A's color, B's
            // color].
            while (parent.getParent() != null) // skip Root no need to draw band
            {
                colors.add(0, parent.getColor());
                parent = (ActvCodesTreeNode) parent.getParent();
            }
        }
        return colors;
    }

    @Override
    protected int getBandLevel(IlogActivityCodesTreeTableNode node)
    {
        int level = 0;
        ActvCodesTreeNode parent =
            (ActvCodesTreeNode) node.getNode().getParent();
        // Counts every ancestor, the root included, so a row directly under the root has level 1.
        while (parent != null)
        {
            level++;
            parent = (ActvCodesTreeNode) parent.getParent();
        }
        return level;
    }

    @Override
    protected int getChildCount(IlogActivityCodesTreeTableNode node)
    {
        return node.getNode().getChildCount();
    }

    @Override
    protected Color getCurrentNodeBgColor(IlogActivityCodesTreeTableNode node)
    {
        return node.getNode().getColor();
    }

    @Override
    protected boolean isParentRoot(IlogActivityCodesTreeTableNode node)
    {
        ActvCodesTreeNode rawNode = node.getNode();
        // Also true for the root itself, which has no parent.
        if ((rawNode.getParent() == null) ||
            (rawNode.getParent().getParent() == null))
            return true;

        return false;
    }

}
