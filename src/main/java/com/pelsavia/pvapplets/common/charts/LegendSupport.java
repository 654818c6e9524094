/*
 * Fills legend swatches from a chart Gc. Gcs with fill style 1 get a tiled 6 by 6 pattern image,
 * and all others get a plain fill color.
 */
package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.guisupport.charts.ColorPalette;
import com.ve.kavachart.chart.Gc;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Helper methods for chart legend panels.
 */
public class LegendSupport
{
	public static void setFillColor( Gc gc, Graphics2D g2d )
	{
		if ( gc.getFillStyle() == 1 )
		{
			g2d.setPaint( buildTexture( gc ));
		}
		else
		{
			g2d.setColor( gc.getFillColor() );
		}
	}

	/**
	 * Creates our texture
	 * 
	 * @param baseGc the gc whose colors and texture are used
	 */
	private static TexturePaint buildTexture( Gc baseGc )
	{
		final int sz = 6;
		BufferedImage img = new BufferedImage( sz, sz, BufferedImage.TYPE_INT_RGB );
		Graphics ig = img.createGraphics();
		// With no texture the tile background is the fill color, and otherwise it is the secondary
		// fill color. The pattern is then drawn over it in the fill color.
		if ( baseGc.getTexture() == ColorPalette.TEXTURE_NONE )
			ig.setColor( baseGc.getFillColor() );
		else
			ig.setColor( baseGc.getSecondaryFillColor() );
		ig.fillRect( 0, 0, sz, sz );

		ig.setColor( baseGc.getFillColor() );
		switch ( baseGc.getTexture())
		{
		// Case 0 draws a horizontal line through row 3 of the tile, and case 1 draws a vertical
		// line through column 3.
		case 0:
			ig.drawLine( 0, sz / 2, sz, sz / 2 );
			break;
		case 1:
			ig.drawLine( sz / 2, 0, sz / 2, sz );
			break;
		case ColorPalette.TEXTURE_DOWN_STRIPE:
			ig.drawLine( 0, 0, sz - 1, sz - 1 );
			break;
		case ColorPalette.TEXTURE_UP_STRIPE:
			ig.drawLine( 0, sz - 1, sz - 1, 0 );
			break;
		case ColorPalette.TEXTURE_CROSS_STRIPE:
			ig.drawLine( 0, sz - 1, sz - 1, 0 );
			ig.drawLine( 0, 0, sz, sz );
			break;
		}

		Rectangle r = new Rectangle( 0, 0, sz, sz );
		return new TexturePaint( img, r );
	}
}
