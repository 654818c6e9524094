/*
 * Extends the four-field layout so the two file fields follow the database name. After the parent
 * class lays out the page, a caret listener on the first field rewrites the second and third
 * fields from SqlServerLogic each time the name field's caret changes.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class DatabaseConfigSSLayout extends FourTextFieldsLayout
{

    @Override
    public void layoutPanel( final LayoutContext lc )
    {
        super.layoutPanel( lc );
        
        final JTextField databaseName = (JTextField) lc.getBinding( "first-field" ).getComponents()[0];
        final JTextField databaseDataFile = (JTextField) lc.getBinding( "second-field" ).getComponents()[0];
        final JTextField databaseLogFile = (JTextField) lc.getBinding( "third-field" ).getComponents()[0];       
        
        // The listener is attached only to the name field, so editing the file fields directly
        // does not trigger it.
        databaseName.addCaretListener( getListener( databaseName, databaseDataFile, databaseLogFile ) );
    }
    
    private CaretListener getListener( final JTextField dbNameField,
                                       final JTextField dbDatafileField,
                                       final JTextField dbLogfileField )
    {
        return new CaretListener()
        {
            
            // Caret updates fire on typing and also on caret moves such as clicks or arrow keys.
            // Each update passes the current name and the target field's own text to
            // SqlServerLogic and writes the result back.
            public void caretUpdate( final CaretEvent event )
            {
                dbDatafileField.setText( 
                                SqlServerLogic.setDataFileDirectory( dbNameField.getText(),
                                                                     dbDatafileField.getText() ) );
                dbLogfileField.setText( 
                                SqlServerLogic.setLogFileDirectory( dbNameField.getText(), 
                                                                    dbLogfileField.getText() ) );

                
            }
        };
    }

}
