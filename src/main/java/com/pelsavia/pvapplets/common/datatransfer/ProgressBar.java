package com.pelsavia.pvapplets.common.datatransfer;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

import javax.swing.UIManager;

/**
 * Description:
 * ------------
 * Provides the ability to create a "progress bar".
 * This ProgressBar provides the ability to print the progress text
 * along with a visual progress bar.
 *
 */
public class ProgressBar extends Panel
{

    /**
     * The off-screen image is created at the first paint and reused, and is created again when the
     * panel has grown past its size.
     */
    private static final long serialVersionUID = -8196957005101683218L;
    
    private final static String PERCENT_SIGN = "%";
    
    protected Image m_imgMem;
    protected MediaTracker m_myTracker;
    protected String m_strText;
    protected int m_nHeight;
    protected int m_nStep;
    protected long m_nBegin;
    protected long m_nEnd;
    /**
     * Volatile because stepIt and stepBy may update the position from a worker thread while paint
     * reads it.
     */
    protected volatile long m_nPos;
    protected Color m_barBackground = null;

    /**
     * Constructor for the ProgressBar Class
     */
    public ProgressBar()
    {
        super();
        m_nHeight = 16;
        m_nBegin = 0;
        m_nEnd = 100;
        m_nPos = 0;
        m_nStep = 1;
        m_imgMem = null;
        m_myTracker = new MediaTracker( this );
        m_strText = null;
    }

    /**
     * ProgressBar does not have the ability manage it's own preferred size.
     * It returns its current size.
     *
     * @return The ProgressBar's size.
     */
    public Dimension getPreferredSize()
    {
        return getSize();
    }

    /**
     * @return the current position of the ProgressBar in the defined range
     *         of the bar.
     *         Note that the range is only a percentage (0-100) by default, but
     *         can be set by the caller.
     */
    public long getPos()
    {
        return m_nPos;
    }

    /**
     * Define a new range for the use of this ProgressBar.  By default, the range
     * is between 0-100 (indicating percentage).  The caller can change this
     * range anytime.
     *
     * @param begin The start position of the range.
     * @param end The ending position of the range.
     */
    public void setRange( long begin, long end )
    {
        m_nBegin = begin;
        m_nEnd = end;
        // Clamps only the upper end; a position below the new begin is left as is.
        if (m_nPos > end)
        {
            m_nPos = end;
        }
    }

