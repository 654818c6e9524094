/*
 * Extends a Gantt bar with a progress fraction parsed from its "progress" attribute, rescaled when
 * the bar is clipped to the timescale.
 */
package com.pelsavia.pvapplets.hogs;

import org.xml.sax.Attributes;

/**
 * Gantt bar carrying a progress value read from the "progress" attribute.
 */
public class ProgressBar extends GanttBar
{
   protected float   m_progress;

   public ProgressBar(Attributes attrs, int timescaleCount)
   {
      super(attrs, timescaleCount);

      try {
          // A missing or unparsable value gives progress 0.
          String prog_val = attrs.getValue("progress");
          if (prog_val == null)
           m_progress = 0;
          else
        m_progress = Float.parseFloat(prog_val);
      }
      catch (NumberFormatException e)
       { m_progress = 0; }

      /*
       * Validate
       */
      if (m_startOffset < 0 || m_endOffset > timescaleCount) {
          // Recomputes progress as a fraction of the visible part: the done and undone lengths
          // each lose their clipped share. Example: start -2, end 8, progress 0.5 and count 10
          // give 3/8 = 0.375.
          float dif = m_endOffset - m_startOffset;
          float prog = dif * m_progress;
          float unProg = dif - prog;
          if (m_startOffset < 0)
           prog -= (0 - m_startOffset);
          if (m_endOffset > timescaleCount)
           unProg -= (m_endOffset - timescaleCount);
          m_progress = prog / (prog + unProg);

      }
   }

   public float getProgress() {
    return m_progress;
   }

   public void setProgress(float progress) {
    m_progress = progress;
   }
}
