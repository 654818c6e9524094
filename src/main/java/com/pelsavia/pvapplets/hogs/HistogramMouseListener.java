/*
 * Shows HistogramDetails while the left button is held down on the histogram and dismisses it on
 * release, repainting the display each time. The press x is shifted by the scroll pane's
 * horizontal view position, so the details get histogram coordinates rather than coordinates in
 * the visible window.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/*
 * Necessary to trap both Mouse Release and Pressed events
 */
class HistogramMouseListener extends MouseInputAdapter
{
	public final HistogramDisplay m_hist;
	public final SpreadData m_data;
	public final HistogramDetails m_details;

	public HistogramMouseListener( HistogramDisplay hd, SpreadData data )
	{
		m_hist = hd;
		m_data = data;
		m_details = new HistogramDetails( m_data, hd );
	}

	public void mouseReleased( MouseEvent e )
	{
		if ( m_details.isVisible() )
		{
			m_details.dismiss();
			m_hist.repaint();
		}
	}

	public void mousePressed( MouseEvent e )
	{
		if ( ! m_details.isVisible() && 
			0 != ( e.getModifiers() & MouseEvent.BUTTON1_MASK ) )
		{
			// need to account for scroll bar pos.
			m_details.invokeAt( 
				(int)m_hist.getSPane().getViewport().getViewPosition().getX() + e.getX(), 
				e.getY() );

			m_hist.repaint();
		}
	}
}