    /**
     * Paints this ProgressBar onto it's Graphics context.  The Graphics
     * used by this panel are copied to an image thereby creating a
     * double buffered panel.
     *
     * @param g The Java Graphics context assigned to this ProgressBar
     */
    public void paint( Graphics g )
    {
    	
    	// The image is created lazily because createImage needs the component to be displayable;
    	// waiting on the tracker makes sure it is ready before drawing.
    	super.paint( g );

        Dimension d = getSize();
        if ( m_imgMem == null || m_imgMem.getWidth( this ) < d.width || m_imgMem.getHeight( this ) < d.height )
        {
            m_imgMem = createImage( d.width, d.height );
            m_myTracker.addImage( m_imgMem, 1 );
            try
            {
                m_myTracker.waitForID( 1 );
            }
            catch ( Exception ex )
            {
                System.out.println( "ProgressBar: cannot create image for off-screen drawing." );
                // Gives up on this paint and leaves m_imgMem set, so the next paint reuses it
                // without waiting again.
                return;
            }
        }
        // Guards against stepIt or stepBy having moved past the end, since they do not clamp.
        if ( m_nPos > m_nEnd )
            m_nPos = m_nEnd;

        Graphics g1 = m_imgMem.getGraphics();
        // Set the backgroud color
        if(m_barBackground == null)
        {
        	g1.setColor(UIManager.getColor("OptionPane.background"));
        }
        else
        {
        	g1.setColor(m_barBackground);
        }

        // Paint the background color
        g1.fillRect( 0, 0, d.width, d.height );

        // Draw the border around the progress bar
        int y = 1 + ( ( d.height - m_nHeight ) / 2 );
        int x = 1;
        int width = d.width - 3;

        Color c;
        c = UIManager.getColor( "ProgressBar.background" );
        g1.setColor(c);
        g1.fillRect( x, y, width, m_nHeight );
        
        g1.setColor( UIConstants.PROGRESS_BAR_BORDER_COLOR );
        g1.drawRect( x, y, width, m_nHeight );

        c = UIManager.getColor( "ProgressBar.foreground" );
        g1.setColor( c );

        // Draw the actual progress indicator
        long tot = m_nEnd - m_nBegin;
        // Skips the fill when the range is empty or inverted, avoiding a division by zero.
        if ( tot > 0 )
        {
            // Filled width is scaled over the full range. Example: width 247, position 50 of
            // 0..100 gives 1 + 123 - 2 = 122 pixels.
            g1.fillRect( x + 1, y + 1, ( (int)( x + ( width * ( m_nPos - m_nBegin ) ) / tot ) - 2 ), m_nHeight - 1 );
        }
        String strText;
        FontMetrics m;
        // No text is drawn at position 0 or below, so an idle bar stays blank.
        if ( m_nPos > 0 )
        {
            c = UIManager.getColor( "ProgressBar.selectionForeground" );
            g1.setColor( c );

            // Build the text that is going to go in the center of the bar
            // graph.
            strText = "";
            if ( m_strText != null)
            {
            	
                strText += m_strText;
                strText += " - ";
            }
            
            m = g1.getFontMetrics();
            strText += getPercent( m_nPos - m_nBegin ) + PERCENT_SIGN;
            
            // Center the text on the progress bar
            int nStrLen = m.stringWidth( strText );
            // Centres across the bar width; the x used for the fill is not added back.
            x = ( width - nStrLen ) / 2;

            // Moves the baseline so the font's height is vertically centred in the bar.
            y += m.getAscent() + ( ( m_nHeight - m.getHeight() ) / 2 );
            g1.drawString( strText, x, y );
        }
        // The whole frame is copied at once, which avoids flicker from drawing directly onto g.
        g.drawImage( m_imgMem, 0, 0, this );
    }

    /**
     * Calculates the percentage given the size range of this ProgressBar.
     *
     * @param value The value to be converted
     * @return The percent (0-100).
     */
    public long getPercent( long value )
    {
        // Percent of the range length, without subtracting m_nBegin. Example: range 0..200, value
        // 50 gives 25. An empty range gives a float divide, not an exception.
        return (long)( ( ( (float)value * 100 ) / (float)( m_nEnd - m_nBegin ) ) );
    }

    /**
     * Set the size of the step taken by stepIt().
     *
     * @param nStep The size of the step to take.
     */
    public void setStep( int nStep )
    {
        m_nStep = nStep;
    }

    /**
     * Iterates this ProgressBar one step in its range (it's progress).
     * By default this step is 1 of 100.
     */
    public void stepIt()
    {
        // Not clamped here; paint clamps the position to the end.
        m_nPos += m_nStep;
        repaint();
    }

    /**
     * Set the ProgressBar to a new physical position in its range.
     * By default this range is 0 to 100.
     *
     * @param position The new position of this ProgressBar in its range.
     */
    public void setPos( long position )
    {
        // Unlike stepIt, paints at once through getGraphics instead of waiting for repaint, and
        // does nothing visible until the bar is displayable.
        if ( position > m_nEnd )
            position = m_nEnd;
        m_nPos = position;
        Graphics g = getGraphics();
        if ( g != null )
            paint( g );
    }

    /**
     * Sets the descriptive text that will be displayed on this ProgressBar
     * (i.e. Task #1 - 45%).
     *
     * @param text The text to be displayed on this ProgressBar
     */
    public synchronized void setText( String text )
    {
        m_strText = text;
        Graphics g = getGraphics();
        if ( g != null )
            paint( g );
    }

    /**
     * Iterates this ProgressBar a multiple number of step in its range (it's progress).
     * By default this step is 1 of 100.
     * @param step The number of steps to take
     */
    public void stepBy( int step )
    {
        m_nPos += step;
        repaint();
    }

    public void setBarBackground(Color backgroud){
    	this.m_barBackground = backgroud;

    }
}
