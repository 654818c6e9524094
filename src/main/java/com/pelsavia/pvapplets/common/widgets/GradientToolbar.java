package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.util.PaintHelper;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JToolBar;

/**
 * Toolbar instance that will paint a background with a gradient.
 */
public class GradientToolbar
    extends JToolBar
{
    /**
     * Constructs a new GradientToolbar, using the specified colors
     * to paint the gradient background.
     * 
     * @param color1 the first gradient color
     * @param color2 the second gradient color
     */
    public GradientToolbar(Color color1, Color color2)
    {
        super();
        
        // The toolbar is non-opaque so the gradient painted below is not covered by a default
        // background fill.
        setOpaque(false);
        setFloatable(false);
        setFocusable(false);
        setRollover(true);
        
        // save the colors
        m_color1 = color1;
        m_color2 = color2;
    }
    
    /**
     * This implementation paints a simple background gradient
     * based on the colors set in the constructor.
     */
    public void paintComponent(Graphics g)
    {
        // delegate the paint to our helper class
        PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL, m_color1, m_color2);
        
        // The gradient is painted first, then the superclass paints on top of it.
        super.paintComponent(g);
    }
    
    private Color m_color1;
    private Color m_color2;
    
    private static final long serialVersionUID = 6869188573225952762L;
}
