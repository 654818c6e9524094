package com.pelsavia.pvapplets.hogs;

import javax.swing.JPanel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

//marks gantt groups expanded or collapsed and repaints the display
class GanttExpansionListener implements TreeExpansionListener
{
	private GanttData m_data;
	private JPanel m_display;


	/**
	 * Constructor for GanttExpansionListener.
	 * 
	 * @param data  gantt data
	 * @param display  display to repaint
	 */
	public GanttExpansionListener(GanttData data, JPanel display)
	{
		m_data = data;
		m_display = display;
	}


	public GanttElementConfig[] getGanttElementConfig()
	{
		return m_data.getGanttElementConfig();
	}


	/**
	 * Nodes on the path must be GanttBarGroup; the flag is updated before repainting so the
	 * display reads the new state.
	 */
	public void treeCollapsed(TreeExpansionEvent e)
	{
		((GanttBarGroup)e.getPath().getLastPathComponent()).setExpanded(false);
		m_display.repaint();
	}


	public void treeExpanded(TreeExpansionEvent e)
	{
		((GanttBarGroup)e.getPath().getLastPathComponent()).setExpanded(true);
		m_display.repaint();
	}
}
