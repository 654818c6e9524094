/*
 * Draws a legend panel that lists each Gantt element configuration as a sample bar beside its
 * name. paint runs only when the shared SpreadData enables the legend. It calls computeSize before
 * drawLegend so that the cached m_iWidth and m_iHeight are set before drawing uses them. With
 * resizing on, the panel is sized to fit that content; with it off, drawLegend centres the entries
 * vertically inside whatever size the panel already has.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public  class GanttLegend extends JPanel {
    private static final long serialVersionUID = -234150775771474160L;
    /**
     * Integer.MIN_VALUE marks the size as not yet computed, which is what computeSize tests for.
     */
    public int m_iHeight = Integer.MIN_VALUE;
    public int m_iWidth = Integer.MIN_VALUE;
    protected SpreadData m_data;
    private boolean m_bResize = true;
    
    private final int m_iBarHeight = 9;
    private final int m_iBarWidth = 41;
    private final int m_iLegendHPad = 10;
    private final int m_iLegendVPad = 10;
    public GanttLegend(SpreadData data) { 
        super(); 
        m_data = data;
    }
   
    public void paint(Graphics g) {
	    if (m_data != null && m_data.isShowGLegend()) {
            computeSize(g); 
            drawLegend(g);
        }
    }

    public void drawLegend(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        GanttElementConfig[] config = m_data.getGanttElementConfig();
        int fontHeight = fm.getHeight();
        Graphics2D g2d = (Graphics2D) g;
        // The background is filled at 90% opacity, then the composite is reset to fully opaque so
        // the border, bars and text are drawn solid.
        AlphaComposite alpha = AlphaComposite.getInstance (AlphaComposite.SRC_OVER, 0.9f);
        g2d.setComposite(alpha);
        g2d.setColor(m_data.getLegendBgColor());
        g2d.fillRect(0,0,this.getWidth(), this.getHeight());
        alpha = AlphaComposite.getInstance (AlphaComposite.SRC_OVER);
        g2d.setComposite(alpha);
        g2d.setColor(Color.black);
        g2d.drawRect(0,0,this.getWidth()-1, this.getHeight()-1);
        int startY=0;
        
        //center legend
        if(!m_bResize)
        {
            // For example, a panel 200 high with content 120 high starts the entries at 40.
            startY=(this.getHeight() - m_iHeight)/2; 
        }
        
        for (int i = 0; i < config.length; i++) {
            GanttElementConfig tempConfig = config[i];
            GanttElementClass elementClass = null;

            elementClass = tempConfig.getElementClass();
			//g, left, top, width
            elementClass.paintDummyBar(g, m_iLegendHPad, startY + i*fontHeight + m_iLegendVPad,m_iBarWidth, tempConfig);

            g2d.setColor(Color.black);
            // Text starts 10 px right of the sample bar (x = 10 + 41 + 10 = 61), with its baseline
            // level with the bar's bottom.
            g2d.drawString(tempConfig.m_name, m_iLegendHPad+m_iBarWidth+10, startY+i*fontHeight + m_iLegendVPad + m_iBarHeight);
        }
    }
    /**
     * Returns the widest type name in the current font, or 0 when there are no names.
     */
    public int getMaxLabelWidth(Graphics g) {
            int width = 0;
            FontMetrics fm = g.getFontMetrics();
            String labs[] = m_data.getGanttTypeNames();
            for (int i = 0; i < labs.length; i++) {
                width = Math.max(width, fm.stringWidth(labs[i]));
            }
            
            return width;
    }
    public void computeSize(Graphics g) {
        //only compute the size while it has not been set yet
        if(m_iHeight == Integer.MIN_VALUE ||  m_iHeight == m_iLegendVPad) 
        {
            GanttElementConfig[] config = m_data.getGanttElementConfig();
            // For example, a time unit width of 40 and a widest label of 60 give 40 + 60 + 2*10 =
            // 120.
            m_iWidth = m_data.getTimeUnitWidth() + getMaxLabelWidth(g) + m_iLegendHPad*2;
            m_iHeight = 0;
            for (int i = 0; i < config.length; i++)
                    m_iHeight += config[i].m_iHeight;
            // Adds one pad per entry plus two more to the summed element heights; three entries 9
            // high give 27 + 5*10 = 77.
            m_iHeight += (config.length+2)* m_iLegendVPad;
        }
        if(m_bResize)
        {
           // Whenever resizing is on, both dimensions end up equal to the computed width and
           // height.
           Dimension size = this.getSize();
           if(size.height != m_iHeight)
           {
               size.height = m_iHeight;
           }
            if(size.width != m_iWidth)
            {
                size.width = m_iWidth;
            }
           this.setSize(size);
        } 
    }
    public void setResize(boolean resize)
    {
        m_bResize = resize;
    }
    public boolean getResize()
    {
        return m_bResize;
    }
}
