package com.pelsavia.pvapplets.common.listeners;

import com.pelsavia.pvapplets.common.columnTypes.Link;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Mouse handler of a table's link columns: shows the hand cursor over link cells and tells the
 * LinkListeners of clicks on them.
 */
public abstract class BaseLinkHandler implements MouseListener, MouseMotionListener
{
    private final List<LinkListener> m_listeners = new ArrayList<LinkListener>();

    public void addLinkListener(LinkListener listener)
    {
        m_listeners.add(listener);
    }

    protected void fireLinkClicked(Object node, int column, JTable table)
    {
        // The loop runs over a copy, so a listener can add listeners during the callback without a
        // ConcurrentModificationException.
        for (LinkListener listener : new ArrayList<LinkListener>(m_listeners))
            listener.linkClicked(node, column, table);
    }

    /** By default a link column is a model column of Link values (a LinkColumn). */
    protected boolean isLinkColumn(JTable table, int column)
    {
        // A negative index means no column and is rejected before it reaches the model.
        return column >= 0 && Link.class.isAssignableFrom(table.getModel().getColumnClass(column));
    }

    /** Sets the cursor for the cell under the mouse, through getCursor. */
    protected abstract void setCursor(MouseEvent event);

    /** Gives the table the hand cursor over a link, the default cursor otherwise. */
    protected void getCursor(JTable table, boolean link)
    {
        table.setCursor(link ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
    }

    /** A click on a link cell fires the link with the cell's value. */
    public void mouseClicked(MouseEvent event)
    {
        JTable table = (JTable) event.getSource();
        int column = table.columnAtPoint(event.getPoint());
        int row = table.rowAtPoint(event.getPoint());
        // -1 means the click missed every row or column. The link test uses the model index, while
        // the value and the column passed on use view coordinates.
        if (row != -1 && column != -1 && isLinkColumn(table, table.convertColumnIndexToModel(column)))
            fireLinkClicked(table.getValueAt(row, column), column, table);
    }

    public void mouseMoved(MouseEvent event)
    {
        setCursor(event);
    }

    public void mouseExited(MouseEvent event)
    {
        // The cursor is reset only when the event came from a JTable.
        if (event.getSource() instanceof JTable)
            getCursor((JTable) event.getSource(), false);
    }

    /**
     * Dragging over a link changes neither the cursor nor the listeners.
     */
    public void mouseDragged(MouseEvent event)
    {
    }

    public void mousePressed(MouseEvent event)
    {
    }

    public void mouseReleased(MouseEvent event)
    {
    }

    public void mouseEntered(MouseEvent event)
    {
    }
}
