/*
 * Toggles a check box header on a single click. mousePressed records whether the renderer was
 * enabled, and mouseClicked acts only after such a press. It flips the column's header value
 * between TRUE and FALSE, asks the handler to select or clear all rows, and repaints the header.
 */
package com.pelsavia.pvapplets.common.widgets.renderers;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Check box table header whose single click checks or clears the column's rows through a
 * CheckboxHeaderSelectionHandler.
 */
public class CheckboxHeaderRenderer extends com.pelsavia.pvapplets.projstat.common.CheckboxHeaderRenderer
{
    private static final long serialVersionUID = 1L;
    private CheckboxHeaderSelectionHandler m_handler;
    private boolean m_pressed;

    public void setCheckboxSelectionHandler(CheckboxHeaderSelectionHandler handler)
    {
        m_handler = handler;
    }

    public void mousePressed(MouseEvent e)
    {
        m_pressed = isEnabled();
    }

    public void mouseClicked(MouseEvent e)
    {
        if (!m_pressed)
            return;
        // The flag is cleared at once, so each press leads to at most one toggle.
        m_pressed = false;
        JTableHeader header = (JTableHeader) e.getSource();
        TableColumnModel columnModel = header.getTable().getColumnModel();
        int viewColumn = columnModel.getColumnIndexAtX(e.getX());
        // A click outside every column gives -1. Double clicks, and clicks on columns drawn by
        // another renderer, are ignored.
        if (viewColumn < 0 || e.getClickCount() != 1 || columnModel.getColumn(viewColumn).getHeaderRenderer() != this)
            return;
        TableColumn column = columnModel.getColumn(viewColumn);
        // Any header value other than TRUE, null included, counts as unchecked, so the click
        // checks it.
        boolean select = !Boolean.TRUE.equals(column.getHeaderValue());
        column.setHeaderValue(select);
        // setCheckboxSelectionHandler must have been called before the first click that gets this
        // far, because the handler is used without a null check.
        if (select)
            m_handler.selectAll();
        else
            m_handler.deselectAll();
        header.repaint();
    }
}
