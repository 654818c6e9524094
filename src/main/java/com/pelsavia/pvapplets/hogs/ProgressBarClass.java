/*
 * Paints progress bars as the base Gantt bar overlaid with a done portion, and creates ProgressBar
 * elements from parsed attributes.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Graphics;

import org.xml.sax.Attributes;

public class ProgressBarClass extends GanttBarClass
{
    public void paintBar(Graphics g, GanttElement element, int timeWidth, int top, ImageUtil util)
    {
        super.paintBar(g, element, timeWidth, top, util);
        top += element.getConfig().m_offset;
        if (element.getConfig().m_endColor != null) {
            g.setColor(element.getConfig().m_endColor);
            // The element must be a ProgressBar, or the cast throws. The fill starts one pixel
            // inside the bar and is floor(span × timeWidth × progress) wide; start 2, end 6, width
            // 20 and progress 0.25 give x 41 and width 20.
            g.fillRect(((int)(element.getStartOffset() * timeWidth))+1, top + 1, (int)Math.floor((element.getEndOffset() - element.getStartOffset()) * timeWidth * ((ProgressBar)element).getProgress()), element.getConfig().m_iHeight - 1);
        }
    }


    public void paintDummyBar(Graphics g, int x, int y, int width, GanttElementConfig config)
    {
        super.paintDummyBar(g, x, y, width, config);
        if (config.m_endColor != null) {
            g.setColor(config.m_endColor);
            g.fillRect(x, y + 1, width, config.m_iHeight - 1);
        }        
    }

   public GanttElement createBar(Attributes attrs, int timeWidth)
   {
      try {
          // Any exception from construction is printed, and null is returned.
          return (new ProgressBar(attrs, timeWidth));
      }
      catch (Exception e)
       { e.printStackTrace(); }

      return null;
   }
}
