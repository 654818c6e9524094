/*
 * Fixed description of one bar type: its name, colors, height, vertical offset within a row, and
 * the element class that creates and paints its bars.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;

import org.xml.sax.Attributes;

public class GanttElementConfig
{
	public final String m_name;
	public final GanttElementClass m_class;
	public final Color m_startColor, m_endColor;
	public final int m_iHeight, m_offset;

	public GanttElementConfig(String name, String bclass, Color startColor, int height, int offset)
	{
		this(name, bclass, startColor, null, height, offset);
	}

	public GanttElementConfig(String name, String bclass, Color startColor, Color endColor, int height, int offset)
	{
		m_name = name;
		m_startColor = startColor;
		m_iHeight = height;
		m_endColor = endColor;
		m_offset = offset;
		// The element class is resolved once from bclass, here in the constructor.
		m_class = GanttBarManager.lookUpGanttClass(bclass);
	}

	public GanttElementClass getElementClass()
	{
		return m_class;
	}

	public GanttElement createBar(Attributes attrs, int timescaleWidth)
	{
		GanttElement bar = m_class.createBar(attrs, timescaleWidth);
		// The new bar is tied to this config, so its height, offset and colors come from here.
		bar.setConfig(this);

		return bar;
	}
}
