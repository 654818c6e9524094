/*
 * Renders numeric Gantt cells right-aligned, keeping the base renderer's text except on rows that
 * must stay blank.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class NumberRenderer extends BaseRenderer
{
    private static final long serialVersionUID = -1200420800262420856L;

    public NumberRenderer(GanttContext context)
    {
        super(context);
        // Alignment is set once here and never changed per cell, so every row of the column is
        // right-aligned.
        setHorizontalAlignment(SwingConstants.RIGHT);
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
        
        // The cell is blank when the row has no node, or when it is a group header and rollups are
        // off; for example, a group row with rollups shown keeps its rolled-up number.
        if (node == null || (node.isGroup() && !m_context.isShowRollups()))
        {
        	setText("");
        }
        return this;
    }
}
