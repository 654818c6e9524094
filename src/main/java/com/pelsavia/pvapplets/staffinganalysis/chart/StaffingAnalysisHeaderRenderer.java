package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Header of the staffing spreadsheet: each time bucket's label centred over its column.
 */
public class StaffingAnalysisHeaderRenderer extends AbstractTableHeaderCellRenderer
{
    private static final long serialVersionUID = 1L;

    @Override
    protected int getHeaderAlignment(JTable table, int column)
    {
        // Every column is centred, whatever its index.
        return SwingConstants.CENTER;
    }
}
