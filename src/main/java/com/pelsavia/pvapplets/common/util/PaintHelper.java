package com.pelsavia.pvapplets.common.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class PaintHelper 
{
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	
	/**
	 * Draw a rectangle with a linear gradient from the first color
	 * to the second color.
	 * 
	 * @param g the graphics context
	 * @param orientation HORIZONTAL or VERTICAL
	 * @param rect of the shape to fill
	 * @param color1 origin color
	 * @param color2 ending color
	 */
	public static void paintGradientRect1(Graphics g, int orientation, Rectangle rect,
			Color color1, Color color2)
	{
		// Assumes the Graphics is a Graphics2D; a plain Graphics throws ClassCastException.
		Graphics2D g2d = (Graphics2D)g;
		// The previous paint is restored in finally so callers keep their own paint even if
		// filling fails.
		Paint savePaint = g2d.getPaint();
		try
		{
		    GradientPaint paint1 = null;
			Point p1 = new Point(rect.x, rect.y);
	        Point p2 = null;
			switch ( orientation )
			{
				// HORIZONTAL makes the end point lie below the start, so color changes top to
				// bottom; any other value, including VERTICAL, runs left to right.
				case HORIZONTAL:
					p2 = new Point(rect.x, rect.y + rect.height);
					break;
				default:
					p2 = new Point(rect.x + rect.width, rect.y);
					break;
			}
			// Cyclic gradient; within the rect it reaches color2 exactly at the far edge.
			paint1 = new GradientPaint(p1, color1, p2, color2, true);
			g2d.setPaint(paint1);
			g2d.fillRect(rect.x, rect.y, rect.width, rect.height);
		}
		finally
		{
			g2d.setPaint(savePaint);
		}
	}

    /**
     * Draw a rectangle with a symmetrical linear gradient from the given start color
     * through the halfway point then back to the begining color for symmetry.
     * 
     * @param g the graphics context
     * @param orientation HORIZONTAL or VERTICAL
     * @param rect of the shape to fill
     * @param color1 origin color
     * @param color2 ending color
     */
    public static void paintGradientRect2(Graphics g, int orientation, Rectangle rect,
            Color color1, Color color2)
    {
        Graphics2D g2d = (Graphics2D)g;
        Paint savePaint = g2d.getPaint();
        try
        {
            GradientPaint paint1 = null;
            GradientPaint paint2 = null;

            Point p1 = new Point(rect.x, rect.y);
            Point p2 = null;
            Point p3 = null;
            int rect1width = rect.width;
            int rect1height = rect.height;
            int rect2width = rect.width;
            int rect2height = rect.height;
            
            //define the midpoint and set our first rect size.
            switch ( orientation )
            {
                case HORIZONTAL:
                    // Half the height with integer division: height 21 gives a first band of 10
                    // and the second band starts at y + 10.
                    p2 = new Point(rect.x, rect.y + rect.height / 2);
                    p3 = new Point(rect.x, rect.y + rect.height);
                    rect1height = rect.height / 2;
                    break;
                default:
                    // Midpoint x is rect.width / 2 without adding rect.x, so this matches the rect
                    // only when rect.x is 0, as for the JComponent helpers.
                    p2 = new Point(rect.width / 2, rect.y);
                    p3 = new Point(rect.width, rect.y);
                    rect1width = rect.width / 2;
                    break;
            }
            
            paint1 = new GradientPaint(p1, color1, p2, color2, true);
            // The second gradient runs back from color2 to color1, giving a symmetric band.
            paint2 = new GradientPaint(p2, color2, p3, color1, true);

            //draw our two rectangles
            g2d.setPaint(paint1);
            g2d.fillRect(p1.x, p1.y, rect1width, rect1height);
            g2d.setPaint(paint2);
            // The second fill uses the full width and height from the midpoint, so it runs past
            // the rect's far edge unless the clip stops it.
            g2d.fillRect(p2.x, p2.y, rect2width, rect2height);
        }
        finally
        {
            g2d.setPaint(savePaint);
        }
    }
    
    public static void paintGradientJComponent(Graphics g, JComponent c, int type)
    {
        //Get the JComponents background color.  We're gonna paint a gradient based on that
        Color startColor = c.getBackground();
        // The end color is two brighter() steps above the background.
        Color endColor   = startColor.brighter().brighter();

        paintGradientJComponent(g,c,type,startColor,endColor);
    }
    
	public static void paintGradientJComponent(Graphics g, JComponent c, int type, Color startColor, Color endColor)
	{		
        // The rect starts at 0,0 because painting uses the component's own coordinates.
        Rectangle rect = new Rectangle(c.getWidth(),c.getHeight());
        paintGradientRect1(g,type,rect,startColor,endColor);
	}


    public static void paintGradientJComponent2(Graphics g, JComponent c, int type, Color startColor, Color endColor)
    {       
        Rectangle rect = new Rectangle(c.getWidth(),c.getHeight());
        paintGradientRect2(g,type,rect,startColor,endColor);
    }
    
    /**
     * Simple method that blurs two colors together by taking the average
     * of their red, blue, and green components.
     * 
     * @param color1
     * @param color2
     */
    public static Color blurColors(Color color1, Color color2)
    {
        // Each channel average truncates: 255 and 0 give 127. Alpha is dropped, so the result is
        // opaque.
        return new Color (
	    	(color1.getRed() + color2.getRed()) / 2,
	    	(color1.getGreen() + color2.getGreen()) / 2,
	    	(color1.getBlue() + color2.getBlue()) / 2
	    );                   
    }
}
