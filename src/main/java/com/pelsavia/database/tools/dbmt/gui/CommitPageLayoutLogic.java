/*
 * Lays out the commit page's content pane with a BorderLayout: the job tree fills the centre, and
 * a vertical stack holding the progress bar above the status message sits at the bottom.
 * Components come from the layout context's bindings by key, taking the first component of each.
 * Every binding must therefore have at least one component, and job-pct's must be a JProgressBar.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class CommitPageLayoutLogic extends PageLayoutLogic
{
    
    public void layoutPanel( final LayoutContext context )
    {
        final JProgressBar main_progBar;
        
        context.getContentPane().setLayout( new BorderLayout() );
                        
        // add the progress bar to the left side
        main_progBar = (JProgressBar) context.getBinding( "job-pct" ).getComponents()[0];              
        main_progBar.setOrientation( SwingConstants.HORIZONTAL );
        // Compound border: the outer empty border gives 2 pixels of padding above, and the inner
        // lowered etched border draws the frame.
        main_progBar.setBorder( 
            BorderFactory.createCompoundBorder(
                           BorderFactory.createEmptyBorder( BORDER_PADDING_TOP, BORDER_PADDING_LEFT, 
                                                   BORDER_PADDING_BOTTOM, BORDER_PADDING_RIGHT ),
                    BorderFactory.createEtchedBorder( EtchedBorder.LOWERED ) )            
        );              
        context.getContentPane().add( main_progBar, BorderLayout.WEST );
                        
        // build center component
        final JComponent component = context.getBinding( "job-tree" ).getComponents()[0];
        component.setBorder( getTreeBorder() );
        context.getContentPane().add( component, BorderLayout.CENTER );

        final JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
        // A Swing component has only one parent, so this add moves the bar out of the WEST slot it
        // was just given and into this stack.
        panel.add( main_progBar );//component south
        panel.add( context.getBinding( "status-msg" ).getComponents()[0] );
        context.getContentPane().add( panel, BorderLayout.SOUTH );
    }

    // border for the progress
    private static final int BORDER_PADDING_TOP = 2;
    private static final int BORDER_PADDING_LEFT = 0;
    private static final int BORDER_PADDING_BOTTOM = 0;
    private static final int BORDER_PADDING_RIGHT = 0;

    private Border getTreeBorder()
    {
        return BorderFactory.createEmptyBorder( );
    }
}
