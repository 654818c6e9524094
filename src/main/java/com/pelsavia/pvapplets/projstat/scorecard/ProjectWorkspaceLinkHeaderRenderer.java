package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Header of the project workspace link column: centred over the column's link icons.
 */
public class ProjectWorkspaceLinkHeaderRenderer extends AbstractTableHeaderCellRenderer
{
    private static final long serialVersionUID = 1L;

    /**
     * Centre alignment is returned for every column this renderer is set on, whatever the table or
     * column index.
     */
    @Override
    protected int getHeaderAlignment(JTable table, int column)
    {
        return SwingConstants.CENTER;
    }
}
