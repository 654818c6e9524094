/*
 * Shows a hand cursor while the pointer is over a legend cell that has a URL in SpreadsheetData,
 * and the default cursor everywhere else. It makes the same row and column lookup as
 * SpreadRowHeaderListener, so the cursor matches what a click would do.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

class SpreadRowHeaderMotionListener extends MouseMotionAdapter
    {
    /**
     * Created once per listener and reused for every move event.
     */
    private final Cursor m_handCursor = new Cursor( Cursor.HAND_CURSOR );
    private final SpreadsheetData m_data;


    public SpreadRowHeaderMotionListener ( SpreadsheetData d )
        {
        m_data = d;
        }
    
    
    @Override
    public void mouseMoved ( MouseEvent e )
        {
        Point pt = e.getPoint();
        JTable table = (JTable) e.getSource();
        int col = table.columnAtPoint( pt );
        int row = table.rowAtPoint( pt );
        
        try
            {
            // A position whose lookup throws ArrayIndexOutOfBoundsException, such as row or column
            // -1 outside the cells, gets the default cursor through the catch below.
            if ( m_data.getURL( row, col ) != null )
                table.setCursor( m_handCursor );
            else
                table.setCursor( Cursor.getDefaultCursor() );

            }
        catch (ArrayIndexOutOfBoundsException aioope)
            {
            table.setCursor( Cursor.getDefaultCursor() );
            }

        }
    }
