package com.pelsavia.pvapplets.hogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The GanttClickTimerHandler class is an ActionListener for Gantt click timing.
 * Currently, it does not perform anything for any action.
 */
public class GanttClickTimerHandler implements ActionListener
{
	/**
	 * The display argument is currently unused.
	 */
    public GanttClickTimerHandler(GanttDisplay disp)
    {
    }

	/**
	 * Does nothing.
	 */
    public void actionPerformed(ActionEvent e)
    {
    }
}
