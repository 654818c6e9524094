package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.sun.java.swing.plaf.windows.WindowsTreeUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Provides the render method for banded group lines.
 *
 */
public class BandedPmAppTreeNodeUI
    extends WindowsTreeUI
{
    /**
     * All offsets are in pixels, and each ancestor group band is RECTANGLE_WIDTH wide.
     */
    private static final int RECTANGLE_WIDTH = 10;
    private static final int LABEL_LEFT_MARGIN = 5;
    private static final int EXPAND_CONTROL_LEFT_MARGIN = 2;

    protected static final Color m_defaultGreyOutBackgroud = Color.WHITE;

    // The display info for the groups.  Colors must be set in here
    protected GroupDisplayInfo[] m_displayInfo;


    //////////////////////////////////////////////////////////////////////

    public BandedPmAppTreeNodeUI(GroupDisplayInfo[] displayInfo)
    {
        m_displayInfo = displayInfo;
    }

    public void setGroupDisplayInfo(GroupDisplayInfo[] displayInfo)
    {
        m_displayInfo = displayInfo;
    }



    //////////////////////////////////////////////////////////////////////


    //
    //  The horizontal part of the leg is used to paint the group bands;
    //  the vertical part of the leg is not painted at all.


    /**
     * Paints the group bands for the node at <code>row</code>: the
     * coloured blocks of the ancestor groups and the box of the node's
     * own group.
     *
     * @param row the row to paint
     * @param isExpanded if true, the node at <code>row</code> is expanded,
     *          otherwise it is collapsed
     * @param hasBeenExpanded true if the path at row has been expanded before
     * @param isLeaf indicates if the node at row is a leaf node
     */
    protected void paintHorizontalPartOfLeg(Graphics g,
                                            Rectangle clipBounds,
                                            Insets insets,
                                            Rectangle bounds,
                                            TreePath path,
                                            int row,
                                            boolean isExpanded,
                                            boolean hasBeenExpanded,
                                            boolean isLeaf) {

        PmAppTreeNode node = (PmAppTreeNode) path.getLastPathComponent();

        // Root and top level nodes only get the background of their group
        // colour in the clip area
        if (node.getParent() == null || node.getParent().equals(((DefaultMutableTreeNode)node).getRoot())) {
            Color newColor = getCurrentNodeBgColor(node);
            fillBackground(g, clipBounds, newColor);
            return;
        }


        // Paint the coloured blocks that represent the ancestor
        // group nodes
        paintPaddingBox( node, g, clipBounds, bounds, isExpanded );

        // Paint the colour box that represents the group that
        // this node belongs in
        paintRightBox( node, g, bounds, isExpanded );
    }



    /**
     * Does nothing; no vertical lines are painted.
     */
    protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds,
                                            Insets insets,TreePath path) {
    }


    /**
     * Paints the row.
     */
    protected void paintRow(Graphics g, Rectangle clipBounds,
                            Insets insets, Rectangle bounds, TreePath path,
                            int row, boolean isExpanded,
                            boolean hasBeenExpanded, boolean isLeaf)
    {
        PmAppTreeNode node = (PmAppTreeNode) path.getLastPathComponent();

        // Paddingcount is the number of colored bands coming up
        int paddingcount = calculatePaddingCount(node);

        // The expand/collapse icon has a width
        Icon currentIcon = getCurrentIcon(isExpanded);

        // Example: 2 bands with a 9px icon give 2*10 + 2 + 9 + 5 = 36, the x where the label
        // starts.
        int xLabelPosition = this.getControlXPosition(currentIcon, paddingcount);

        // bounds.x is moved before super.paintRow so that the default renderer draws the label
        // after the bands.
        bounds.x = xLabelPosition;
        // For leaf and non-group rows, paint the renderer's background
        // across the row before the default painting
        if ( ( node.isLeaf() || !node.isGroup()) && currentCellRenderer instanceof DefaultTreeCellRenderer )
        {
            // The renderer is configured first so its selection and non-selection colours are
            // current before they are read.
            currentCellRenderer.getTreeCellRendererComponent( tree, path.getLastPathComponent(), tree.isRowSelected(row), isExpanded, isLeaf, row, false);
            if (tree.isRowSelected(row)) {
                g.setColor(((DefaultTreeCellRenderer) currentCellRenderer).getBackgroundSelectionColor());
            }else{
               g.setColor(((DefaultTreeCellRenderer) currentCellRenderer).getBackgroundNonSelectionColor());
            }

             if (node.isLeaf()) {
                // Also cover the area between the last band and the label
               g.fillRect(bounds.x - RECTANGLE_WIDTH - LABEL_LEFT_MARGIN - 1, bounds.y,tree.getWidth(),bounds.height);
             } else if (!node.isGroup()){
               g.fillRect(bounds.x - 1, bounds.y, tree.getWidth(), bounds.height);
             }
        }
        super.paintRow(g, clipBounds, insets, bounds, path, row, isExpanded, hasBeenExpanded, isLeaf);
    }


    private int getControlXPosition(Icon currentIcon, int paddingcount)
    {
        int xLabelPosition = 0;
        if ( currentIcon != null )
        {
            xLabelPosition = (paddingcount * RECTANGLE_WIDTH)  + EXPAND_CONTROL_LEFT_MARGIN + currentIcon.getIconWidth() + LABEL_LEFT_MARGIN;
        } else{
            xLabelPosition = (paddingcount * RECTANGLE_WIDTH) + LABEL_LEFT_MARGIN;
        }
        return xLabelPosition;
    }

    public Rectangle getPathBounds(JTree currentTree, TreePath path) {
        // This uses the UI's own tree field, not the currentTree argument.
        Rectangle r = super.getPathBounds( tree , path);
        if ( r != null && path != null && path.getLastPathComponent() != null)
        {
           PmAppTreeNode node = (PmAppTreeNode) path.getLastPathComponent();

           int paddingcount = calculatePaddingCount(node);

           int xLabelPosition = 0;
            // The expand/collapse icon has a width
            Icon currentIcon = getCurrentIcon(false);
            // The collapsed icon is always used here, so the x matches paintRow only when both
            // icons have the same width.
            xLabelPosition = getControlXPosition( currentIcon, paddingcount );
            r.x = xLabelPosition;
            if (node.isLeaf()&& currentCellRenderer instanceof DefaultTreeCellRenderer) {
                // Errors such as a null renderer icon are ignored, and the bounds stay at the
                // label position.
                try{
                   currentIcon = ((JLabel)currentCellRenderer).getIcon();
                   // Leaf bounds skip the renderer icon, the icon-text gap and 4 extra pixels, so
                   // they start at the text.
                   int dx = currentIcon.getIconWidth() + ((DefaultTreeCellRenderer)currentCellRenderer).getIconTextGap() + 4;
                   r.x += dx;
                   r.width -= dx;
                }catch (Exception e){
                 //Do nothing
                }
            }
         }
         return r;
    }


    /**
     * Returns true if the passed in location is a valid position to be
     * in an expand control. This will return false if the control is not
     * visible (on a leaf node for example).
     */
    protected boolean isLocationInExpandControl(TreePath path, int mouseX, int mouseY)
    {
        if (path != null && !this.treeModel.isLeaf(path.getLastPathComponent()))
        {
            PmAppTreeNode node = (PmAppTreeNode) path.getLastPathComponent();

            int paddingcount = calculatePaddingCount(node);

      	    // The hit area runs horizontally from the end of the bands plus the margin, across the
      	    // icon width, inclusive at both ends; mouseY is ignored.
      	    int iconLeftBorder = paddingcount * RECTANGLE_WIDTH + EXPAND_CONTROL_LEFT_MARGIN;

            int boxWidth = 0;

            if (getExpandedIcon () != null) {
                boxWidth = getExpandedIcon ().getIconWidth ();
            } else {
                // When there is no expanded icon, a width of 8 is assumed.
                boxWidth = 8;
            }
            int iconRightBorder = iconLeftBorder + boxWidth;

            return ( mouseX < iconLeftBorder || mouseX > iconRightBorder ? false : true );
        }
        return false;
    }


    /**
     * Moves <code>bounds.x</code> to the label position of the node and
     * fills the band from 20 pixels left of it to the right edge of the
     * tree with the node's group colour.
     */
    private void paintRightBox( PmAppTreeNode node, Graphics g, Rectangle bounds, boolean isExpanded )
    {
          int paddingcount = calculatePaddingCount(node);
          Icon currentIcon = getCurrentIcon(isExpanded);
          int xLocationDelta = 0;
          if ( currentIcon != null ) {
             // getRightChildIndent is added here but not in getControlXPosition, so this x sits
             // further right than the label.
             xLocationDelta = (paddingcount * RECTANGLE_WIDTH) + EXPAND_CONTROL_LEFT_MARGIN + currentIcon.getIconWidth() + LABEL_LEFT_MARGIN + getRightChildIndent();
             bounds.x = xLocationDelta;
          } else{
             xLocationDelta = (paddingcount * RECTANGLE_WIDTH) +  LABEL_LEFT_MARGIN + getRightChildIndent();
             bounds.x = xLocationDelta;
          }

          // Now colour in the box to the right of the ancestor group nodes
          Color newColor = getCurrentNodeBgColor(node);
          // The fill starts 20 pixels left of that x and is as wide as the whole tree, so it runs
          // past the right edge.
          int x = (bounds.x - 20);
          int y = bounds.y;
          int w = tree.getWidth();
          int h = tree.getRowHeight();
          Rectangle fillBox = new Rectangle(x,y,w,h);
          fillBackground(g, fillBox, newColor);
    }




    /**
     * find the banded group color of the line we are about to paint.
     */
    private Color getCurrentNodeBgColor( PmAppTreeNode node )
    {
        Color bgColor = null;
        // The colour is null for root, non-group, or out-of-range levels, and fillBackground then
        // skips the fill.
        if ( node != null && node.getParent() != null && node.isGroup() && node.getGroupLevel() < m_displayInfo.length )
        {
            GroupDisplayInfo info = m_displayInfo[ node.getGroupLevel() ];
            bgColor = GroupColorManager.getColorObject( info.m_bandColor );
        }
        return bgColor;
    }

    /**
     * Paints one RECTANGLE_WIDTH wide block per padding level in the colour
     * of the corresponding ancestor group, followed by a margin box in the
     * node's own group colour that covers the expand control.
     */
    private void paintPaddingBox( PmAppTreeNode node, Graphics g, Rectangle clipBounds, Rectangle bounds, boolean isExpanded )
    {
          int paddingcount = calculatePaddingCount(node);

          // Paint the coloured blocks that represent the ancestor group nodes
          int width = RECTANGLE_WIDTH;
          // The blocks cover the row's own vertical extent.
          int height = bounds.height;
          int x = 0;
          int y = bounds.y;
          Color[] colors = getPaddingColorsArray(paddingcount, node);

          // The blocks are laid out left to right starting at x = 0, one for each padding level.
          for(int i = 0; i < colors.length; i++){
             Color color = colors[i];
             Rectangle parentPaddingBox = new Rectangle(x,y,width,height);
             fillBackground(g, parentPaddingBox, color);
             x+= RECTANGLE_WIDTH;
          }

          Color marginColor = getCurrentNodeBgColor(node);

          // The margin box also covers the expand control, if there is one
          width = LABEL_LEFT_MARGIN;
          Icon currentIcon = getCurrentIcon(isExpanded);
          if ( currentIcon != null )
          {
              // The margin box reaches past the icon so the expand control sits on the node's own
              // colour.
              width +=  EXPAND_CONTROL_LEFT_MARGIN + currentIcon.getIconWidth ();
          }
          Rectangle marginBox = new Rectangle(x,y,width,height);
          fillBackground(g, marginBox, marginColor);

    }

    protected void paintExpandControl(Graphics g, Rectangle clipBounds, Insets insets, Rectangle bounds, TreePath path, int row, boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf) {
        Object value = path.getLastPathComponent();
        // Nothing is drawn for leaves, or for nodes that were already expanded and turned out to
        // have no children.
        if(isLeaf || (hasBeenExpanded && this.treeModel.getChildCount(value) <=  0)){
            return;
        }
        PmAppTreeNode node = (PmAppTreeNode) path.getLastPathComponent();

        int paddingcount = calculatePaddingCount(node);
        Icon currentIcon = getCurrentIcon(isExpanded);
         // Paint the icon
        if ( currentIcon != null )
        {
            // The icon is centred horizontally after the bands and the margin, and vertically in
            // the row.
            int middleXOfKnob = paddingcount * RECTANGLE_WIDTH + EXPAND_CONTROL_LEFT_MARGIN + currentIcon.getIconWidth() / 2;
            int middleYOfKnob = bounds.y + bounds.height / 2;
            drawCentered (tree, g, currentIcon, middleXOfKnob, middleYOfKnob);
        }
    }

    /**
     * Returns the expanded or collapsed icon.
     */
    private Icon getCurrentIcon(boolean isExpanded)
    {
        Icon currentIcon;
        if ( isExpanded )
            currentIcon = getExpandedIcon();
        else
            currentIcon = getCollapsedIcon();
        return currentIcon;
    }

    public Color[] getPaddingColorsArray(int paddingCount, PmAppTreeNode node){
         Color [] colors = new Color[paddingCount];
         int count = paddingCount;
         node = (PmAppTreeNode)node.getParent();
         // Each non-group ancestor lowers count, so the trailing levels fall back to the disabled
         // colour.
         while(node != null && !node.isGroup()){
            node = (PmAppTreeNode)node.getParent();
            count--;
        }
         for(int i = 0; i < paddingCount; i++){
             // Levels beyond m_displayInfo are also shown in the disabled colour rather than
             // indexing out of range.
             if(i < count && i < m_displayInfo.length){
                GroupDisplayInfo groupDisplayInfo = m_displayInfo[i];
                colors[i] = GroupColorManager.getColorObject(groupDisplayInfo.getBandColor());
             } else {
                colors[i] = UIConstants.DISABLED_BACKGROUND;
             }

         }
        return colors;
    }


    private int calculatePaddingCount(PmAppTreeNode node){
       int count = node.getGroupLevel();
        // Non-group rows get one extra band below their group level, unless no groups are defined.
        if( !node.isGroup() && m_displayInfo.length > 0){
            count++;
        }
        return count;
    }

    private void fillBackground(Graphics g, Rectangle clipBounds, Color newColor)
   {
        // A null colour paints nothing, and the previous Graphics colour is restored afterwards.
        if ( newColor == null ) return;
        Color color = g.getColor();
        g.setColor(newColor);
        g.fillRect(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height);
        g.setColor(color);
    }

}
