/*
 * Shows a message label above a Swing progress bar, all on the option-pane background color. The
 * constructor stacks the label and a panel holding the bar in a two-row grid at the top of the
 * panel. The setters forward to the label and bar, and display sets the text and then shows the
 * panel.
 */
package com.pelsavia.pvapplets.common.datatransfer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class ProgressPanel extends JPanel
{
	protected JLabel m_message;
    protected JProgressBar m_progressBar;

    public ProgressPanel()
    {
        Color bgc = UIManager.getColor("OptionPane.background");
        this.setBackground(bgc);
        this.setSize(280, 100);

        m_message = new JLabel( "" );
        m_message.setBackground(bgc);
        m_message.setHorizontalAlignment(SwingConstants.CENTER);
        m_progressBar = new JProgressBar();
        m_progressBar.setSize( 280, 30 );

        Panel panel = new Panel();
        panel.setBackground(bgc);
        panel.add( m_progressBar );
        JPanel pane = new JPanel();
        GridLayout grid = new GridLayout( 2, 1 );
        grid.setHgap( 10 );
        pane.setLayout(grid);
        pane.add(m_message);
        pane.add(panel);
        pane.setOpaque(true);
        pane.setBackground(bgc);
        this.setLayout( new BorderLayout( 0, 0 ) );
        this.add(pane, BorderLayout.NORTH);
        // The empty center panel takes the leftover height, so the grid in the north slot keeps
        // its preferred height at the top.
        this.add(new Panel(), BorderLayout.CENTER);
        this.setOpaque(true);
    }

    public void setText( String upMessage )
    {
    	// Four leading spaces indent the message.
    	String head = "    ";
        m_message.setText( head + upMessage );
        m_message.repaint();
    }

    public void setRange( long min, long max )
    {
        // Casting to int truncates, so bounds outside the int range wrap.
        m_progressBar.setMinimum( (int)min );
        m_progressBar.setMaximum( (int)max );
    }

    public void setPos( long pos )
    {
        // The bar only moves forward, except that zero resets it: at value 40, setPos(30) is
        // ignored, while setPos(0) sets 0.
        if ( pos == 0 || ( m_progressBar.getValue() < pos ) )
        {
            m_progressBar.setValue( (int)pos );
            m_progressBar.repaint();
        }
    }

    public void display( String message )
    {
        setText( message );
        this.setVisible( true );
    }
}
