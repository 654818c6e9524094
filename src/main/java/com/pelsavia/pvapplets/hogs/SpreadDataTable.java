/*
 * Shows spreadsheet values as a JTable over a SpreadsheetDataModel, with each cell drawn by
 * SpreadDataTableRawRenderer. Columns are pinned to the data's time-unit width. Each row's height
 * fits the field count of the cell definition at that index. The table has no header and leaves
 * any enclosing scroll pane unconfigured. Of the timescale events, only a completed change
 * recomputes the column widths.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.FontMetrics;
import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class SpreadDataTable extends JTable implements TimescaleListener
{
    private static final long serialVersionUID = -1403640500116928122L;

    /**
     * Outer and inner vertical padding in pixels, shared with the cell renderers so that text
     * lines match the row heights set here.
     */
    public static final int m_oPad = 3;
    public static final int m_iPad = 2;
    protected SpreadData m_data;

    public SpreadDataTable(SpreadData data)
    {
        super(new SpreadsheetDataModel(data));
        m_data = data;

        setDefaultRenderer(SpreadsheetDataCell.class,
                           new SpreadDataTableRawRenderer());

        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        updateColumnWidth();

		DataCellDef[] cellDefIndex = m_data.getCellDefIndex();
		FontMetrics fontMetrics = this.getFontMetrics(this.getFont());

		// With no cell definitions no row heights are set.
		if(cellDefIndex == null)
			cellDefIndex = new DataCellDef[0];

		for(int i = 0; i < cellDefIndex.length; i++)
		{
			// Height is outer pad twice plus one line per field, without the last inner pad; e.g.
			// font height 12 and 3 fields give 6 + 14*3 - 2 = 46.
			this.setRowHeight(
					i,
					m_oPad * 2 + (m_iPad + fontMetrics.getHeight())
							* cellDefIndex[i].getFieldCount() - m_iPad);
		}

        setTableHeader(null);

        setBackground(m_data.getBgColor());
    }

    public void updateColumnWidth()
    {
        int timeUnitWidth = m_data.getTimeUnitWidth();

        Enumeration<TableColumn> e = getColumnModel().getColumns();
        boolean first = true;
        while(e.hasMoreElements())
        {
            int timeWidth = timeUnitWidth;
            // The first column gets one extra pixel; with a time-unit width of 20 it is 21 wide
            // and the rest are 20.
            if(first)
            {
                timeWidth += 1;
                first = false;
            }

            TableColumn c = e.nextElement();
            // Equal min and max widths pin the column, since the table's auto-resize mode is off.
            c.setMaxWidth(timeWidth);
            c.setMinWidth(timeWidth);
            c.setMaxWidth(timeWidth);
        }
    }

    public void timescaleChanged(TimescaleEvent te)
    {
    }

    public void timescaleDragged(TimescaleEvent te)
    {
    }

    /**
     * Column widths change only here, when a change completes; drag events leave the widths as
     * they are.
     */
    public void changeComplete(TimescaleEvent te)
    {
        updateColumnWidth();
    }

    public void dragComplete(TimescaleEvent te)
    {
    }

    /**
     * Left empty so the table does not install a header or border into a surrounding scroll pane.
     */
    public void configureEnclosingScrollPane()
    {
    }

    public void unconfigureEnclosingScrollPane()
    {
    }
}
