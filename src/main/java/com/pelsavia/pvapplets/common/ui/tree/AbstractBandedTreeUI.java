package com.pelsavia.pvapplets.common.ui.tree;

import com.sun.java.swing.plaf.windows.WindowsTreeUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * The purpose of this class is to handle the visual styling of the hierarchy
 * and band levels of a tree. This class is responsible for the control icons,
 * and filling in the color box for the given node of the tree.
 */
public abstract class AbstractBandedTreeUI<N> extends WindowsTreeUI
{
    private static final int RECTANGLE_WIDTH = 10;
    private static final int LABEL_LEFT_MARGIN = 5;
    private static final int EXPAND_CONTROL_LEFT_MARGIN = 2;

    /**
     * This method will handle the hierarchical spaces, + and - controls and
     * color boxes. This method is called on every node paint.
     */
    @Override
    protected void paintHorizontalPartOfLeg(Graphics g,
        Rectangle clipBounds,
        Insets insets,
        Rectangle bounds,
        TreePath path,
        int row,
        boolean isExpanded,
        boolean hasBeenExpanded,
        boolean isLeaf)
    {
        // The cast is unchecked, so the tree's nodes must be of type N or a ClassCastException is
        // thrown at paint time.
        @SuppressWarnings("unchecked")
        N node = (N) path.getLastPathComponent();
        // A selected row is filled entirely with the selection color, so band and padding boxes
        // are only painted for unselected rows.
        if (!tree.isRowSelected(row))
        {
            if (!isParentRoot(node))
            {
                paintPaddingBox(node, g, clipBounds, bounds, isExpanded);
                paintRightBox(node, g, bounds, isExpanded);
            }
            else
            {
                // A top level band gets its own color across the whole clip area, with no padding
                // boxes.
                Color newColor = getCurrentNodeBgColor(node);
                fillBackground(g, clipBounds, newColor);
            }
        }
        else
        {
            Color newColor = getBackgroundSelectionColor();
            fillBackground(g, clipBounds, newColor);
        }
    }

    /**
     * This method returns the background selection color of the
     * DefaultTreeCellRenderer.
     * @return The background selection color.
     */
    protected Color getBackgroundSelectionColor()
    {
        // This assumes the installed renderer is a DefaultTreeCellRenderer; any other renderer
        // throws a ClassCastException here.
        return ((DefaultTreeCellRenderer) currentCellRenderer).getBackgroundSelectionColor();
    }
    
    /**
     * This method returns the background non selection color of the
     * DefaultTreeCellRenderer.
     * @return The background non selection color.
     */
    protected Color getBackgroundNonSelectionColor()
    {
        return ((DefaultTreeCellRenderer) currentCellRenderer).getBackgroundNonSelectionColor();
    }

    /**
     * Returns true if the given node represents a top level band.
     * @param node The node.
     * @return True if the given node represents a top level band.
     */
    protected abstract boolean isParentRoot(N node);

    /**
     * @see javax.swing.plaf.basic.BasicTreeUI#paintVerticalPartOfLeg(java.awt.Graphics,
     * java.awt.Rectangle, java.awt.Insets, javax.swing.tree.TreePath)
     */
    @Override
    protected void paintVerticalPartOfLeg(Graphics g,
        Rectangle clipBounds,
        Insets insets,
        TreePath path)
    {
        // do nothing to remove the dotted line from the JTree
    }

    /*
     * NOTE: This method is called right before the control is painted. Based
     * on the information in the TreePath and the TreeCellRenderer (value, expanded,
     * selected row(boolean) etc...) the renderer can retrieve and paint out
     * relative information to the type of node it is.
     *
     * @see javax.swing.plaf.basic.BasicTreeUI#paintRow(java.awt.Graphics,
     * java.awt.Rectangle, java.awt.Insets, java.awt.Rectangle,
     * javax.swing.tree.TreePath, int, boolean, boolean, boolean)
     */
    @Override
    protected void paintRow(Graphics g,
        Rectangle clipBounds,
        Insets insets,
        Rectangle bounds,
        TreePath path,
        int row,
        boolean isExpanded,
        boolean hasBeenExpanded,
        boolean isLeaf)
    {
        @SuppressWarnings("unchecked")
        N node = (N) path.getLastPathComponent();
        Icon currentIcon = getCurrentIcon(isExpanded);
        // The label starts after one band rectangle per level, plus the expand icon and margins.
        // For example, level 2 with a 9 pixel icon gives 2*10 + 2 + 9 + 5 = 36.
        int xLabelPosition = getControlXPosition(currentIcon, getBandLevel(node));
        // Shifting bounds before calling super makes the renderer paint at the banded position
        // instead of the default indent.
        bounds.x = xLabelPosition;
        if (tree.isRowSelected(row))
        {
            g.setColor(getBackgroundSelectionColor());
        }
        else
        {
            g.setColor(getBackgroundNonSelectionColor());
        }
        super.paintRow(g, clipBounds, insets, bounds, path, row, isExpanded,
            hasBeenExpanded, isLeaf);
    }

