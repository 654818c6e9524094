/*
 * Callback fired when a picklist editor's field is cleared by key.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

public interface PicklistEditorListener
{
	void fieldCleared(PicklistEditorComponent source);
}
