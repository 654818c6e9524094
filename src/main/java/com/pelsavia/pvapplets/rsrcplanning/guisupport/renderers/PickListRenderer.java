/*
 * Shows text taken from each row's tree item rather than from the cell value. The column chooses
 * between resource name, role name and status, and resource rows get the configured icon beside
 * non-empty text. The table must be a TreeTable whose rows are GridRow objects.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class PickListRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = -3997331404435393783L;

    protected Icon m_icon = null;
		
	public PickListRenderer()
	{
		super();
		// Unfocused cells use the look-and-feel "Table.cellBorder" in place of the inherited
		// no-focus border.
		this.noFocusBorder = UIManager.getBorder("Table.cellBorder");
	}
	
	/**
	 * The icon is shown only beside non-empty text in resource rows, and never in the status
	 * column.
	 */
	public PickListRenderer(Icon icon)
	{
	    this();
        m_icon = icon;		
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// This call applies selection and focus colours and the border. The text it sets is
		// replaced by the setText call at the end.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		// A column that no branch matches keeps this empty string, so its cells show no text.
		String displayValue = "";
		AbstractTreeItem itemObject = ((GridRow) ((TreeTable) table).getRowAt(row)).getTreeItem();

		if (column == AbstractTreeItem.COLUMN_INDEX_RESOURCE_NAME)
		{
		    // Display resource name
		    displayValue = itemObject.getResourceName();
	    } 
		else if(column == AbstractTreeItem.COLUMN_INDEX_ROLE_NAME && (AbstractTreeItem.NODE_TYPE_PORTFOLIO == itemObject.getNodeType()) && ("Roles".equalsIgnoreCase(itemObject.getViewType())))
		{
		    	// Portfolio rows in a "Roles" view leave the role column blank instead of showing a
		    	// role name.
		    	displayValue="";
		}
		else if (column == AbstractTreeItem.COLUMN_INDEX_ROLE_NAME)
		{
			displayValue = itemObject.getRoleName();
		}
		else if (column == AbstractTreeItem.COLUMN_INDEX_STATUS)
		{
		    displayValue = itemObject.getStatus();
		    if (displayValue != null)
		    {
		        // Status is indented by two spaces, so a status "A" becomes "  A". A null status
		        // stays null and gets no icon.
		        displayValue = RsrcPlanTreeCellRenderer.BLANK_SPACE + displayValue;
		    }
		}
		
		// Setting icons
		if ((AbstractTreeItem.NODE_TYPE_RESOURCE == itemObject.getNodeType()) && 
		    (displayValue != null) && 
		    (displayValue.length() > 0) &&
		    (column != AbstractTreeItem.COLUMN_INDEX_STATUS))
		{
		    // Resource rows with text outside the status column get m_icon. A null m_icon, as set
		    // by the no-argument constructor, shows no icon.
		    setIcon(m_icon);
		}
		else
		{
		    setIcon(null);
		}
		
		// A null display value leaves the label with no text.
		setText(displayValue);
		
		return this;
	}
	
}