    /**
     * Get x position of the control icon
     * @param currentIcon The current icon being used to paint out in the rectangle.
     * @param paddingcount The number of rectangles to paint in front of the control.
     * @return xlabelposition The x position of the control icon.
     */
    private int getControlXPosition(Icon currentIcon, int paddingcount)
    {
        int xLabelPosition;
        if (currentIcon != null)
        {
            // This sum must stay in step with paintRightBox, paintPaddingBox and
            // paintExpandControl, which repeat the same layout.
            xLabelPosition = (paddingcount * RECTANGLE_WIDTH) +
                EXPAND_CONTROL_LEFT_MARGIN + currentIcon.getIconWidth()
                + LABEL_LEFT_MARGIN;
        }
        else
        {
            xLabelPosition = paddingcount * RECTANGLE_WIDTH +
                LABEL_LEFT_MARGIN;
        }
        return xLabelPosition;
    }

    /**
     * @see javax.swing.plaf.basic.BasicTreeUI#getPathBounds(javax.swing.JTree,
     * javax.swing.tree.TreePath)
     */
    @Override
    public Rectangle getPathBounds(JTree currentTree,
        TreePath path)
    {
        // The tree field is passed to super rather than the currentTree argument.
        Rectangle r = super.getPathBounds(tree, path);
        if (r != null && path != null && path.getLastPathComponent() != null)
        {
            @SuppressWarnings("unchecked")
            N node = (N) path.getLastPathComponent();
            // The collapsed icon is always used here, so the x position matches paintRow only when
            // both icons have the same width.
            r.x = getControlXPosition(getCurrentIcon(false), getBandLevel(node));
            return r;
        }
        else
        {
            return r;
        }
    }

    /**
     * Paint the node box for this node. This method is responsible for coloring
     * the node box.
     * @param node The current node.
     * @param g The graphics to paint the rectangle with.
     * @param bounds The bounds of the current node row
     * @param isExpanded If the node is expanded or not.
     */
    private void paintRightBox(N node,
        Graphics g,
        Rectangle bounds,
        boolean isExpanded)
    {
        int paddingcount = getBandLevel(node);
        Icon currentIcon = getCurrentIcon(isExpanded);
        if (currentIcon != null)
        {
            // The colored box begins at the label position plus the right child indent.
            int xLocationDelta = (paddingcount * RECTANGLE_WIDTH) + EXPAND_CONTROL_LEFT_MARGIN
                + currentIcon.getIconWidth() + LABEL_LEFT_MARGIN + getRightChildIndent();
            bounds.x = xLocationDelta;
        }
        else
        {
            int xLocationDelta = paddingcount * RECTANGLE_WIDTH + LABEL_LEFT_MARGIN
                + getRightChildIndent();
            bounds.x = xLocationDelta;
        }
        Color newColor = getCurrentNodeBgColor(node);
        // Starting 20 pixels left of the label, the fill reaches back into the margin; the width
        // is the whole tree width, so the fill runs past the right edge.
        int x = bounds.x - 20;
        int y = bounds.y;
        int w = tree.getWidth();
        int h = tree.getRowHeight();
        Rectangle fillBox = new Rectangle(x, y, w, h);
        fillBackground(g, fillBox, newColor);
    }

    /**
     * Get the proper band level for the current row.
     * @param node The node representing the object we are trying to paint.
     * @return int representing the band level.
     */
    protected abstract int getBandLevel(N node);

    /**
     * Get the proper color for the current node.
     * @param node The node representing the object we are trying to paint.
     * @return Color object representing the node's color or null.
     */
    protected abstract Color getCurrentNodeBgColor(N node);

