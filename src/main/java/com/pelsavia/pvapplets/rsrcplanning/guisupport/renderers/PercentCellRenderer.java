/*
 * Renders a percent cell from a SpreadValues value. It writes the allocated value as the bottom
 * text, sets the inherited column flags, then lets MultiSpanCellRenderer draw the cell.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;

import java.awt.Component;

import javax.swing.JTable;

public class PercentCellRenderer extends MultiSpanCellRenderer
{
	public PercentCellRenderer()
	{
		super();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The value must be a non-null SpreadValues. Any other type fails the cast, and null fails
		// on the next call.
		SpreadValues spreadValues = (SpreadValues)value;
		
		// set up values
		m_inPercentColumn = true;
		
		if (spreadValues.getAllocatedValue() == 0.0) {
	    	setBottomVal("");
	    }
	    else {
	    	// The int cast truncates toward zero, so 37.9 shows as "37%" and 0.4 as "0%". Only an
	    	// exact 0.0 gives empty text.
	    	setBottomVal( (int)spreadValues.getAllocatedValue() + "%");
	    }
	    
		// Neither flag is ever cleared in this method, so once set it stays set on this renderer
		// instance.
		if (AbstractTreeItem.COLUMN_INDEX_UNITS < 0)
		{
		    m_inUnitColumn = true;
		}
		
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
	

	
}
