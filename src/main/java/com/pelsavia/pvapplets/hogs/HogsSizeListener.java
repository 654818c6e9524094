/*
 * On each resize, passes the resized component's bound width to the timescale data as its unit
 * bounds, then has that component sync its size; the event source must be a TimescaleBounder.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class HogsSizeListener
	extends ComponentAdapter
{
	private TimescaleData m_data;

	HogsSizeListener( TimescaleData data )
	{
		super();
		m_data = data;
	}

	public void componentResized( ComponentEvent e )
	{
		TimescaleBounder comp = (TimescaleBounder)e.getSource();

		m_data.setUnitBounds( comp.getBoundWidth() );
		
		comp.syncSize();
	}

}