    /**
     * This method is responsible for padding the root boxes and leaf nodes that
     * are inside a branch.  Any padding rectangle inside of the leaf node will
     * be rendered here.
     * @param node The current node.
     * @param g The graphics to paint out with.
     * @param clipBounds The clip bounds.
     * @param bounds Rectangle bounds.
     * @param isExpanded If the current node is expanded or not.
     */
    private void paintPaddingBox(N node,
        Graphics g,
        Rectangle clipBounds,
        Rectangle bounds,
        boolean isExpanded)
    {
        int width = RECTANGLE_WIDTH;
        // The height is bounds.y, measured from clipBounds.y, so the boxes cover the space from
        // the top of the clip to this row.
        int height = bounds.y;
        int x = 0;
        int y = clipBounds.y;
        List<Color> colors = getBandColorsList(node);
        // Each band color fills one 10 pixel column, left to right, starting at x = 0; an empty
        // list paints no columns.
        for (Color color : colors)
        {
            // Paint out the rectangles for the root nodes first.
            Rectangle parentPaddingBox = new Rectangle(x, y,
                width, height);
            fillBackground(g, parentPaddingBox, color);
            x += RECTANGLE_WIDTH;
        }
        Color marginColor = getCurrentNodeBgColor(node);
        width = LABEL_LEFT_MARGIN;
        Icon currentIcon = getCurrentIcon(isExpanded);
        if (currentIcon != null)
        {
            width += EXPAND_CONTROL_LEFT_MARGIN + currentIcon.getIconWidth();
        }
        // One extra pixel closes the gap between the margin box and the right box.
        Rectangle marginBox = new Rectangle(x, y, width + 1, height);
        fillBackground(g, marginBox, marginColor);
    }

    /**
     * This method is called prior to the control being painted. This is where
     * the control is drawn on the rectangle.
     * @param g The graphics to paint out with.
     * @param bounds Rectangle bounds.
     * @param path The current node path.
     * @param isExpanded If the current node is expanded or not.
     * @param isLeaf If the current node is a leaf or not.
     * @see javax.swing.plaf.basic.BasicTreeUI#paintExpandControl(java.awt.Graphics,
     *      java.awt.Rectangle, java.awt.Insets, java.awt.Rectangle,
     *      javax.swing.tree.TreePath, int, boolean, boolean, boolean)
     */
    @Override
    protected void paintExpandControl(Graphics g,
        Rectangle clipBounds,
        Insets insets,
        Rectangle bounds,
        TreePath path,
        int row,
        boolean isExpanded,
        boolean hasBeenExpanded,
        boolean isLeaf)
    {
        @SuppressWarnings("unchecked")
        N node = (N) path.getLastPathComponent();

        // Don't paint the icon for leaves, nor for nodes that have been
        // expanded and have no children.
        if (!isLeaf && (!hasBeenExpanded || getChildCount(node) > 0))
        {
            int paddingcount = getBandLevel(node);
            Icon currentIcon = getCurrentIcon(isExpanded);
            if (currentIcon != null)
            {
                // Get the middle point of the knob...
                int middleXOfKnob = paddingcount * RECTANGLE_WIDTH + EXPAND_CONTROL_LEFT_MARGIN
                    + currentIcon.getIconWidth() / 2;
                int middleYOfKnob = bounds.y + bounds.height / 2;
                drawCentered(tree, g, currentIcon, middleXOfKnob, middleYOfKnob);
            }
        }
    }

    /**
     * Get the number of children this node has.
     * @param node The node of which we want to get the child count.
     * @return The number of children this node has.
     */
    protected abstract int getChildCount(N node);

    /**
     * The decision to which icon should be drawn is made here.
     * >- = collapse icon
     * v- = expanded icon
     * @param isExpanded If the current node is expanded or not.
     * @return The icon to be drawn at the current node.
     */
    private Icon getCurrentIcon(boolean isExpanded)
    {
        Icon currentIcon;
        if (isExpanded)
        {
            currentIcon = getExpandedIcon();
        }
        else
        {
            currentIcon = getCollapsedIcon();
        }
        return currentIcon;
    }

    /**
     * Get the band colors of the specified node.
     * @param node The node of which to return the band colors.
     * @return List<Color>
     */
    protected abstract List<Color> getBandColorsList(
        N node);

    /**
     * Fill the given rectangle area with the given color.
     * @param g The graphics to paint with.
     * @param clipBounds Rectangle bounds of the row.
     * @param newColor The color to fill in the space with.
     */
    private void fillBackground(Graphics g,
        Rectangle clipBounds,
        Color newColor)
    {
        // A null color means nothing is painted, so a node without a color keeps whatever is
        // underneath.
        if (newColor != null)
        {
            // Fill the area with color
            Graphics2D g2d = (Graphics2D) g;
            // The previous color is restored so that later painting with this Graphics is not
            // affected.
            Color color = g2d.getColor();
            g2d.setColor(newColor);
            g2d.fill(clipBounds);
            g2d.setColor(color);
        }
    }
}
