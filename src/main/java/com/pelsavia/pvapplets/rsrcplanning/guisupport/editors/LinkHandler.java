/*
 * Turns clicks on link columns of the resource planning tree table into link events carrying the
 * clicked row object, and switches the cursor while the pointer is over a row in a link column.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.listeners.BaseLinkHandler;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

/** Link handler of the resource planning tree table: a click on a link cell fires the row (a GridRow). */
public class LinkHandler extends BaseLinkHandler
{
    @Override
    public void mouseClicked(MouseEvent event)
    {
        // The cast needs a TreeTable source; clicks below the last row or past the last column
        // give -1 and fire nothing.
        TreeTable table = (TreeTable) event.getSource();
        int column = table.columnAtPoint(event.getPoint());
        int row = table.rowAtPoint(event.getPoint());
        if (row != -1 && column != -1 && isLinkColumn(table, column))
            fireLinkClicked(table.getRowAt(row), column, table);
    }

    @Override
    protected void setCursor(MouseEvent event)
    {
        if (event.getSource() instanceof JTable)
        {
            JTable table = (JTable) event.getSource();
            int column = table.columnAtPoint(event.getPoint());
            getCursor(table, table.rowAtPoint(event.getPoint()) != -1 && isLinkColumn(table, column));
        }
    }
}
