/*
 * A GanttElement subtype built from SAX attributes, adding no behaviour of its own.
 */
package com.pelsavia.pvapplets.hogs;

import org.xml.sax.Attributes;

public class GanttMilestone extends GanttElement {
	public GanttMilestone(
		Attributes attrs,
		int timescaleCount)
	{
		super(attrs, timescaleCount);
	}
}
