package com.pelsavia.pvapplets.common.print;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.table.JTableHeader;

// This class prints a column range of a table header.
public class PrintableTableHeader extends PrintableComponent
{
    protected Color m_leftLineColor = null;

    public PrintableTableHeader(JTableHeader tableHeader, Rectangle printableArea, int fromCol, int toCol)
    {
        super(tableHeader, printableArea, PrintUtil.calcTableHeaderRect(tableHeader, fromCol, toCol));
        // The left border defaults to the grid color of the header's table.
        m_leftLineColor = tableHeader.getTable().getGridColor();
    }

    @Override
    public Color getLeftBorderLineColor()
    {
        return m_leftLineColor;
    }

    public void setLeftBorderLineColor(Color lineColor)
    {
        m_leftLineColor = lineColor;
    }


    // the top border line uses the table's grid color
    @Override
    protected Color getTopBorderLineColor()
    {
        return ((JTableHeader)m_component).getTable().getGridColor();
    }

}
