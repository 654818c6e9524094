/*
 * Turns a click in the legend table into a JavaScript call. It asks SpreadsheetData for the action
 * string of the clicked cell and evaluates it in the browser window that hosts the applet. When
 * the pointer leaves the table, it restores the default cursor set by
 * SpreadRowHeaderMotionListener.
 */
package com.pelsavia.pvapplets.hogs;

import java.applet.Applet;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

class SpreadRowHeaderListener extends MouseAdapter
    {
    private final SpreadsheetData m_data;


    public SpreadRowHeaderListener ( SpreadsheetData d )
        {
        m_data = d;
        }
    
    
    @Override
    public void mouseClicked ( MouseEvent e )
        {
        Point pt = e.getPoint();
        JTable table = (JTable) e.getSource();
        int col = table.columnAtPoint( pt );
        // Outside any cell these return -1; if getURL then throws ArrayIndexOutOfBoundsException,
        // the catch below treats the click as having no action.
        int row = table.rowAtPoint( pt );
        
        try
            {
            String action = m_data.getURL( row, col );
            if ( action == null )
                return;
            
        	// Assumes the table's root pane sits directly in the Applet; a null window means the
        	// action is dropped.
        	JSObject win = PApplet.getWindow( (Applet) table.getRootPane().getParent() );
    		if ( win != null )
	    		win.eval( action );

            }
        catch (ArrayIndexOutOfBoundsException aioobe)
            {
            }

        }    


    @Override
    public void mouseExited ( MouseEvent e )
        {
        JTable table = (JTable) e.getSource();
        table.setCursor( Cursor.getDefaultCursor() );
        }
    }
