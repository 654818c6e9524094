/*
 * Builds a connection form on the context's content pane with GroupLayout. Username, password,
 * host and port rows always appear, plus database and instance rows when the context reports those
 * fields exist. Each row pairs a label, named and bound with its mnemonic from the context, with
 * the first component of the field's binding. Labels share one fixed column width equal to the
 * widest label, while each field is fixed at the preferred width its column count gives, so the
 * form does not stretch when the pane grows.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.GroupLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DBConnectLayout extends PageLayoutLogic
{
    // manually control the vertical spacing
    private static final int SPACING_VERTICAL = 10;

    // limit the number of columns in each text field to avoid a huge edit box
    private static final int TEXT_COLUMN_NUMBER = 20;
    
    @Override
    public void layoutPanel( final LayoutContext lc )
    {
        final JPanel contentPane = lc.getContentPane();
        // Auto gaps also insert preferred spacing between neighbouring components and at the
        // container edges.
        final GroupLayout layout = new GroupLayout( contentPane );
        contentPane.setLayout( layout );
        layout.setAutoCreateGaps( true );
        layout.setAutoCreateContainerGaps( true );
        //get the labels
        final JLabel usernameLabel = new JLabel( lc.getName( "username" ) );
        bindLabelToControl( 
            usernameLabel, lc.getBinding( "username" ).getComponents()[0], lc.getMnemonic( "username" ) );
        final JLabel passwordLabel = new JLabel( lc.getName( "password" ) );
        bindLabelToControl( 
            passwordLabel, lc.getBinding( "password" ).getComponents()[0], lc.getMnemonic( "password" ) );
        final JLabel hostLabel = new JLabel( lc.getName( "host" ) );
        bindLabelToControl( 
            hostLabel, lc.getBinding( "host" ).getComponents()[0], lc.getMnemonic( "host" ) );
        final JLabel portLabel = new JLabel( lc.getName( "port" ) );
        bindLabelToControl( 
            portLabel, lc.getBinding( "port" ).getComponents()[0], lc.getMnemonic( "port" ) );
        // The optional labels exist in every case so the width calculation can include them, but
        // their text is set and they are bound only when the field exists.
        final JLabel databseLabel = new JLabel( );
        final JLabel instanceLabel = new JLabel( );

        // These casts require username, host and port to be bound to JFormattedTextFields, while
        // password only needs a JTextField; any other component throws ClassCastException.
        final JFormattedTextField userField = (JFormattedTextField) lc.getBinding( "username" ).getComponents()[0];
        // Column counts are set here, before the horizontal group reads getPreferredSize, because
        // a text field's preferred width is computed from its column count and font.
        userField.setColumns( TEXT_COLUMN_NUMBER );
        final JTextField passField = (JTextField) lc.getBinding( "password" ).getComponents()[0];
        passField.setColumns( TEXT_COLUMN_NUMBER );
        final JFormattedTextField hostField = (JFormattedTextField)lc.getBinding( "host" ).getComponents()[0];
        hostField.setColumns( TEXT_COLUMN_NUMBER );
        final JFormattedTextField portField = (JFormattedTextField)lc.getBinding( "port" ).getComponents()[0];
        portField.setColumns( 6 );
        // Only an existing database field gets a label text and binding. The same check guards it
        // in the horizontal and vertical groups below, keeping a component in both groups or in
        // neither, as GroupLayout requires.
        if( lc.doesFieldExist( "database" ) )
        {
            databseLabel.setText( lc.getName( "database" ) );
            bindLabelToControl( 
                databseLabel, lc.getBinding( "database" ).getComponents()[0], lc.getMnemonic( "database" ) );

        }
        if( lc.doesFieldExist( "instance" ) )
        {
            instanceLabel.setText( lc.getName( "instance" ) );
            bindLabelToControl( 
                instanceLabel, lc.getBinding( "instance" ).getComponents()[0], lc.getMnemonic( "instance" ) );
        }
        

        
        
        //find the max text label size
        final int textfieldSize = Math.max( usernameLabel.getPreferredSize().width, 
            Math.max( passwordLabel.getPreferredSize().width, 
            Math.max( hostLabel.getPreferredSize().width, 
            Math.max( portLabel.getPreferredSize().width, 
                      Math.max( databseLabel.getPreferredSize().width, instanceLabel.getPreferredSize().width ) ) ) ) );
        
     // Horizontal groups
        final GroupLayout.Group leadingGroup = layout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addComponent( usernameLabel, textfieldSize, textfieldSize, textfieldSize)
            .addComponent( passwordLabel, textfieldSize, textfieldSize, textfieldSize)
            .addComponent( hostLabel, textfieldSize, textfieldSize, textfieldSize)
            .addComponent( portLabel, textfieldSize, textfieldSize, textfieldSize);
               
        // Passing textfieldSize as minimum, preferred and maximum pins every label to the widest
        // label's width. For example, with preferred widths of 60, 55, 30 and 28 pixels, all four
        // labels become exactly 60 wide, so the field column starts at one x position.
        if( lc.doesFieldExist( "database" ) )
        {
            leadingGroup.addComponent( databseLabel, textfieldSize, textfieldSize, textfieldSize);
        }
        if( lc.doesFieldExist( "instance" ) )
        {
            leadingGroup.addComponent( instanceLabel, textfieldSize, textfieldSize, textfieldSize);
        }
        
        
        
        // Each field is fixed to its own preferred width for minimum, preferred and maximum, so a
        // 20-column field keeps that width when the pane is widened.
        final GroupLayout.Group trailGroup = layout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addComponent( userField, userField.getPreferredSize().width,
                           userField.getPreferredSize().width,
                           userField.getPreferredSize().width )
            .addComponent( passField, passField.getPreferredSize().width, 
                           passField.getPreferredSize().width, 
                           passField.getPreferredSize().width )
            .addComponent( hostField, hostField.getPreferredSize().width, 
                           hostField.getPreferredSize().width,
                           hostField.getPreferredSize().width )
            .addComponent( portField, portField.getPreferredSize().width, 
                           portField.getPreferredSize().width,
                           portField.getPreferredSize().width  );
        
        // The optional fields are cast and given their column count only here, so setColumns again
        // comes before the getPreferredSize calls.
        if( lc.doesFieldExist( "database" ) )
        {
            final JFormattedTextField databaseField = (JFormattedTextField)lc.getBinding( "database" ).getComponents()[0];
            databaseField.setColumns( TEXT_COLUMN_NUMBER );
            trailGroup.addComponent( databaseField, databaseField.getPreferredSize().width, 
                                     databaseField.getPreferredSize().width, 
                                     databaseField.getPreferredSize().width );
        }
        if( lc.doesFieldExist( "instance" ) )
        {
            final JFormattedTextField instanceField = (JFormattedTextField)lc.getBinding( "instance" ).getComponents()[0];
            instanceField.setColumns( TEXT_COLUMN_NUMBER );
            trailGroup.addComponent( instanceField, instanceField.getPreferredSize().width, 
                                     instanceField.getPreferredSize().width, 
                                     instanceField.getPreferredSize().width );
        }
            
              
        // Labels column first, then fields column, placed left to right.
        layout.setHorizontalGroup( layout.createSequentialGroup()
            .addGroup( leadingGroup )
            .addGroup( trailGroup ) );            
        
        
        // Rows stack top to bottom in the order username, password, host, port, with
        // SPACING_VERTICAL pixels between them and each label and field aligned on their baseline.
        final GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();        
        verticalGroup
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( usernameLabel )
                .addComponent( userField ) )
            .addGap( SPACING_VERTICAL )
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( passwordLabel ) 
                .addComponent( passField ) )
            .addGap( SPACING_VERTICAL )
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( hostLabel ) 
                    .addComponent( hostField ) )
            .addGap( SPACING_VERTICAL )
            .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( portLabel )
                .addComponent( portField ) );
        // Optional rows are appended after port, each preceded by its own gap, so database comes
        // before instance when both exist.
        if( lc.doesFieldExist( "database" ) )
        {
            verticalGroup.addGap( SPACING_VERTICAL );
            verticalGroup.addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( databseLabel )
                .addComponent( lc.getBinding( "database" ).getComponents()[0] ) );
        }
        if( lc.doesFieldExist( "instance" ) )
        {
            verticalGroup.addGap( SPACING_VERTICAL );
            verticalGroup.addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                .addComponent( instanceLabel )
                .addComponent( lc.getBinding( "instance" ).getComponents()[0] ) );
        }
        layout.setVerticalGroup( verticalGroup );            
            
    }

}
