/*
 * Paints a fixed-size icon: a rectangle in one color under a black border, with the constructor
 * taking height before width.
 */
package com.pelsavia.pvapplets.common.widgets.renderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ColorIcon implements Icon
{

	private Color m_color;
	private final int m_height;
	private final int m_width;

	public ColorIcon(Color color, int height, int width)
	{		
		m_color = color;
		m_height = height;
		m_width = width;
	}
	
	public int getIconHeight()
	{
		return m_height;
	}

	public int getIconWidth()
	{
		return m_width;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		g.setColor(m_color);
		// fillRect covers (width−1)×(height−1) pixels, but drawRect with the same numbers covers
		// width×height, so a 12×12 icon draws a 12×12 border over an 11×11 fill.
		g.fillRect(x, y, m_width -1, m_height - 1);
		
		g.setColor(Color.black);
		g.drawRect(x, y, m_width - 1, m_height - 1);
	}

}
