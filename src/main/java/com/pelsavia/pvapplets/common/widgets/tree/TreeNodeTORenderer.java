/*
 * Renders each tree cell as the label built by the default Swing tree renderer. It replaces the
 * label's text with the node's name and, when the node names an icon, with that image from the
 * shared icon factory. The overridden color getters look up the current look-and-feel colors in
 * UIManager instead of returning values the superclass stored when the renderer was built.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.to.tree.TreeNodeTO;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Render tree nodes. Icon can be asked for by the node.
 * 
 */
public class TreeNodeTORenderer
    extends DefaultTreeCellRenderer
{

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
        boolean expanded, boolean leaf, int row, boolean hasFocus)
    {

        JLabel nodeLabel =
            (JLabel)super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row,
                hasFocus);
        // The cast assumes every value the tree passes in is a TreeNodeTO; any other node class
        // throws ClassCastException here.
        TreeNodeTO treeTO = (TreeNodeTO)value;

        nodeLabel.setText(treeTO.getNodeName());

        // With no icon name, the node keeps the leaf, open-folder or closed-folder icon the
        // superclass picked from the expanded and leaf flags.
        if (treeTO.getIcon() != null)
        {
            // Set the icon for this node if it defines one.
            nodeLabel.setIcon(ImageIconFactory.getInstance().getImageIcon(treeTO.getIcon()));

        }

        return nodeLabel;
    }

    // Colors are taken from the current look and feel.
    @Override
    public Color getTextSelectionColor()
    {
        // The lookup runs on every call, so a look-and-feel change made after construction is
        // followed; a key UIManager does not define gives null.
        return UIManager.getColor("Tree.selectionForeground");
    }

    @Override
    public Color getTextNonSelectionColor()
    {
        return UIManager.getColor("Tree.textForeground");
    }

    @Override
    public Color getBackgroundSelectionColor()
    {
        return UIManager.getColor("Tree.selectionBackground");
    }

    @Override
    public Color getBackgroundNonSelectionColor()
    {
        return UIManager.getColor("Tree.textBackground");
    }

    @Override
    public Color getBorderSelectionColor()
    {
        return UIManager.getColor("Tree.selectionBorderColor");
    }

}
