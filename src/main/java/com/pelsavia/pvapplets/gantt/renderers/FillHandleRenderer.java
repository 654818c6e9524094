package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * FillHandleRenderer draws the fill handle bucket image
 */
public class FillHandleRenderer extends DefaultTableCellRenderer 
{    
    /**
     * Reference to the applet context
     */
    protected final GanttContext m_context; 

    /**
     * if fill-down in the activity table is on
     */
    protected boolean m_fillDownInActivityTable = false;

    /**
     * if the fill-down is enabled
     */
    protected boolean m_fillDownEnabled = false;

    /**
     * Construct an instance of FillHandleRenderer
     * @param context The context for this instance of the applet.
     */
    public FillHandleRenderer(GanttContext context)
    {
        super();
        m_context = context;
    }


    /**
     * Draw the fill down bucket image
     * @param table The JTable
     * @param value the cell value to be rendered
     * @param isSelected If the cell is in selection
     * @param hasFocus If the cell has focus
     * @param row the row index
     * @param column the column index
     */
    public void drawFillHandleBucket(JTable table, Object value,
                                          boolean isSelected, boolean hasFocus, int row, int column) 
    {
        IlvJTable ilvTable = (IlvJTable)table;
        // Flags are re-read from the context on every call, so toggling fill-down takes effect on
        // the next repaint.
        m_fillDownInActivityTable = m_context.isFillDownInActivityTable();
        m_fillDownEnabled = m_context.isFillDownEnabled();

        // Fill-down is on for the activity table but not currently in progress. Every cell gets a
        // 5-pixel padding, and only the focused non-group cell shows the bucket.
        if (m_fillDownInActivityTable && !m_fillDownEnabled)
        {
            Border border = super.getBorder();
            super.setBorder(BorderFactory.createCompoundBorder(border, new EmptyBorder(5,5,5,5)));
            CustomColumn customColumn = (CustomColumn) ilvTable.getTableColumn(column);
            IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
            GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
            if (hasFocus && node != null && !node.isGroup())
            {
                // The node decides per field whether fill-down is allowed. Read-only fields get
                // padding but no bucket.
                if (node.allowFillDown(customColumn.getFieldName()))
                {
                    // Outer 3-pixel padding inside the existing border. For example, padding plus
                    // the bucket image fits roughly where the 5-pixel padding would be. The
                    // original border stays outermost so focus and selection outlines are kept.
                    CompoundBorder insideBorder = BorderFactory.createCompoundBorder(new BucketBorder(), new EmptyBorder(3,3,3,3));
                    CompoundBorder draggableBorder = new CompoundBorder(border, insideBorder);
                    setBorder(draggableBorder);
                }
            }
        }
        else 
        {
            Border border = super.getBorder();
            if (border != null)
            {
                Insets ins = border.getBorderInsets(this);
                // The existing insets are enlarged by 5 pixels on each side. For example, 1,1,1,1
                // becomes 6,6,6,6. The original border is dropped and only its space is kept.
                setBorder(BorderFactory.createEmptyBorder(ins.top+5,ins.left+5,ins.bottom+5,ins.right+5));
            }
            else
            {
                setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            }
        }
    }
}
