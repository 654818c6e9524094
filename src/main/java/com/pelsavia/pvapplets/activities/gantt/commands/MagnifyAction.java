/*
 * Toolbar action that calls magnify on the zoomable trace-logic graph given at construction, once
 * for each trigger.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class MagnifyAction extends BaseAction {

	private static final long serialVersionUID = -3660501261831483062L;
	/**
	 * Graph fixed at construction; it is not checked for null, so a null here only fails when the
	 * action fires.
	 */
	ZoomableGraph m_zoomableGraph;
	
	public MagnifyAction(GanttContext gc, ZoomableGraph zoomableGraph) {
	        super("gantt.tracelogic.magnify",gc);
		setIcon("/icons/magnify_icon_2.gif");
		m_zoomableGraph = zoomableGraph;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		m_zoomableGraph.magnify();
		
	}

}
