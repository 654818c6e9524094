/*
 * Renders picklist cells by replacing the base renderer's text with the display value that the
 * context's edit rules give for the field and the row's node.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.Component;

import javax.swing.JTable;

public class PicklistRenderer extends BaseRenderer
{
    private static final long serialVersionUID = 8404092584765910467L;


    public PicklistRenderer(GanttContext context)
    {
        super(context);
    }


    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column)
    {
        FieldValueInfo valueInfo = (FieldValueInfo)value;
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        IlvJTable ilvTable = (IlvJTable) table;
        CustomColumn customColumn = (CustomColumn)ilvTable.getTableColumn(column);
        GanttTreeNode node = (GanttTreeNode) customColumn.getGanttConfiguration().getRow(row);
        // A missing node or the root row keeps the base text unchanged.
        if (node == null || node.getParent() == null)
            return this;
        
        // Group rows also keep the base text; only non-group rows are looked up.
        if (!node.isGroup())
        {
	        try
	        {
	            setText(m_context.getEditRules().getDisplayValue(valueInfo.getFieldName(), node));
	        }
	        catch (Exception e)
	        {
	            // If the lookup throws, the trace is printed and the base renderer's text stays.
	            e.printStackTrace();
	        }
        }
        return this;
    }
}
