/*
 * Lets the default renderer set colors, selection and the default icon first, then overrides the
 * text, icon and enabled state when the node's user object is an Item. Nodes holding other objects
 * keep the default rendering.
 */
package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the picklist's available tree: each node shows its Item's display value and icon;
 * items that cannot be selected are drawn disabled.
 */
public class PicklistTreeCellRenderer
    extends DefaultTreeCellRenderer
{
    private static final long serialVersionUID = 1L;

    @Override
    public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected,
        boolean expanded, boolean leaf, int row, boolean hasFocus )
    {
        super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus );
        Object userObject = value instanceof DefaultMutableTreeNode
            ? ((DefaultMutableTreeNode) value).getUserObject() : value;
        if( userObject instanceof Item )
        {
            Item item = (Item) userObject;
            setText( item.getDisplayValue() );
            // An item without its own icon keeps the leaf or folder icon the superclass chose.
            if( item.getIcon() != null )
            {
                setIcon( item.getIcon() );
            }
            // A disabled tree grays every item; otherwise only items that cannot be selected
            // appear grayed.
            setEnabled( tree.isEnabled() && item.isSelectable() );
        }
        return this;
    }
}
