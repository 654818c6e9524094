/*
 * Decorates another table cell renderer so scorecard project rows get waterline colors: the
 * wrapped renderer builds the component, the Gantt row node for the cell is looked up through the
 * column's Gantt configuration, and setBackgroundColor recolors the component before it is
 * returned.
 */
package com.pelsavia.pvapplets.projstat.scorecard.renderers;

import com.pelsavia.pvapplets.gantt.columns.CustomColumn;
import com.pelsavia.pvapplets.projstat.common.WaterlineHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class WaterlineTableCellRenderer implements TableCellRenderer {

    private TableCellRenderer m_renderer;

    public WaterlineTableCellRenderer(TableCellRenderer renderer) {
        m_renderer = renderer;
    }

    public Component getTableCellRendererComponent(JTable table, 
                                                   Object value, 
                                                   boolean isSelected, 
                                                   boolean hasFocus, 
                                                   int row, int column) {
        
        Component comp = m_renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Both casts assume the table is an IlvJTable whose columns are CustomColumns; any other
        // table or column type throws ClassCastException.
        IlvJTable ilvTable = (IlvJTable)table;       
        CustomColumn customColumn = (CustomColumn)(Object)ilvTable.getTableColumn(column);
        IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
        setBackgroundColor(comp, ganttConfiguration.getRow(row), isSelected);
         
        return comp;
    }
      
    protected void setBackgroundColor(Component comp, IlvHierarchyNode node, boolean isSelected) {
        // Anything other than an unselected ScorecardGanttTreeNode project row keeps the colors
        // set by the wrapped renderer, so selection highlighting still shows on project rows.
        if (node instanceof ScorecardGanttTreeNode) {
        ScorecardGanttTreeNode checkedNode = (ScorecardGanttTreeNode)node;

        // We only color project rows that are UNSELECTED...
        if (checkedNode.isProject() && !isSelected)
            WaterlineHelper.colorWaterlineRenderer(checkedNode, comp);
    
        }
    }
  
 
}
