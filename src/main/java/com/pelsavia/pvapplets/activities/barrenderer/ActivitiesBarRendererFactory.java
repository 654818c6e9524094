/*
 * Supplies activity renderers for the Gantt chart by handing out one of two cached
 * ActivitiesBarRenderer instances, chosen by whether the activity node is a group. Both renderers
 * are built lazily from the current options and GanttContext. Setting options, creating default
 * options or calling invalidate drops the cache, so the next request rebuilds them.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.graphic.IlvActivityRendererFactory;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;

public class ActivitiesBarRendererFactory implements IlvActivityRendererFactory
{
	private final GanttContext m_context;
	IlvHierarchyChart chart;
	/**
	 * Null until setOptions or getOptions assigns it; each renderer uses whatever value this holds
	 * when it is created.
	 */
	ActivitiesBarOptions options;
	private String m_activityMenu;
	private ActivitiesBarRenderer groupRenderer = null;
    private ActivitiesBarRenderer leafRenderer = null;
    
	public ActivitiesBarRendererFactory(IlvHierarchyChart chart, String activityMenu, GanttContext ganttContext)
	{
		m_context = ganttContext;
		this.chart = chart;
		m_activityMenu = activityMenu;
	}
	
	/**
	 * Forces createActivityRenderer to build fresh renderers on its next call.
	 */
	public void invalidate()
	{
	    groupRenderer = null;
	    leafRenderer = null;
	}

	/**
	 * Non-group activities all share the renderer that carries the activity popup menu, and group
	 * activities share one without a menu; the cast requires every activity to be a GanttTreeNode.
	 */
	public IlvActivityRenderer createActivityRenderer(IlvActivity activity)
	{
		if (! ((GanttTreeNode)activity).isGroup())
		{
		    if (groupRenderer == null)
		    {
				groupRenderer = new ActivitiesBarRenderer(options, m_context);
				groupRenderer.setPopupMenuName(m_activityMenu);
		    }
		    
		    return groupRenderer;
		}
		else
		{
		    if (leafRenderer == null)
		        leafRenderer = new ActivitiesBarRenderer(options, m_context);
		    
		    return leafRenderer;
		}
	}

	public void setOptions(ActivitiesBarOptions options) {
		this.options=options;
		this.groupRenderer = null;
		this.leafRenderer = null;
	}
	
	public ActivitiesBarOptions getOptions()
	{
		// Creates default options on first use and clears the cached renderers, so renderers built
		// afterwards use these options.
		if (options == null)
		{
			options=new ActivitiesBarOptions();
			this.groupRenderer = null;
			this.leafRenderer = null;
		}
		return options;
	}
}
