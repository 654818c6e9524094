/*
 * Lays out a schema selection page as a vertical stack. First comes a left-aligned heading label
 * tied to the first schema control. Then each schema component gets its own row, indented 80
 * pixels. A padded empty panel closes the stack.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SimpleSelectLayout extends PageLayoutLogic
{
  @Override
  public void layoutPanel( LayoutContext context )
  {
    BoxLayout sidelayout = new BoxLayout( context.getContentPane(), BoxLayout.Y_AXIS );
    context.getContentPane().setLayout(sidelayout);

    JPanel labelHolderPanel = new JPanel();
    labelHolderPanel.setLayout( new FlowLayout( FlowLayout.LEFT ) );
    labelHolderPanel.setBorder( BorderFactory.createEmptyBorder( 10, 0, 0, 0 ) );

    JLabel typeLabel = new JLabel( context.getName("schema") );
    bindLabelToControl( typeLabel, context.getBinding("schema").getComponents()[0], 
        context.getMnemonic("schema") );

    labelHolderPanel.add( typeLabel );
    context.getContentPane().add( labelHolderPanel);

    // Wrapping each component in a left-aligned FlowLayout panel keeps it at its preferred size at
    // the left of its row inside the vertical BoxLayout.
    for( JComponent comp : context.getBinding("schema").getComponents() )
    {
      JPanel itemHolder = new JPanel();
      itemHolder.setLayout( new FlowLayout( FlowLayout.LEFT ) );
      itemHolder.add( comp );
      itemHolder.setBorder( BorderFactory.createEmptyBorder( 0, 80, 0, 0 ) );
      context.getContentPane().add( itemHolder );
    }

    // trailing spacer below the options
    JPanel spacer = new JPanel();
    // The 30-pixel top border gives the spacer height, leaving blank space after the last option.
    spacer.setBorder( BorderFactory.createEmptyBorder( 30, 0, 0, 0 ) );
    context.getContentPane().add( spacer );
  }
}
