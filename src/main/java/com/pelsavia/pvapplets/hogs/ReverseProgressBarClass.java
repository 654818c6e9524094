/*
 * Creates ReverseProgressBar elements and reuses the ProgressBarClass painting for real bars. For
 * dummy bars it paints over the inherited end-colour fill with the start colour whenever one is
 * configured.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Graphics;

import org.xml.sax.Attributes;

public class ReverseProgressBarClass extends ProgressBarClass
   {
  public void paintDummyBar(Graphics g, int x, int y, int width, GanttElementConfig config)
  {
      super.paintDummyBar(g, x, y, width, config);
      if (config.m_startColor != null) {
          g.setColor(config.m_startColor);
          g.fillRect(x, y + 1, width, config.m_iHeight - 1);
      } 
  }

   public GanttElement createBar(Attributes attrs, int timeWidth)
      {
      try {
          return new ReverseProgressBar(attrs, timeWidth); 
      }
      catch (Exception e)
       { e.printStackTrace(); }

      return null;
      }
   }
