/*
 * Renders milestone elements as outlined diamonds filled with the configuration's start colour,
 * both on the chart and as legend samples. It also creates a GanttMilestone for each parsed bar of
 * this type.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import org.xml.sax.Attributes;

public class GanttMilestoneClass implements GanttElementClass {
	public void paintBar(Graphics g, GanttElement e, int timeWidth, int top,
			ImageUtil util) {
		top += e.getConfig().m_offset;
		FontMetrics fm = g.getFontMetrics();
		int height = e.getConfig().m_iHeight;
		int xPoints[] = new int[4];
		int yPoints[] = new int[4];
		// The diamond's points run top, right, bottom, left around a centre half a height right of
		// the start. For example, start offset 2, time width 20 and height 10 give x 45, 50, 45,
		// 40 and y top, top+5, top+10, top+5.
		xPoints[0] = (int) (e.getStartOffset() * timeWidth + height / 2.0);
		xPoints[1] = xPoints[0] + height / 2;
		xPoints[2] = xPoints[0];
		xPoints[3] = xPoints[0] - height / 2;
		yPoints[0] = top;
		yPoints[1] = top + height / 2;
		yPoints[2] = yPoints[1] + height / 2;
		yPoints[3] = yPoints[1];
		g.setColor(e.getConfig().m_startColor);
		g.fillPolygon(xPoints, yPoints, 4);
		g.setColor(Color.black);
		g.drawPolygon(xPoints, yPoints, 4);
		// The left label ends 10 px before the start position, and the right label begins height +
		// 5 px past the end position; both use the diamond's bottom as their baseline.
		g.drawString(e.getLeftLabel(), (int) (timeWidth * e.getStartOffset())
				- (10 + fm.stringWidth(e.getLeftLabel())), top
				+ e.getConfig().m_iHeight);
		g.drawString(e.getRightLabel(), (int) (timeWidth * e.getEndOffset())
				+ e.getConfig().m_iHeight + 5, top + e.getConfig().m_iHeight);

	}

	public void paintDummyBar(Graphics g, int left, int top, int width,
			GanttElementConfig config) {
		int height = config.m_iHeight;
		int xPoints[] = new int[4];
		int yPoints[] = new int[4];
		// This is the same diamond as paintBar, but its left point sits at left instead of at a
		// time offset.
		xPoints[0] = left + height / 2;
		xPoints[1] = xPoints[0] + height / 2;
		xPoints[2] = xPoints[0];
		xPoints[3] = xPoints[0] - height / 2;
		yPoints[0] = top;
		yPoints[1] = top + height / 2;
		yPoints[2] = yPoints[1] + height / 2;
		yPoints[3] = yPoints[1];
		g.setColor(config.m_startColor);
		g.fillPolygon(xPoints, yPoints, 4);
		g.setColor(Color.black);
		g.drawPolygon(xPoints, yPoints, 4);
	}

	public GanttElement createBar(Attributes attrs, int timeStepWidth) {
		// The second argument is passed on as the element's timescale count.
		return new GanttMilestone(attrs, timeStepWidth);
	}
}
