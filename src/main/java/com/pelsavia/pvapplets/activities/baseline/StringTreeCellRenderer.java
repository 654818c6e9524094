/*
 * Draws each row of the project baseline tree, which is shown inside a ProjectBaselineTreeTable.
 * The root node (the one without a parent) is left to the default renderer. Every other node takes
 * its icon from its ProjectBaselineObject user object. Project nodes are drawn bold in a fixed
 * colour, and other nodes plain black. The background comes from the tree node's own colour, and
 * is blended with the table's selection colour when the matching table row is selected. One
 * renderer instance is reused for every row, so each call resets the icons, font and colours it
 * needs.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.pvapplets.common.ui.tree.BandedTreeCellRenderer;
import com.pelsavia.pvapplets.common.util.PaintHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer for the nodes of the project baseline tree.
 */
public class StringTreeCellRenderer extends DefaultTreeCellRenderer 
implements BandedTreeCellRenderer
{
    /**
     * @param treeTable reference to baseline TreeTable, needed to check the row selection
     */
    public StringTreeCellRenderer(ProjectBaselineTreeTable treeTable)
    {
        super();
        
        // Opaque, so the label fills its whole bounds with the background colour set for each row.
        setOpaque(true);
        
        // Clearing all three icon slots keeps the default folder and leaf icons from showing
        // before a node supplies its own.
        setLeafIcon(null);
        setClosedIcon(null);
        setOpenIcon(null);
        // Kept only to ask the table whether a row is selected.
        m_treeTable = treeTable;
    }
   
    /**
     * Overridden to render value
     */
    public Component getTreeCellRendererComponent(
        JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
        int row, boolean cellHasFocus)
    {
        // Every value passed in must be this node type; any other value throws a
        // ClassCastException.
        IlogProjectBaselineTreeTableNode ilogNode = (IlogProjectBaselineTreeTableNode)value;
        if (ilogNode.getNode().getParent() == null)
        	return super.getTreeCellRendererComponent(
                    tree, value, sel, expanded, leaf, row, cellHasFocus);
        
        else
        {        	
	        ProjectBaselineTreeNode treeNode = ilogNode.getNode();
	         
	        ProjectBaselineObject node = (ProjectBaselineObject)treeNode.getUserObject();
	
	        Icon icon = node.getIcon();
	
	        // All three slots get the same icon because the superclass picks one slot from the
	        // leaf and expanded flags.
	        setOpenIcon(icon);
	        setClosedIcon(icon);
	        setLeafIcon(icon);
	
	        Font font = getFont();
	
	        // getFont can return null before the renderer has a font, and then the font and text
	        // colour are left unchanged.
	        if(font != null)
	        {
	            if(node.isProjectNode())
	            {
	                setFont(font.deriveFont(Font.BOLD));
	                setTextNonSelectionColor(new Color(2573187));
	            }
	            else
	            {
	            	// Resetting to plain is needed because the renderer is reused; without it,
	            	// bold from a project row would carry over to the next row.
	            	setFont(font.deriveFont(Font.PLAIN));
	            	setTextNonSelectionColor(Color.BLACK);
	            }
	        }
	        
	        Color bgColor = treeNode.getColor();
	    	
	    	// Selection is read from the table rather than from the sel flag, using the tree row
	    	// index as the table row index.
	    	if (m_treeTable.getTable().isRowSelected(row))
	    		bgColor = PaintHelper.blurColors(bgColor, UIManager.getColor("Table.selectionBackground"));
	
	        // The same colour is used for the selected and unselected states, so the tree's own
	        // selection does not change the background; only the table-driven blend above does.
	        setBackground(bgColor);    
            setBackgroundNonSelectionColor(bgColor);
            setBackgroundSelectionColor(bgColor);
            // This sets the row height on the tree itself on every call, and the preferred height
            // below follows it.
            tree.setRowHeight(20);
            setPreferredSize(new Dimension(5000, tree.getRowHeight()));
            
	        // The superclass applies the text, picks the icon from the slots set above, and
	        // chooses the selected or unselected text colour.
	        return super.getTreeCellRendererComponent(
	            tree, value, sel, expanded, leaf, row, cellHasFocus);
        }
    }
    
    /** Serial version UID. */
    private static final long serialVersionUID = 3784429201833352915L;
    
    private ProjectBaselineTreeTable m_treeTable = null;
    
}
