package com.pelsavia.pvapplets.common.datatransfer;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.UIManager;

/**
 * Description:
 * ------------
 * Provide functionality for the creation of a progress indicator window.
 * This window contains informative text about the specified
 * "Progress" along with a progress bar.
 * Information regarding the progress of the progress bar, along with
 * descriptive text data can be changed by using the appropriate
 * methods.
 * 
 */

public class ProgressWindow extends Dialog implements WindowListener
{

	private static final long serialVersionUID = 2208197108054052759L;
	protected Label m_message;
    protected ProgressBar m_progressBar;

    /**
     * Creates a new, centered ProgressWindow with the given title.
     */
    public ProgressWindow(String title)
    {
        // A new hidden Frame is used as owner, so the dialog is not tied to any window of the
        // caller; it is modeless.
        super( new Frame(), title, false );
        setBackground(UIManager.getColor("OptionPane.background"));
        setSize( 280, 150 );
        setResizable( false );

        m_message = new Label( "" );
        m_message.setBackground(UIManager.getColor("OptionPane.background"));
        m_message.setAlignment( Label.LEFT );

        m_progressBar = new ProgressBar();
        m_progressBar.setSize( 250, 30 );

        Panel panel = new Panel();
        panel.setBackground(UIManager.getColor("OptionPane.background"));
        panel.add( m_progressBar );
        GridLayout grid = new GridLayout( 2, 1 );
        grid.setHgap( 10 );
        this.setLayout( grid );
        this.add( m_message );
        this.add( panel );

        this.addWindowListener( this );
        
        // Centres using the 280 by 150 size set above, so setSize must come first.
        centerWindow(this);
        this.validate();
    }

    /**
     * Steps the bar 0 to 99 at about 10 ms each and then hides the window; it blocks the calling
     * thread for about a second.
     */
    public void simulateProgress()
    {
        for (int i = 0; i < 100; ++i)
        {
            setPos( i );
            try
            {
                Thread.sleep( 10 );
            }
            catch ( Exception e )
            {
            }
        }
        setVisible( false );
    }
    
    /**
     * Places the component in the middle of the screen by its current size; a component larger
     * than the screen gets a negative location.
     */
    public static void centerWindow(Component frame)
    {
        Dimension screenSize = frame.getToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
    
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }

    /**
     * Set the message associated with this ProgressWindow.
     * 
     * @param message the text to appear on above the progress indicator
     */
    public void setText( String message )
    {
    	// The message is indented by four spaces.
    	String head = "    ";
        m_message.setText( head + message );
        m_message.repaint();
    }

    /**
     * Set the logical start and end range of the ProgressBar.
     * 
     * @param min the starting value for the progress bar
     * @param max the maximum value of the progress bar
     */
    public void setRange( long min, long max )
    {
        // The range is passed to the inner ProgressBar, which clamps the position to the new end.
        m_progressBar.setRange( min, max );
    }

    /**
     *  Set the logical position of the ProgressBar.
     * 
     * @param pos the new position of the progress bar
     */
    public void setPos( long pos )
    {
        m_progressBar.setPos( pos );
    }

    /**
     * Close the window.
     */
    public void closeWindow()
    {
    	// Only hides the dialog; it is not disposed, so it can be shown again with display.
    	this.setVisible(false);
    }

    /**
     * Set the message to display and make the window visible.
     * 
     * @param message the text to appear on above the progress indicator.
     */
    public void display( String message )
    {
        setText( message );
        this.setVisible( true );
    }

    public void windowClosing( WindowEvent e )
    {
    }

    public void windowOpened( WindowEvent e )
    {
    }

    public void windowClosed( WindowEvent e )
    {
    }

    public void windowIconified( WindowEvent e )
    {
    }

    public void windowDeiconified( WindowEvent e )
    {
        // Repaints after restoring, since the bar's image is drawn only when paint runs.
        repaint();
    }

    public void windowActivated( WindowEvent e )
    {
        repaint();
    }

    public void windowDeactivated( WindowEvent e )
    {
    }

}
