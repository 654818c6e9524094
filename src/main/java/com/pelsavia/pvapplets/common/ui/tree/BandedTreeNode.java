package com.pelsavia.pvapplets.common.ui.tree;

import java.awt.Color;

import javax.swing.tree.TreeNode;

/**
 * A tree node to be used with a banded tree.
 */
public interface BandedTreeNode extends TreeNode
{
    /** Return the icon associated with the object */
    String getIcon();

    /** Return the optional color associated with the object */
    Color getColor();

    /** True if the object is a band */
    boolean isBanded();

    /**
     * The number of band columns painted to the left of this node.
     */
    int getBandLevel();

    /** Return the root object */
    Object getRoot();
}
