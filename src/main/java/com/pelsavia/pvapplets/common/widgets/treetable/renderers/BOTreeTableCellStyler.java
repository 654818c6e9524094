package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Helper for styling BOTreeTableNode cells/components. A styler is used
 * to perform specialized styling for group nodes.
 */

public class BOTreeTableCellStyler
{
    //
    // Public methods
    //

    /**
     * Styles the specified component representing the BOTreeTableNode.
     * <p>
     * @param c The component to style.
     * @param node The tree table node.
     * @param isSelected True if the node is selected.
     */
    public static void styleRendererComponent(Component c,
                                              BOTreeTableNode node,
                                              boolean isSelected)
    {
        // Root nodes are left untouched, so a renderer reused from a styled row keeps whatever
        // font and background it last had.
        if (node.getParent() != null)
        {
            // Not a root

            if (node.isGroup())
            {
                // The cast assumes every node reporting isGroup() is a BOGroupTreeTableNode; any
                // other group node type throws ClassCastException.
                BOGroupTreeTableNode group = (BOGroupTreeTableNode)node;
                // Group rows are bold; the plain branch below resets the font so a reused
                // component does not stay bold for ordinary rows.
                c.setFont(c.getFont().deriveFont(Font.BOLD));

                Color backgroundColor = group.getGroupColor();
                // A selected group row mixes its own group colour with the table selection colour
                // instead of replacing it, so the group colour stays visible.
                if (isSelected)
                    backgroundColor = PaintHelper.blurColors(
                        backgroundColor,
                        UIManager.getColor("Table.selectionBackground"));

                c.setBackground(backgroundColor);

                // Tree cell renderers paint their own background, so set both of their colors too
                if (c instanceof DefaultTreeCellRenderer)
                {
                     ( (DefaultTreeCellRenderer) c).setBackgroundNonSelectionColor(backgroundColor);
                     ( (DefaultTreeCellRenderer) c).setBackgroundSelectionColor(backgroundColor);
                }
            }
            else
            {
                c.setFont(c.getFont().deriveFont(Font.PLAIN));

                // Restore the tree renderer's default colors in case it last painted a group row
                if (c instanceof DefaultTreeCellRenderer)
                {
                     ( (DefaultTreeCellRenderer) c).setBackgroundNonSelectionColor(
                         UIManager.getColor("Tree.textBackground"));
                     ( (DefaultTreeCellRenderer) c).setBackgroundSelectionColor(
                         UIManager.getColor("Tree.selectionBackground"));
                }
            }
        }
    }
}
