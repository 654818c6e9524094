/*
 * A fixed-size, non-resizable window that shows a LegendPanel in a scroll pane under a title
 * label. It prints that panel as a single page.
 */
package com.pelsavia.pvapplets.common.charts;

import com.ve.kavachart.chart.Dataset;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

/**
 * Create the legend for the charts.
 */
public class LegendFrame extends Frame implements Printable
{
	private static final long serialVersionUID = -5120176163953529987L;
	protected static final int LEGEND_WIDTH = 200;
	protected static final int LEGEND_HEIGHT = 300;
	private final Label m_titleLabel;
	private final LegendPanel m_panel;

	public LegendFrame(String title, List<Dataset> datasets, boolean hasThresholds, Integer numberOfDatasets) {
		super(title);

		Panel titlePanel = new Panel();
		m_titleLabel = new Label("Legend");
		titlePanel.add(m_titleLabel);

		m_panel = new LegendPanel(datasets, hasThresholds, numberOfDatasets);
		this.setSize(LEGEND_WIDTH, LEGEND_HEIGHT);
		Rectangle bounds = this.getGraphicsConfiguration().getBounds();
		// Places the window 50 pixels in from the right edge of the screen bounds and 50 down from
		// the top. For example, bounds with x 0 and width 1920 give x = 1920 - 200 - 50 = 1670.
		this.setLocation((bounds.x + bounds.width) - LEGEND_WIDTH - 50, 50);
		ScrollPane scrollPane = new ScrollPane();
		scrollPane.add(m_panel);
		setResizable(false);
		add("North", titlePanel);
		add("Center", scrollPane);
	}

	public void setTitleLabel(String text) {
		this.m_titleLabel.setText(text);
	}

	public int print(Graphics graphics, PageFormat pf, int page) {
		if (page >= 1)
			return Printable.NO_SUCH_PAGE;

		Graphics2D g2d = (Graphics2D)graphics;
		pf.setOrientation(PageFormat.PORTRAIT);
		g2d.translate(pf.getImageableX(), pf.getImageableY());
		g2d.setFont(new Font(g2d.getFont().getName(), g2d.getFont().getStyle(), 10));
		// Prints at 80 percent with a 10-point font. The panel's own print lays the entries out in
		// columns.
		g2d.scale(0.8, 0.8);
		m_panel.print(g2d);
		return Printable.PAGE_EXISTS;
	}
}
