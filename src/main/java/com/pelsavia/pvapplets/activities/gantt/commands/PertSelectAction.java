/*
 * Toolbar action that calls select on the zoomable trace-logic graph given at construction, once
 * for each trigger.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class PertSelectAction extends BaseAction {

	private static final long serialVersionUID = -187183273484224839L;
	/**
	 * Graph set once in the constructor; it is not checked for null, so a null here only fails
	 * when the action fires.
	 */
	private ZoomableGraph m_zoomableGraph;
	
	public PertSelectAction(GanttContext gc, ZoomableGraph zoomableGraph) {
	        super("gantt.tracelogic.select",gc);
		setIcon("/icons/mouse_pointer_icon.gif");
		m_zoomableGraph = zoomableGraph;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		m_zoomableGraph.select();
		
	}

}
