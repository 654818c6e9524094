/*
 * Scroll pane holding the spreadsheet data table. It reports its visible width as the timescale
 * bound, and on syncSize it asks the held table to recompute its column widths before relaying out
 * and repainting. Without a table set through setTable, syncSize only revalidates and repaints.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Rectangle;

import javax.swing.JScrollPane;

public class SpreadScrollPane extends JScrollPane implements TimescaleBounder
    {
	private static final long serialVersionUID = -1292844297365955288L;
	SpreadDataTable table;


	public SpreadScrollPane ( int vert, int hor )
    	{
        super(vert, hor);
    	}
 
    
    public void setTable ( SpreadDataTable t )
        {
        table = t;
        }

        
    public SpreadDataTable getTable()
        {
        return table;
        }

    
	@Override
	public int getBoundWidth()
		{
		// The visible width in pixels of this pane, as the timescale sees it.
		Rectangle r = getVisibleRect();
		return (int) r.getWidth();
		}

	
	@Override
	public void syncSize()
		{
		if ( table != null )
			table.updateColumnWidth();

		revalidate();
		repaint();
		}
    }
