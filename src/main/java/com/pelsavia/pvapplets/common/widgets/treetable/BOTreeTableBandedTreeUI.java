/*
 * Supplies band data to the banded tree UI from BOTreeTableNode trees. The methods that take an
 * ILOG node unwrap it and delegate to the overloads that take the raw node. The band level is the
 * node's depth, and the band colors are the colors of the group nodes on the path from the top
 * down to this node.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import com.pelsavia.pvapplets.common.ui.tree.AbstractBandedTreeUI;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogBOTreeTableNode;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class BOTreeTableBandedTreeUI extends
    AbstractBandedTreeUI<IlogBOTreeTableNode>
{
    @Override
    protected List<Color> getBandColorsList(IlogBOTreeTableNode node)
    {
        return getBandColorsList(node.getNode());
    }

    @Override
    protected int getBandLevel(IlogBOTreeTableNode node)
    {
        return getBandLevel(node.getNode());
    }

    @Override
    protected int getChildCount(IlogBOTreeTableNode node)
    {
        return getChildCount(node.getNode());
    }

    @Override
    protected Color getCurrentNodeBgColor(IlogBOTreeTableNode node)
    {
        return getCurrentNodeBgColor(node.getNode());
    }

    @Override
    protected boolean isParentRoot(IlogBOTreeTableNode node)
    {
        return isParentRoot(node.getNode());
    }

    /**
     * Counts parent links: the root is level 0, its children are level 1, and a leaf under one
     * group is level 2.
     */
    protected int getBandLevel(BOTreeTableNode node)
    {
        int level = 0;

        BOTreeTableNode parent = node.getParent();

        while (parent != null)
        {
            level++;
            parent = parent.getParent();
        }

        return level;
    }

    protected int getChildCount(BOTreeTableNode node)
    {
        return node.getChildCount();
    }

    protected Color getCurrentNodeBgColor(BOTreeTableNode node)
    {
        // Only group nodes supply a color, which may itself be null; every other node gives null.
        if (node.isGroup())
        {
            return ((BOGroupTreeTableNode) node).getGroupColor();
        }

        return null;
    }

    /**
     * Collects group colors from this node upward, inserting each at index 0 so the list reads
     * outermost group first. The root itself is never checked, so the root gives an empty list.
     */
    protected List<Color> getBandColorsList(BOTreeTableNode node)
    {
        List<Color> colors = new ArrayList<Color>();

        if (node.getParent() != null)
        {
            BOTreeTableNode currentNode = node;

            while (currentNode.getParent() != null)
            {
                if (currentNode.isGroup())
                {
                    colors.add(0,
                        ((BOGroupTreeTableNode) currentNode).getGroupColor());
                }

                currentNode = currentNode.getParent();
            }
        }

        return colors;
    }

    protected boolean isParentRoot(BOTreeTableNode node)
    {
        // True for the root and for the root's direct children.
        return node.getParent() == null || node.getParent().getParent() == null;
    }
}
