/*
 * Places a window centered horizontally and one third down the screen; a 400x300 window on a
 * 1920x1080 screen lands at (760, 260).
 */
package com.pelsavia.perfmon;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

public class WindowCentering {

	public static void centerWindow(Container win) {
		Toolkit tk = win.getToolkit();
		Dimension screenDim = tk.getScreenSize();
		Dimension winDim = win.getSize();
		Point loc = new Point();
		loc.x = (screenDim.width - winDim.width) / 2;
		loc.y = (screenDim.height - winDim.height) / 3;
		win.setLocation(loc);
	}
}
