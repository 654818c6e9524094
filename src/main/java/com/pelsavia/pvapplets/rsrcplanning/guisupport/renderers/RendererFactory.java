/*
 * Declares one getter for each table cell renderer the planning grid uses: tree, spread, unit,
 * usage, boolean, date and percent. Callers fetch all of them through a single implementation.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import javax.swing.table.TableCellRenderer;

public interface RendererFactory
{
    public TableCellRenderer getTreeCellRenderer();
	public TableCellRenderer getSpreadCellRenderer();
	public TableCellRenderer getUnitCellRenderer();
	public TableCellRenderer getUsageCellRenderer();
	public TableCellRenderer getBooleanRenderer();
	public TableCellRenderer getDateRenderer();
	public TableCellRenderer getPercentCellRenderer();
}
