package com.pelsavia.admintool;

import java.awt.Frame;

/**
 *	Context supplied to editor components.
 */
public interface EditorContext
{
	/**
	 * Shows a status message.
	 * 
	 * @param msg	The message to show.
	 */
	void showStatus(String msg);
	
	/**
	 * Returns the owning frame.
	 * 
	 * @return	The frame.
	 */
	Frame getFrame();
	
	/**
	 * Returns an indication of whether or not the item being edited is editable.
	 * 
	 * @return	<code>true</code> if the item can be edited, else <code>false</code>.
	 */
	boolean isEditable();

	/**
	 * Returns an indication of whether or not there are unsaved changes.
	 * 
	 * @return	<code>true</code> if dirty, else <code>false</code>.
	 */	
	boolean isDirty();
}
