package com.pelsavia.pvapplets.staffinganalysis.chart;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * In order to set the tool tip location, must override JTable;
 * the location stays put while the mouse is within the same cell.
 *
 */
public class StaffingAnalysisSpreadsheetJTable 
    extends JTable
{
    private static final long serialVersionUID = 8304311472322608135L;

    /**
     * -1 means no cell yet, so the first call always records an anchor.
     */
    int lastRow = -1;
    int lastColumn = -1;
    
    int tipX = 0;
    int tipY = 0;

    public StaffingAnalysisSpreadsheetJTable(TableModel dm)
    {
        super(dm);
    }

    @Override
    public Point getToolTipLocation(MouseEvent event)
    {   
        Point point = event.getPoint();
        int row = rowAtPoint(point);
        int column = columnAtPoint(point);
        
        // The anchor changes only when the mouse enters another cell. Outside the rows, rowAtPoint
        // gives -1.
        if (row != lastRow || column != lastColumn)
        {
            lastRow = row;
            lastColumn = column;

            tipX = (int) point.getX();
            tipY = (int) point.getY();
        }
        
        // The tip is offset from the anchor: entered at (50,30) shows at (60,50).
        return new Point(tipX + 10, tipY + 20);
    }
}
