/*
 * Toolbar action that calls pan on the zoomable trace-logic graph given at construction, once for
 * each trigger.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class PanTraceLogicAction extends BaseAction {

	private static final long serialVersionUID = 7793771273633358020L;
	/**
	 * Graph set once in the constructor; it is not checked for null, so a null here only fails
	 * when the action fires.
	 */
	private ZoomableGraph m_zoomableGraph;
	
	public PanTraceLogicAction(GanttContext gc, ZoomableGraph zoomableGraph) {
	        super("gantt.tracelogic.pan",gc);
		setIcon("/icons/pan.png");
		m_zoomableGraph = zoomableGraph;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	
		m_zoomableGraph.pan();
	}

	

}
