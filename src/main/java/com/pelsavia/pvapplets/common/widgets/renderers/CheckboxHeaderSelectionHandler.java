package com.pelsavia.pvapplets.common.widgets.renderers;

/**
 * Receives the select-all and deselect-all actions of a checkbox header.
 */
public interface CheckboxHeaderSelectionHandler
{

	public void selectAll();
	
	public void deselectAll();

	/** Told when only some rows are checked; by default nothing changes. */
	default void setPartSelected() {}
	
	

}
