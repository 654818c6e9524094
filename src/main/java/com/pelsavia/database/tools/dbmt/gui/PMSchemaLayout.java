/*
 * Lays out a schema page as a single GroupLayout column. At the top is the first schema control.
 * Below it is an indented block holding every schema_options component stacked vertically, and
 * below that is the second schema control.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class PMSchemaLayout extends PageLayoutLogic
{
  @Override
  public void layoutPanel( LayoutContext context )
  {
    JPanel contentPane = context.getContentPane();
    
    GroupLayout layout = new GroupLayout( contentPane );
    contentPane.setLayout(layout);
    layout.setAutoCreateGaps(true); 
    layout.setAutoCreateContainerGaps(true);
    
    JPanel schemaOptions = new JPanel();
    schemaOptions.setLayout(new BoxLayout( schemaOptions, BoxLayout.PAGE_AXIS ));
    schemaOptions.setBorder( 
        BorderFactory.createEmptyBorder( 0, 40, 0, 40 ) );
    
    // Each option gets a 5-pixel empty border, which replaces any border it already had, and is
    // stacked in bound order inside the padded BoxLayout panel.
    for( JComponent comp : context.getBinding("schema_options").getComponents() )
    {
      comp.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      schemaOptions.add( comp );
    }
    
    // The schema binding must supply at least two components, or reading index 1 throws
    // ArrayIndexOutOfBoundsException.
    JComponent pmSchema = context.getBinding( "schema" ).getComponents()[0];
    JComponent pmName = context.getBinding( "schema" ).getComponents()[1];     
    
    // The INDENT preferred gap, measured from pmSchema, moves the options block right of the
    // column's leading edge. pmSchema and pmName stay flush left.
    GroupLayout.Group hGroup = 
        layout.createParallelGroup( GroupLayout.Alignment.LEADING )
        .addComponent( pmSchema )
        .addGroup( 
        layout.createSequentialGroup()
        .addPreferredGap(pmSchema, schemaOptions, LayoutStyle.ComponentPlacement.INDENT)        
        .addComponent(schemaOptions) )
        .addComponent( pmName );
    
    layout.setHorizontalGroup( hGroup );  
    
    GroupLayout.Group vGroup = 
    layout.createSequentialGroup()
    .addComponent( pmSchema );  
    vGroup
    .addComponent( schemaOptions );  
    vGroup
    .addComponent( pmName );       
    
    layout.setVerticalGroup( vGroup );  
  }
}
