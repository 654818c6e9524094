/*
 * Prints the cells from fromRow/fromCol to toRow/toCol of a JTable into a page area, taking the
 * source rectangle from PrintUtil.calcTableRect.
 */
package com.pelsavia.pvapplets.common.print;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * The class's main functionality is print a region of a JTable
 *
 */
public class PrintableTable
    extends PrintableComponent
{
    protected Color m_leftLineColor = null;

    public PrintableTable(JTable table, Rectangle printableArea, int fromRow, int fromCol, int toRow, int toCol)
    {
        super(table, printableArea, PrintUtil.calcTableRect(table, fromRow, fromCol, toRow, toCol));

        // Defaults to the grid color; the table documents set it to null to drop the left line
        // when columns continue a group already on the page.
        m_leftLineColor = table.getGridColor();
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
}
