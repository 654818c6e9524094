package com.pelsavia.pvapplets.hogs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Transparent overlay that paints the value-axis labels beside the histogram, either the bar axis
 * or the cumulative axis, chosen once at construction.
 */
public class HistValueLabel extends JPanel {

	private static final long serialVersionUID = -2850690517224856929L;
	protected SpreadData m_data;
	protected final boolean m_bCum;
	protected int m_maxStrWidth = 0;
	protected int m_offset = 10;

	public HistValueLabel(SpreadData data) {
		this(data, false);
	}
	
	public HistValueLabel(SpreadData data, boolean Cummulative) {
		super();
		this.setSize(10,10);
		m_data = data;
		m_bCum = Cummulative;
		setOpaque(false);
	}
	
	/**
	 * The size of the bounds should never be less than 1 pixel wide
	 */
	public void setSize(int width, int height) {
		width = Math.max(width, 1);
		height = Math.max(height, 1);
		super.setSize(width, height);
	}
	
	public void paint(final Graphics g) {
		super.paint(g);
		if (m_data.hasHistogramData()){
			computeSize(g);
			drawScale(g);
		}
	}	
	
	/**
	 * Draws the labels representing the values that the top
	 * of the bars map to on the chart. These labels are drawn
	 * with a transparency effect.
	 */
	public void drawScale(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		FontMetrics fm = g.getFontMetrics();
		final int fontHeight = fm.getHeight();
				
		String[] labs = getValues();	
		Color bg = m_data.getBgColor();
		final AlphaComposite alpha = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f);
		AlphaComposite opaque = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
		int rightEdge = m_maxStrWidth+ (2*m_offset);
		int tickSize = getHeight() / 6;
		for(int i=0; i<labs.length; i++) {	
			if(labs[i].equals(""))
				continue;
			int strWidth = fm.stringWidth(labs[i]);
			int maxAscent = fm.getMaxAscent();
			// The labels are spaced up from the bottom, one sixth of the height apart. With a
			// height of 120 the ticks are 20 pixels apart, and label 0 sits 20 pixels above the
			// bottom edge, shifted by the ascent and 3 pixels of padding.
			int atY = getHeight() - ((i+1) * tickSize) + maxAscent + 3;
			g.setComposite(alpha);	
			g.setColor(bg);		
			// The background rectangle is filled at 70% opacity, then the composite is set back to
			// opaque so the text draws solid.
			g.fillRect(rightEdge- strWidth - m_offset, atY-fontHeight + fm.getDescent(), strWidth + m_offset, maxAscent);			
			g.setComposite(opaque);
			g.setColor(Color.black);
			int leftEdge = rightEdge - (fm.stringWidth(labs[i]) + m_offset);
			g.drawString(labs[i], leftEdge, atY- 3);						
		}						
	}
	
	/**
	 * Sets the width and height of the panel to correspond to
	 * the longest string and the offset around the histogram.
	 */
	public void computeSize(Graphics g) {
		computeWidth(g);
		int wid = m_offset + m_maxStrWidth;
		int hit = m_data.getHistogramHeight();
		// Resizing only when the size differs avoids starting another layout and repaint from
		// inside paint.
		if (getWidth() != wid || getHeight() != hit)
			setSize(m_offset + m_maxStrWidth, m_data.getHistogramHeight());
	}

	/**
	 * Retrieve the cumulative or the normal value labels, depending on this label's kind
	 */
	public String[] getValues() {
		if (m_bCum)
			return m_data.getHistogramVLabelsC();
		else
			return m_data.getHistogramVLabels();
	}

	public int computeWidth(Graphics g){
		// The widest label is measured only once and cached, so labels that change later keep the
		// first width. A result of zero (no labels, or all empty) makes the measuring run again on
		// every call.
		if (m_maxStrWidth == 0) {
			int maxStrWidth = 0;				
			String[] labs = getValues();
			final FontMetrics fm = g.getFontMetrics();
			for(int i=0; i<labs.length; i++) {
				// A null entry here would throw, so every slot of the label array must be filled
				// before the first paint.
				maxStrWidth = Math.max(maxStrWidth, fm.stringWidth(labs[i]));
			}
			m_maxStrWidth = maxStrWidth;
		}
		return m_maxStrWidth + (2*m_offset);
	}
}
