package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

/**
 * A node of the PERT chart. It holds the properties of an activity to be
 * displayed in a PERT form.
 */
public interface PertChartNode {

	// used to initialize node styling
	public void initNode();

	// method to set this node selected
	public void setSelected(boolean isSelected);

	// returns the ID of the activity that this node references
	public String getActivityId();

	// sets whether or not this node is from an interproject relationship
	public void setInterProject(boolean isInterProject);

	// checks to see if this node is from an interproject relationship
	public boolean isInterProject();

	// sets whether this is a critical node
	public void setCritical(boolean critical);

	// sets whether or not the progress should be displayed
	public void setShowProgress(boolean showProgress);

	// returns whether or not this node represents a critical activity
	public boolean isCritical();

	// returns the node that this activity represents
	public ActivityGanttTreeNode getGanttNode();
}
