package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

/**
 * This class is an interface that makes interacting with selections
 * easier.  Both group bands and nodes will have this interface on them.
 */	
public interface SelectablePertItem
{
	/**
	 * Sets this object selected or not.
	 * @param selected - Whether this object is selected (true) or not (false).
	 */
	public void setSelected(boolean selected);
	
	/**
	 * Gets the ganttTreeNode associated with this selectable object.
	 * @return The gantt tree node.
	 */
	public ActivityGanttTreeNode getGanttNode();
}
