package com.pelsavia.pvapplets.activities.dialogs;

import java.util.EventListener;

/**
 * Listener which is called when the trace logic options are changed.
 */
public interface TraceLogicOptionsListener extends EventListener
{
	/**
	 * This method is called when the trace logic options are changed.
	 */
	public void optionsChanged();
}
