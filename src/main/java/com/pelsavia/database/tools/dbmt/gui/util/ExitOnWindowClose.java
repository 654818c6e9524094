package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.tools.dbmt.ApplicationHelper;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** 
 * Window adapter that writes the application state and
 * terminates the VM whenever the user closes the window.
 */
public class ExitOnWindowClose extends WindowAdapter {

	/** {@inheritDoc} */
	public void windowClosing(WindowEvent we) {
		// The state is written before exiting, since System.exit ends the VM and nothing runs
		// after it.
		ApplicationHelper.writeApplicationState();
		System.exit(0);
	}
}
