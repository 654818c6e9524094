/*
 * Swing panel that draws a legend of the histogram's fields from SpreadData: a coloured sample and
 * a label for each field. paint does nothing unless the data asks for the legend to be shown.
 * Otherwise computeSize first measures the labels in the current font and, when resizing is on,
 * sets the panel size. drawLegend then paints over a slightly translucent background inside a
 * black border.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class HistogramLegend
	extends JPanel
{

	private static final long serialVersionUID = 149270422651805259L;
	/**
	 * Width and height from the last computeSize, before the 10-pixel minimum is applied.
	 */
	public int m_iHeight = 10;
	public int m_iWidth = 10;
	protected SpreadData m_data;
	/**
	 * When false, computeSize still measures but leaves the panel size unchanged.
	 */
	private boolean m_bResize = true;

	private final int m_iLegendHPad = 10;
	private final int m_iLegendSamplePad = 2;
	private final int m_iLegendVPad = 10;

	public HistogramLegend( SpreadData data )
	{
		m_data = data;
		setSize( 10, 10 );
		setBackground( m_data.getLegendBgColor() );
	}

	public void paint( Graphics g )
	{
		if ( m_data.isShowHLegend() )
		{
			computeSize( g );
			drawLegend( g );
		}
	}

	public void drawLegend( Graphics g_awt )
	{
		Graphics2D g = (Graphics2D)g_awt;
		
		FontMetrics fm = g.getFontMetrics();
		int fontHeight = fm.getHeight();
		String[] labs = m_data.getHistogramFieldLabels();
		int startX = m_iLegendHPad;
		int startY = 0;

		AlphaComposite alpha = 
			AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.9f );
		g.setComposite( alpha );
		g.setColor( m_data.getLegendBgColor() );
		g.fillRect( 0, 0, getWidth(), getHeight() );
		
		alpha = AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1.0f );
		g.setComposite( alpha );
		g.setColor( Color.black );
		g.drawRect( 0, 0, getWidth() - 1, getHeight() - 1 );

		Color[] colors = m_data.getHistogramColors();
		int boxHeight;
		int boxYPos;

		// Rows are one font height apart. The first getBarCount labels get a square sample, and
		// later ones a thin strip in the middle of the row. With font height 14, row 0 as a bar
		// gets a 12-pixel box at y 12; as a line it gets a 2-pixel strip at y 19.
		for ( int i = 0; i < labs.length; i++ )
		{	
			if ( i < m_data.getBarCount() )
			{
				boxHeight = fontHeight - m_iLegendSamplePad; 
				boxYPos = startY + m_iLegendVPad + 
					i * fontHeight + m_iLegendSamplePad;
			}
			else
			{
				boxHeight = m_iLegendSamplePad; 
				boxYPos = startY + m_iLegendVPad + 
					i * fontHeight + m_iLegendSamplePad + 
					fontHeight / 2;	
			}
			
			// colors is indexed the same way as labs, so it needs at least as many entries.
			g.setColor( colors[i] );
			g.fillRect( startX, boxYPos, fontHeight - m_iLegendSamplePad, 
				boxHeight );
			g.setColor( Color.black );
			g.drawRect( startX, boxYPos, fontHeight - m_iLegendSamplePad, 
				boxHeight );
			
			// Text starts one pad past the sample, with its baseline at the bottom of its row.
			g.drawString( labs[i], startX + m_iLegendHPad + 
				fontHeight - m_iLegendSamplePad, 
				startY + m_iLegendVPad + (i + 1)*fontHeight );
		}
	}
	
	public int getMaxLabelWidth( Graphics g )
	{
		int width = 0;
		FontMetrics fm = g.getFontMetrics();
		String[] labs = m_data.getHistogramFieldLabels();

		for ( int i = 0; i < labs.length; i++ )
		{
			width = Math.max( width, fm.stringWidth( labs[i] ) );
		}
		return width;
	}
	
	public void computeSize( Graphics g )
	{
		FontMetrics fm = g.getFontMetrics();
		int fontHeight = fm.getHeight();
		String[] labs = m_data.getHistogramFieldLabels();

		// Leaves room for the widest label, a sample about one font height wide, and three pads:
		// left, between sample and text, and right.
		m_iWidth = getMaxLabelWidth( g ) + 3 * m_iLegendHPad + fontHeight;

		// One row per label, plus one font height of margin.
		m_iHeight = ( labs.length + 1 ) * fontHeight;

		if ( m_bResize )
		{
			Dimension size = getSize();
			// The panel is never made smaller than 10 pixels either way.
			size.height = Math.max( 10, m_iHeight );
			size.width = Math.max( 10, m_iWidth );
			setSize( size );
		}
	}

	public void setResize( boolean resize )
	{
		m_bResize = resize;
	}

	public boolean getResize()
	{
		return m_bResize;
	}
}
