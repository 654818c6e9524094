/*
 * Renders a spread cell from a SpreadValues. The top line is the formatted available value, or
 * null when there is none, and the bottom line is the formatted allocated value. After
 * MultiSpanCellRenderer builds the component, the background is set from selection and node type.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.UIManager;

public class SpreadCellRenderer extends MultiSpanCellRenderer
{
	
	public SpreadCellRenderer()
	{
		super();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
	{
		SpreadValues spreadValues = (SpreadValues) value;

	    // A missing available value gives a null top value rather than a formatted zero.
	    if (null != spreadValues.getAvailable()) 
	    {
	    	// Both lines use the application-wide number format, so they follow its locale and
	    	// precision.
	    	setTopVal(RsrcPlanApplicationFactory.getInstance().getNumberFormat(). 
	    			   format(spreadValues.getAvailableValue()));
	    } 
	    else {
	    	setTopVal(null);
	    }
	    setBottomVal(RsrcPlanApplicationFactory.getInstance().getNumberFormat(). 
	    			   format(spreadValues.getAllocatedValue()));
	    
	    Component c =  super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    
	    if(isSelected) {
		    // Selected cells take the look-and-feel selection colour whatever the row type.
		    c.setBackground(UIManager.getColor("Table.selectionBackground"));
	    }
	    else {
		    // The table must be a TreeTable whose rows are GridRow objects.
		    GridRow gridRow = (GridRow)((TreeTable) table).getRowAt(row);
		    AbstractTreeItem item = gridRow.getTreeItem();
		    
		    if (item.getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE)
		    {
		    	c.setBackground(UIConstants.RESOURCE_ROW_BACKGROUND_COLOR);
		    }
		    else
		    {
		    	// Every node type other than resource, including portfolio and WBS, gets the
		    	// project background and a bold font.
		    	c.setBackground(UIConstants.PROJECT_ROW_BACKGROUND_COLOR);
		    	c.setFont(c.getFont().deriveFont(Font.BOLD));
		    }
	    }

		return c;
	}
	
}
