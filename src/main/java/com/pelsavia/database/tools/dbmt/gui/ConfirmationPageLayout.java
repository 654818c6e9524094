package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Page with two equal rows: information text on top, the "proceed" label and controls below.
 */
public class ConfirmationPageLayout extends PageLayoutLogic
{

    
    public void layoutPanel( final LayoutContext lc )
    {
        final JPanel contentPane = lc.getContentPane();
        
        // use a grid layout for this creating on row for info and one for the 
        // confirmation
        contentPane.setLayout( new GridLayout( 2, 1 ) );
        
        //add the text area to top cell
        contentPane.add( lc.getTextArea( "information" ) );
        
        // put the buttons inside their own flow panel centered on the bottom cell
        final JPanel buttonsPanel = new JPanel();
        //add label
        final JLabel label = new JLabel( lc.getName( "proceed" ) );
        buttonsPanel.add( label );
        // Every component bound to "proceed" is added, not only the first, in the order returned.
        final JComponent comps[] = lc.getBinding( "proceed" ).getComponents();
        for( final JComponent comp : comps )
        {
            buttonsPanel.add( comp );
        }
        
        contentPane.add( buttonsPanel );
    }

   

}
