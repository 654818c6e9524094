/*
 * Lays out a page with a caption label for the toggle binding and a single-column grid holding all
 * of that binding's components. Both sit in a panel pinned to the north edge, so they keep their
 * preferred height.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SingleCheckboxLayout extends PageLayoutLogic
{
  @Override
  public void layoutPanel( LayoutContext context )
  {
    JPanel contentPane = context.getContentPane();
    
    contentPane.setLayout( new BorderLayout() );

    JPanel checkboxPanel = new JPanel();
    checkboxPanel.setLayout( new GridLayout( 2, 2, 30, 10 ) );

    JPanel components = new JPanel();
    checkboxPanel.add( components, BorderLayout.CENTER );

    JComponent[] compos = context.getBinding("toggle").getComponents();
    components.setLayout( new GridLayout( compos.length, 1, 10, 10 ) );
    
    for ( JComponent comp : compos )
    {
      components.add( comp );
    }

    checkboxPanel.add( 
        new JLabel( context.getName("toggle") ) );
    
    // Swing removes a component from its container before adding it again, so this call moves the
    // controls after the caption.
    checkboxPanel.add( components );

    contentPane.add( checkboxPanel, BorderLayout.NORTH );
  }
}
