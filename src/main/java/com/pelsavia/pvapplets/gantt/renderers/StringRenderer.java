/*
 * Renders text cells as the value's string form, blanking group header rows unless the context
 * asks for their values.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Component;

import javax.swing.JTable;

public class StringRenderer extends BaseRenderer
{
    private static final long serialVersionUID = -8980972630050384270L;


    public StringRenderer(GanttContext context)
    {
        super(context);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
    		                                       int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        IlvJTable ilvTable = (IlvJTable) table;
        CustomColumn customColumn = (CustomColumn)ilvTable.getTableColumn(column);
        IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
        
        GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
        
        // Non-group rows always show their value; group rows show it when rollups are on, or in
        // WBS group view for the WBS name column only. Example: a group row with rollups off in
        // WBS group view shows its value in the FLD_WbsName column and is blank in any other
        // column.
        if (node != null &&
        		(!node.isGroup() ||
        		  m_context.isShowRollups() ||
        		  (m_context.isWbsGroupView()
        		   && customColumn.getFieldName().equals(ActivityDef.FLD_WbsName))))
        {
        	// A null value gives empty text.
        	setText(value == null ? "" : value.toString());
        }
        else
        {
        	setText("");
        }

        return this;
    }
}
