/*
 * A legend panel that draws one row per dataset, with a color swatch and the dataset name. When
 * the panel has thresholds, a ThresholdDataset is drawn as a colored line. On screen it paints
 * only the rows inside the clip. When printing, it flows the rows into fixed-width columns.
 */
package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.guisupport.charts.ColorPalette;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Gc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.List;

/**
 * Create the panel for the legend.
 */
public class LegendPanel extends Panel
{
	private static final long serialVersionUID = 1548240778037477408L;
	private static final int HORIZONTAL_GAP = 5;
	private static final int ICON_SIZE = 15;
	private static final int LINE_HEIGHT = 3;
	private static final int TEXT_HEIGHT = 25;
	private static final int FILLER = 35;
	private static final int PRINT_COLUMN_WIDTH = 300;
	private static final int DATASETS_PER_PRINT_COLUMN = 22;
	private final List<Dataset> m_datasets;
	private int m_datasetCount;
	private final boolean m_hasThresholds;
	private boolean m_printing;

	public LegendPanel(List<Dataset> datasets, boolean hasThresholds, Integer numberOfDatasets) {
		m_datasets = datasets;
		m_hasThresholds = hasThresholds;
		// numberOfDatasets, when given, overrides the list size and limits how many entries are
		// drawn and sized.
		int datasetSize = numberOfDatasets != null ? numberOfDatasets : m_datasets.size();
		if (m_datasets != null) {
			m_datasetCount = datasetSize;
		}
	}

	@Override
	public void paint(Graphics g) {
		Rectangle clipRect = g.getClipBounds();

		// Rows are TEXT_HEIGHT (25) pixels tall. For example, a clip with y 50 and height 100
		// gives rows 2 through 6, with both ends included.
		int start = clipRect.y / TEXT_HEIGHT;
		int end = (clipRect.y + clipRect.height) / TEXT_HEIGHT;

		g.setColor(Color.WHITE);
		g.fillRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
		g.setFont(getFont().deriveFont(10.0f));
		drawDatasets((Graphics2D)g, start, end, 0);
	}

	private void drawDatasets(Graphics2D g2d, int startIndex, int endIndex, int xOffset) {
		ColorPalette colorPalette = ColorPalette.getPalette("TH_PRIMARY");
		// On screen, row numbers match dataset indices, so each entry keeps its absolute position
		// in the scrolled panel. When printing, each column starts again at row 0.
		int row = m_printing ? 0 : startIndex;
		for (int i = startIndex; i <= endIndex; i++) {
			// The printing loop can ask for indices past the end of the data, so those indices are
			// skipped.
			if (i >= m_datasetCount) {
				continue;
			}

			int x = HORIZONTAL_GAP + xOffset;
			int y = (row++ * TEXT_HEIGHT) + HORIZONTAL_GAP;
			Dataset data = m_datasets.get(i);
			Gc gc = data.getGc();
			// Ordinary datasets, and all datasets when thresholds are off, get a bordered square
			// filled from their Gc. Threshold rows get a thin bar colored according to the
			// internal name.
			if (!(data instanceof ThresholdDataset) || !m_hasThresholds) {
				g2d.setColor(Color.BLACK);
				g2d.draw(new Rectangle(x, y, ICON_SIZE, ICON_SIZE));
				LegendSupport.setFillColor(gc, g2d);
				g2d.fill(new Rectangle(x, y, ICON_SIZE, ICON_SIZE));
			} else {
				if (((ThresholdDataset)data).getInternalName().equals("limitline")) {
					g2d.setColor(colorPalette.getColorForHex("db3607"));			
				} else if(((ThresholdDataset)data).getInternalName().equals("planninglimitline")) {
					g2d.setColor(colorPalette.getColorForHex("FFA500"));										
				}					
				g2d.fillRect(x, (y - HORIZONTAL_GAP + 11), ICON_SIZE, LINE_HEIGHT);					
			}			

			g2d.setColor(Color.BLACK);
			
			FontMetrics fm = g2d.getFontMetrics(g2d.getFont());
			int fontHeight = fm.getHeight();
			String name = data.getName();
			// The text baseline sits 2 pixels higher when printing.
			if (!m_printing) {
				g2d.drawString(name, x + ICON_SIZE + HORIZONTAL_GAP, y - 2 + fontHeight);
			} else {
				g2d.drawString(name, x + ICON_SIZE + HORIZONTAL_GAP, y - 4 + fontHeight);				
			}
		}
		g2d.setPaint(Color.BLACK);
		g2d.setColor(Color.BLACK);
	}

	@Override
	public void print(Graphics g) {
		m_printing = true;
		int start = 0;
		int end = DATASETS_PER_PRINT_COLUMN;
		g.setFont(getFont().deriveFont(10.0f));
		// end is inclusive, so each column holds 23 entries. For example, 50 datasets print as
		// indices 0–22, 23–45 and 46–68 at x offsets 0, 300 and 600.
		for (int i = 0; start < m_datasetCount; i++) {
			drawDatasets((Graphics2D)g, start, end, PRINT_COLUMN_WIDTH * i);
			start = end + 1;
			end = start + DATASETS_PER_PRINT_COLUMN;
		}
		m_printing = false;
	}

	@Override
	public Dimension getPreferredSize() {
		int maxWidth = 0;
		FontMetrics fm = getGraphics().getFontMetrics();
		for (int i = 0; i < m_datasetCount; i++) {
			Dataset data = m_datasets.get(i);
			int width = fm.stringWidth(data.getName());
			maxWidth = width > maxWidth ? width : maxWidth;
		}
		// The width is the widest name but never less than 165 pixels, and the height is 25 pixels
		// per entry.
		maxWidth = 165 > maxWidth ? 165 : maxWidth;
		return new Dimension(maxWidth , m_datasetCount * TEXT_HEIGHT);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	public String shrink(String label, int totalWidth, FontMetrics fm) {
		int width = fm.stringWidth(label);
		if (width > totalWidth) {
			String newString = label;
			String ellipses = "...";
			int ellipsesWidth = fm.stringWidth(ellipses);
			// Removes one character at a time until the text plus "..." is narrower than
			// totalWidth. If nothing fits, the result is an empty string.
			while (newString.length() > 0) {
				newString = newString.substring(0, newString.length() - 1);
				int newWidth = fm.stringWidth(newString) + ellipsesWidth;
				if (newWidth < totalWidth) {	
					break;
				}
			}
			if (newString.length() == 0) {
				label = "";
				return label;
			} else {
				label = newString + ellipses;
				return label;
			}
		} else {
			return label;
		}
	}
}
