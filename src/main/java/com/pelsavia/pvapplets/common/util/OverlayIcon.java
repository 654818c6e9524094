/*
 * Combines icons into one Icon laid out left to right with one-pixel gaps; null icons are dropped
 * when added, so width and painting count only the stored icons.
 */
package com.pelsavia.pvapplets.common.util;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class OverlayIcon implements Icon {
	// icons are painted side by side, separated by one pixel

	List<Icon> icons = new ArrayList<Icon>();
	
    public OverlayIcon(Icon icon1, Icon icon2) {
    	addIcon(icon1);
    	addIcon(icon2);
    }
    
    public final void addIcon(Icon icon) {
    	if (icon != null)
    		icons.add(icon);
    }

	@Override
	public int getIconHeight() {
		// Height comes from the first stored icon only, not the tallest.
		return icons.get(0).getIconHeight();
	}

	@Override
	public int getIconWidth() {
		int width = 0;
		for (Icon icon : icons)
			width = width + icon.getIconWidth();
		
		// Example: widths 16 and 8 give 16 + 8 + 1 = 25.
		return width + (icons.size()-1);
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		int count = icons.size();
		for (int i = 0; i < count; i++)
		{
			if (i > 0)
				x = x + (1 + icons.get(i-1).getIconWidth());
			
			icons.get(i).paintIcon(c, g, x, y);
		}
	}
}
