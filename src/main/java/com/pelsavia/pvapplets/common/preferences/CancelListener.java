package com.pelsavia.pvapplets.common.preferences;

/**
 * <b>Description:</b>
 * This listener shall be registered with a CancelAction
 */
public interface CancelListener
{
	/**
	 * Invoked if the user hits the Cancel button of a preference dialog.
	 */
	public void fireCancelEvent();
}
