/*
 * Turns mouse events on the Gantt table into link behaviour. A click on a cell in a LinkColumn
 * fires a link-clicked event for that row's node. Mouse movement shows the link cursor only over
 * link cells of non-group rows. Both paths find the column and then the row from the event point,
 * with -1 meaning outside any.
 */
package com.pelsavia.pvapplets.gantt;

import com.pelsavia.pvapplets.common.listeners.BaseLinkHandler;
import com.pelsavia.pvapplets.gantt.columns.LinkColumn;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 *  Responds to hyperlink clicks and link cursor changes in the Gantt table.
 */
public class GanttLinkHandler extends BaseLinkHandler
{
    protected boolean isLinkColumn(JTable table, int index)
    {
        // The -1 check comes first, so getTableColumn is never called for a point outside every
        // column.
        return index != -1 && ((IlvJTable)table).getTableColumn(index) instanceof LinkColumn;
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent)
    {
        IlvJTable table = (IlvJTable)mouseevent.getSource();
        int column = table.columnAtPoint(mouseevent.getPoint());
        if (isLinkColumn(table, column))
        {
            int row = table.rowAtPoint(mouseevent.getPoint());
            // Clicks below the last row fire nothing, but clicks on group rows still fire.
            if (row != -1)
            {
                GanttTreeNode node = (GanttTreeNode)table.getNode(row);
                fireLinkClicked(node, column, table);
            }
        }
    }

    @Override
    protected void setCursor(final MouseEvent event)
    {
        // Events from any other source leave the cursor unchanged.
        if (event.getSource() instanceof IlvJTable)
        {
            IlvJTable table = (IlvJTable)event.getSource();
            int index = table.columnAtPoint(event.getPoint());
            int row = table.rowAtPoint(event.getPoint());
            GanttTreeNode node = row != -1 ? (GanttTreeNode)table.getNode(row) : null;

            // don't show link cursor over group nodes in gantt table
            boolean showLinkCursor = isLinkColumn(table, index) && node != null && !node.isGroup();
            getCursor(table, showLinkCursor);
        }
    }
}
