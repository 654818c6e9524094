/*
 * Shows the localized "available" and "allocated" labels as the top and bottom lines, whatever the
 * cell holds. It then delegates to MultiSpanCellRenderer.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;

import java.awt.Component;

import javax.swing.JTable;

public class UsageCellRenderer extends MultiSpanCellRenderer
{
	
	public UsageCellRenderer()
	{
		super();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
	{
		// set up values		
		setTopVal(RsrcPlanApplicationFactory.getInstance().getLocalizer().
				  getLocalString("resourcePlanning.available"));
		// Both strings are fetched from the localizer on every render rather than cached. The cell
		// value only reaches super.
		setBottomVal(RsrcPlanApplicationFactory.getInstance().getLocalizer().
					 getLocalString("resourcePlanning.allocated"));

		
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}

}
