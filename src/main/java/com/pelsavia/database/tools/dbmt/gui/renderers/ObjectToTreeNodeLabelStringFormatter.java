package com.pelsavia.database.tools.dbmt.gui.renderers;

/**
 * Gives the label of an object shown in a tree.
 */
public interface ObjectToTreeNodeLabelStringFormatter
{
    /**
     * Returns the label text for o, which may be any object the tree holds.
     */
    String format(Object o);
}
