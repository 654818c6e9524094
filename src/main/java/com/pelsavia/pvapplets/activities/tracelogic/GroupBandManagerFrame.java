/*
 * Manager frame whose title background is filled with one settable band color, painted through
 * PaintHelper.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.common.util.PaintHelper;

import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A manager frame that draws its title background as a band in the
 * configured band color instead of the default.
 *
 */

public class GroupBandManagerFrame extends IlvDefaultManagerFrame {
	private static final long serialVersionUID = -7285745686377560317L;
	
	private Color m_bandColor;
    
    public GroupBandManagerFrame(Color bandColor) {
        super();
        m_bandColor = bandColor;
    }
    /**
     * The same color is passed as both gradient ends, so the title gets a solid band. The box
     * coordinates are cut to int pixels.
     */
    protected void drawTitleBackground(IlvManager mgr,
                                             IlvRect box,
                                             Graphics g,
                                             IlvTransformer t)
    {
        Rectangle rect = new Rectangle((int)box.x, (int)box.y, (int)box.width, (int) box.height);
        PaintHelper.paintGradientRect1(g, PaintHelper.VERTICAL, rect,m_bandColor, m_bandColor);        
        		
    }
    
    /**
     * Only the stored color changes here, and nothing is repainted.
     */
    public void setBandColor(Color color){
    	m_bandColor = color;
    }
}
