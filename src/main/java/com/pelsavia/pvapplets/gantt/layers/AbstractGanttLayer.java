/*
 * Base layer for Gantt sheet overlays. It holds the sheet and the shared context that each
 * subclass reads when it computes positions and paints. It also supplies a sheet height estimate
 * that the subclasses' print paths use to size their shapes vertically.
 */
package com.pelsavia.pvapplets.gantt.layers;

import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvManagerLayer;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.swing.IlvJTable;

public class AbstractGanttLayer extends IlvManagerLayer
{
    private static final long serialVersionUID = -2761271937052839700L;
    protected final IlvGanttSheet m_sheet;
    protected final GanttContext  m_context;

    public AbstractGanttLayer(IlvGanttSheet sheet, GanttContext context)
    {
        m_sheet   = sheet;
        m_context = context;
    }

    /**
     * The estimate allows four pixels per row on top of the row height, so 10 rows of 20 pixels
     * give 240. The locked table's header height plus the heights of the visible rows replaces
     * that estimate only when it is larger.
     */
    protected int getSheetHeight()
    {
        // Use the larger of the estimated row height and the locked table's height
        int minHeight = m_sheet.getGanttRowCount() * (m_sheet.getRowHeight() + 4);
        
        if (m_context.getGanttContainer() != null)
        {
            IlvJTable table = m_context.getGanttContainer().getlockedTable();
            if (table != null)
            {
                int tableHeight = table.getHeader().getHeight();
                if (tableHeight <= 0)
                    tableHeight = table.getHeader().getPreferredHeight();
                int rowCount = m_context.getGanttContainer().getChart()
                        .getVisibleRowCount();
                for (int i=0;i<rowCount; i++)
                {
                    tableHeight += table.getRowHeight(i);
                }
                minHeight = minHeight >= tableHeight  ? minHeight : tableHeight;
            }
        }
        
        return minHeight;
    }

}
