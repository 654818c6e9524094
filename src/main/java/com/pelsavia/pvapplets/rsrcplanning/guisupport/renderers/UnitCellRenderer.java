/*
 * Renders a unit cell the same way as a spread cell: the formatted available value on top, or
 * null, and the formatted allocated value below. Before delegating, it sets the inherited
 * unit-column flag.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.helper.SpreadValues;

import java.awt.Component;

import javax.swing.JTable;

public class UnitCellRenderer extends MultiSpanCellRenderer
{
	
	public UnitCellRenderer() 
	{
		super();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
	{
		SpreadValues spreadValues = (SpreadValues) value;
		
	    // The value must be a SpreadValues. A null available value gives a null top value.
	    if (null != spreadValues.getAvailable()) 
	    {
	    	setTopVal(RsrcPlanApplicationFactory.getInstance().getNumberFormat(). 
	    			   format(spreadValues.getAvailableValue()));
	    } 
	    else
	    {
	    	setTopVal(null);
	    }
	    
	    setBottomVal(RsrcPlanApplicationFactory.getInstance().getNumberFormat(). 
	    			   format(spreadValues.getAllocatedValue()));

	    // Set on every call and never cleared here, so this renderer always passes the flag to
	    // MultiSpanCellRenderer.
	    m_inUnitColumn = true;
	    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}

}
