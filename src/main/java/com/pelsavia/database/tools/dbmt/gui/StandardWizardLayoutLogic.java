/*
 * Lays out a generic wizard page as a two-column grid with one row per field. Each row holds a
 * label tied to the field's first bound control, followed by every component of that field's
 * binding.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;
import com.pelsavia.database.tools.dbmt.gui.util.ComponentBinding;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class StandardWizardLayoutLogic extends PageLayoutLogic
{

  @Override
  public void layoutPanel( LayoutContext context )
  {
    
    // The grid's row count comes from getFieldCount. Each field contributes its label plus all of
    // its binding's components, filling the cells left to right.
    context.getContentPane().setLayout( new GridLayout( context.getFieldCount(), 2 ));
    
    for( String key : context.getAllFieldIds() )
    {
      ComponentBinding binding = context.getBinding(key);
      
      JLabel label = new JLabel( context.getName(key) );
      bindLabelToControl( label, context.getBinding(key).getComponents()[0],
          context.getMnemonic(key));
      
      context.getContentPane().add( label );
      
      for( JComponent component : binding.getComponents() )
      {
        context.getContentPane().add( component );
      }
    }
  }
}
