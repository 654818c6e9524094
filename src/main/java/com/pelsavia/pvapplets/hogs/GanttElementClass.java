/*
 * Contract each bar type's element class meets: building a bar from parsed attributes, and
 * painting real and placeholder bars.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Graphics;

import org.xml.sax.Attributes;

public interface GanttElementClass
{
	public void paintBar(Graphics g, GanttElement bar, int timeUnitWidth, int top, ImageUtil util);

	public GanttElement createBar(Attributes attrs, int timescaleWidth);

	public void paintDummyBar(Graphics g, int top, int fromX, int toX, GanttElementConfig config);
}
