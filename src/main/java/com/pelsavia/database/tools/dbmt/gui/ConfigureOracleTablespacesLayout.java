/*
 * Arranges two labelled fields, keyed first-field and second-field in the layout context, as a
 * two-column GroupLayout form on the context's content pane. Each label takes its text from the
 * context and is bound, with its mnemonic, to the first component of the matching binding.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConfigureOracleTablespacesLayout extends PageLayoutLogic
{
    // manually control the vertical spacing
    private static final int SPACING_VERTICAL = 0;

    
    public void layoutPanel( final LayoutContext context )
    {
        final JPanel contentPane = context.getContentPane();
        final GroupLayout layout = new GroupLayout( contentPane );
        contentPane.setLayout( layout );
        layout.setAutoCreateGaps( true );
        // Auto gaps add preferred spacing between neighbouring components and between the
        // components and the container edges.
        layout.setAutoCreateContainerGaps( true );
        //get the labels
        final JLabel usernameLabel = new JLabel( context.getName( "first-field" ) );
        bindLabelToControl( 
                                        usernameLabel,
                                        context.getBinding( "first-field" ).getComponents()[0],
                                        context.getMnemonic( "first-field" ) ); 

        final JLabel passwordLabel = new JLabel( context.getName( "second-field" ) );
        bindLabelToControl( 
                                        passwordLabel,
                                        context.getBinding( "second-field" ).getComponents()[0],
                                        context.getMnemonic( "second-field" ) ); 
        
        
        //find the max text label size
        final int textfieldSize = Math.max( usernameLabel.getPreferredSize().width, 
                        passwordLabel.getPreferredSize().width );
        // Two columns in sequence: the labels left-aligned in one, the fields left-aligned in the
        // next.
        layout.setHorizontalGroup( layout.createSequentialGroup()
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                .addComponent( usernameLabel )
                .addComponent( passwordLabel ) )
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                .addComponent( context.getBinding( "first-field" ).getComponents()[0] )
                .addComponent( context.getBinding( "second-field" ).getComponents()[0] ) )
        );            
        // GroupLayout needs every component in both the horizontal and the vertical groups, so any
        // field added to one must also be added here. Each row aligns label and field on their
        // text baseline, with an explicit gap of SPACING_VERTICAL between rows.
        layout.setVerticalGroup( layout.createSequentialGroup()
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( usernameLabel )
                .addComponent( context.getBinding( "first-field" ).getComponents()[0] ) )
            .addGap( SPACING_VERTICAL )
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( passwordLabel ) 
                .addComponent( context.getBinding( "second-field" ).getComponents()[0] ) )
        );      
    }
}
