/*
 * Draws a two-row timescale header and turns mouse drags on it into unit-width and scroll changes.
 * Painting reads the unit count, labels, groups and colours from the shared SpreadData. Every draw
 * method sizes units through currentTimeWidth, so a pending overrideWidth is shown before it is
 * committed. Dragging the top row rescales units live through overrideWidth and fires
 * timescaleChanged; on release it writes the width to SpreadData and fires changeComplete.
 * Dragging the bottom row fires timescaleDragged pixel deltas, then dragComplete. The panel is
 * also a TimescaleListener, so events it receives set or clear the same override.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

/**
 * Draws the timescale header: minor time units in the top half and
 * major groups in the bottom half.
 */
public class LowerTimescale extends ScrollablePanel
  implements TimescaleListener
  {
    static final long serialVersionUID = 5888944692816778437L;
    /**
     * Values of dragMode, chosen on mouse press by which half of the header was hit.
     */
    public static final int SCROLL_EVENT = 1;
    public static final int RESIZE_EVENT = 2;
    SpreadData spreadData;
    int timescaleHeight;
    private final List<TimescaleListener>  m_timescaleListeners;
    /**
     * Pending unit width during a resize drag; -1 means none, so currentTimeWidth falls back to
     * SpreadData.
     */
    int overrideWidth = -1;
    int dragMode;

    class TSMouseListener extends MouseInputAdapter
      {
        /**
         * Pointer position at the last drag event, reset to null on release. The first drag after
         * a press only records it, and a click with no drag fires nothing on release.
         */
        private Point prev = null;
        public void mouseMoved(MouseEvent me)
        {
            Point current = me.getPoint();
            // The hand cursor covers the bottom half, the same half that mousePressed treats as a
            // scroll drag.
            if(current.getY() > timescaleHeight/2.0)
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
            else
                setCursor(Cursor.getDefaultCursor());
        }
        public void mousePressed(MouseEvent me)
        {
            // the bottom half scrolls, the top half resizes the time units
            if(me.getPoint().getY() > timescaleHeight/2.0)
                dragMode = SCROLL_EVENT;
            else
                dragMode = RESIZE_EVENT;
        }
        public void mouseReleased(MouseEvent me)
        {
            if(prev != null)
            {
                if(dragMode == RESIZE_EVENT)
                {
                    // Built before overrideWidth is cleared so the event carries the dragged
                    // width. The width is then committed to SpreadData and the override dropped,
                    // so later reads come from SpreadData.
                    TimescaleEvent te = new TimescaleEvent(LowerTimescale.this, currentTimeWidth());
                    if(overrideWidth > 0)
                        spreadData.setTimeUnitWidth(overrideWidth);
                    overrideWidth = -1;
                    fireChangeComplete(te);
                }
                else if(dragMode == SCROLL_EVENT)
                {
                    TimescaleEvent te = new TimescaleEvent(LowerTimescale.this, currentTimeWidth());
                    fireDragComplete(te);
                }
            }
            prev = null;
        }
        public void mouseDragged(MouseEvent me)
        {
            int timeWidth = currentTimeWidth();
            Point current = me.getPoint();
            if(dragMode == SCROLL_EVENT)
            {
                if(prev != null)
                {
                    // Carries the horizontal pixel delta since the previous drag event, not a
                    // width.
                    TimescaleEvent te = new TimescaleEvent(LowerTimescale.this, current.x - prev.x);
                    fireTimescaleDragged(te);
                }
            }
            else
            {
                if(prev != null)
                {
                    int diff = (int)(current.getX()-prev.getX());
                    // Zeroing the change when the pointer is left of the panel or the previous x
                    // is not positive also keeps prev.getX() from being a zero divisor below.
                    if(current.getX() < 0 || prev.getX() <= 0)
                        diff = 0;
                    // Scales the width by the ratio of pointer positions, so the scale follows the
                    // pointer; growth happens only while the width is below 150. Example: width
                    // 40, prev.x 100 and current.x 110 give 44, while current.x 80 gives 32.
                    if(diff > 0 && timeWidth < 150 || diff < 0)
                        timeWidth = (int)Math.round(timeWidth*current.getX()/prev.getX());
                    // Floor of 10 here; currentTimeWidth still clamps to the SpreadData bounds
                    // whenever the value is read.
                    if(timeWidth < 10)
                        timeWidth = 10;
                    overrideWidth = timeWidth;
                    // Relays out and repaints the whole root pane parent so other views pick up
                    // the new width.
                    getRootPane().getParent().invalidate();
                    getRootPane().getParent().repaint();
                    TimescaleEvent te = new TimescaleEvent(LowerTimescale.this, timeWidth);
                    fireTimescaleChanged(te);
                }
            }
            prev = current;
        }
      }

    public LowerTimescale(SpreadData data)
     {
     // The height is read once here, so later changes in SpreadData are not seen.
     spreadData = data;
     timescaleHeight = spreadData.getTimeScaleHeight();
     m_timescaleListeners = new Vector<TimescaleListener>();
     // A single instance handles press, release, move and drag, so they all share prev.
     TSMouseListener listener = new TSMouseListener();
     addMouseMotionListener(listener);
     addMouseListener(listener);
     }

    public Dimension getPreferredSize()
     {
     // Width 0 leaves horizontal size to the layout; only the height is fixed.
     return new Dimension(0, timescaleHeight);
     }

    public void paint(Graphics g)
     {
     Rectangle clip = g.getClipBounds();
     // The background comes first because its fill covers the whole header; ticks and labels are
     // drawn over it.
     drawBackground(g, clip);
     drawMajorTicks(g, clip);
     drawMajorLabels(g, clip);
     drawMinorTicks(g, clip);
     drawMinorLabels(g, clip);
     }

    public void drawBackground(Graphics g, Rectangle clip)
     {
     int width = getWidth();
     g.setColor(spreadData.getTimescaleBackground());
     // A shadow/highlight pair marks the top edge, a shadow-shadow-highlight triple marks the
     // boundary between the rows, and a shadow line marks the bottom edge.
     g.fillRect(0, 0, width, timescaleHeight);
     g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
     g.drawLine(0, 0, width, 0);
     g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
     g.drawLine(0, 1, width, 1);
     g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
     g.drawLine(0, timescaleHeight/2 - 1, width, timescaleHeight/2 - 1);
     g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
     g.drawLine(0, timescaleHeight/2, width, timescaleHeight/2);
     g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
     g.drawLine(0, timescaleHeight/2 + 1, width, timescaleHeight/2 + 1);
     g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
     g.drawLine(0, timescaleHeight - 1, width, timescaleHeight - 1);
     }

    int currentTimeWidth()
    {
        /*
         * Validate
         */
        int ret = overrideWidth;
        // A negative override means no resize is in progress.
        if(overrideWidth < 0)
            ret = spreadData.getTimeUnitWidth();
        int max = spreadData.getMaxBound();
        int min = spreadData.getMinBound();
        // Clamps to [min, max]; for example, bounds 10..100 turn an override of 120 into 100.
        ret = Math.max(min, Math.min(max, ret));
        return ret;
    }
    public void drawMinorTicks(Graphics g, Rectangle clip)
     {
     int timeWidth = currentTimeWidth();
     // Only units overlapping the clip are drawn. Example: clip.x 95, clip width 200 and timeWidth
     // 40 give start 2 and end 8, capped at the unit count.
     int start = clip.x/timeWidth;
     int end = start + (clip.width/timeWidth) + 1;
     end = Math.min(end, spreadData.getTimeUnitCount());
     for (int i = start; i < end; i++)
      {
      g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
      // Puts a divider at each unit's right edge across the top half: a shadow line, then a
      // highlight one pixel to its right.
      g.drawLine((i + 1) * timeWidth, 0, (i + 1) * timeWidth, timescaleHeight/2);
      g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
      g.drawLine((i + 1) * timeWidth + 1, 0, (i + 1) * timeWidth + 1, timescaleHeight/2);
      // Stops once a divider lands past the clip's right edge.
      if ((i + 1) * timeWidth > clip.x + clip.width)
       break;
      }
     }

    public void drawMajorTicks(Graphics g, Rectangle clip)
     {
     Iterator<TimescaleGroup> groups = spreadData.getTimescaleGroupElements();
     int width = currentTimeWidth();
     int start = clip.x/width;
     int end = start + (clip.width/width) + 1;
     end = Math.min(end, spreadData.getTimeUnitCount());
     while (groups.hasNext())
      {
      TimescaleGroup grp = groups.next();
     // Groups before the first visible unit are skipped; m_offset is in time units and is scaled
     // to pixels below.
     if(grp.m_offset < start)
        continue;
      int x = (int)(width * grp.m_offset);
      // Ticks beyond the graph's width are not drawn.
      if(x <= spreadData.getGraphWidth())
      {
          g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
          g.drawLine(x, timescaleHeight/2, x, timescaleHeight);
          g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
          g.drawLine(x+1, timescaleHeight/2, x+1, timescaleHeight);
      }
     // Iteration ends at the first group past the visible range.
     if(grp.m_offset > end)
         break;
      }
    }

    public void drawMinorLabels(Graphics g, Rectangle clip)
     {
     int halfHeight = timescaleHeight/2;

     int timeWidth = currentTimeWidth();

     // obtain a direct reference to the font metric data
   FontMetrics fm = g.getFontMetrics(UIManager.getDefaults().getFont("TableHeader.font"));

     // Labels use the look-and-feel table header colour and font, so they match JTable headers.
     g.setColor(UIManager.getDefaults().getColor("TableHeader.foreground"));

     int start = clip.x/timeWidth;
     int end = start + (clip.width/timeWidth) + 1;
     boolean bDoneYet = false;
     for (int i = start; i < Math.min(end, spreadData.getTimeUnitCount()); i++)
      {
      String label = spreadData.getTimescaleLabel(i);
     label = shrink(label, timeWidth, fm);
     int width = fm.stringWidth(label);
      // Each label is trimmed to the unit width, then centred horizontally in its cell and
      // vertically in the top half. The baseline is the top of the centred text box plus its
      // height minus 1.
      int xOffset = (timeWidth - width) / 2;
      int yOffset = (halfHeight - fm.getHeight()) / 2;
     g.setFont(UIManager.getDefaults().getFont("TableHeader.font"));
      g.drawString(label, (i * timeWidth) + xOffset, yOffset + fm.getHeight() - 1);
      if (bDoneYet)
      break;
      if (xOffset > clip.x + clip.width + 2*timeWidth)
       bDoneYet = true;
      }
     }

    /**
     * Each group spans from the previous group's offset (0 for the first) to its own, capped at
     * the unit count, and its title is trimmed and centred in that span within the bottom half.
     * Example: offsets 3 then 7 at width 20 give an 80-pixel span starting at x 60. Every group is
     * drawn, not only those in the clip.
     */
    public void drawMajorLabels(Graphics g, Rectangle clip)
     {
     float startOffset = 0;
     int timeUnitCount = spreadData.getTimeUnitCount();
     int timeWidth = currentTimeWidth();
     int totalWidth = 0;
     // obtain a direct reference to the font metric data
   FontMetrics fm = g.getFontMetrics(UIManager.getDefaults().getFont("TableHeader.font"));
     Iterator<TimescaleGroup> groups = spreadData.getTimescaleGroupElements();
     g.setColor(UIManager.getDefaults().getColor("TableHeader.foreground"));
      while (groups.hasNext())
       {
       TimescaleGroup grp = groups.next();
      String title = grp.m_title;
      if (grp.m_offset > timeUnitCount)
       totalWidth = (int)((timeUnitCount - startOffset) * timeWidth);
      else
       totalWidth = (int)((grp.m_offset - startOffset) * timeWidth);
      title = shrink(title, totalWidth, fm);
      int width = fm.stringWidth(title);
      int xOffset = (totalWidth - width) / 2;
      int yOffset = (timescaleHeight/2 - fm.getHeight()) / 2;
     g.setFont(UIManager.getDefaults().getFont("TableHeader.font"));
      g.drawString(title, (int)(startOffset * timeWidth + xOffset), (timescaleHeight/2) + yOffset + fm.getHeight() - 1);
      startOffset = grp.m_offset;
      }
     }

     /**
      * Returns the label unchanged if it fits. Otherwise it drops trailing characters until the
      * prefix plus the width of "..." is strictly less than totalWidth, and returns that prefix,
      * or "" when no character fits. Example: totalWidth 30 with "..." 9 pixels wide keeps the
      * longest prefix narrower than 21 pixels.
      */
     public String shrink(String label, int totalWidth, FontMetrics fm)
      {
      int width = fm.stringWidth(label);
      if (width > totalWidth)
       {
       // must truncate
       String newString = label;
           // get the width of an ellipsis
           int ellipsesWidth = fm.stringWidth("...");

           // carefully remove characters until it fits
           while (newString.length() > 0)
               {
               newString = newString.substring(0, newString.length() - 1);

               int newWidth = fm.stringWidth(newString) + ellipsesWidth;
             if (newWidth < totalWidth)
               break;
               }
           // if the total didn't fit any characters then the ellipses are pointless
           if (newString.length() == 0)
            return "";
           else
            return newString;
     }
    else
     return label;
     }

   /**
    * Null is ignored; duplicates are kept, and each registration is notified separately.
    */
   public void addTimescaleListener(TimescaleListener tsl)
   {
     if(tsl != null)m_timescaleListeners.add(tsl);
   }

   public void removeTimescaleListener(TimescaleListener tsl)
   {
     // Each call removes one registration.
     if (tsl != null) m_timescaleListeners.remove(tsl);
   }


    /**
     * Listeners are called in registration order; an exception from one is printed and the rest
     * are still notified. The other fire methods follow the same pattern for their own callbacks.
     */
    protected void fireTimescaleChanged(TimescaleEvent te)
     {
     TimescaleListener listener;
     Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
     while(listeners.hasNext())
      {
      listener = listeners.next();
      try{
      listener.timescaleChanged(te);
      }
      catch (Exception e)
       { e.printStackTrace(); }
      }
     }

    protected void fireChangeComplete(TimescaleEvent te)
     {
     TimescaleListener listener;
     Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
     while(listeners.hasNext())
      {
      listener = listeners.next();
      try
      {
      listener.changeComplete(te);
      }
      catch (Exception e)
       { e.printStackTrace(); }
      }
     }
    protected void fireTimescaleDragged(TimescaleEvent te)
    {
        TimescaleListener listener;
        Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
        while(listeners.hasNext())
        {
            listener = listeners.next();
            try{
                listener.timescaleDragged(te);
            }
            catch (Exception e)
            {e.printStackTrace();}
        }
    }
    protected void fireDragComplete(TimescaleEvent te)
    {
        TimescaleListener listener;
        Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
        while(listeners.hasNext())
        {
            listener = listeners.next();
            try
            {
                listener.dragComplete(te);
            }
            catch (Exception e)
            { e.printStackTrace(); }
        }
    }

    /**
     * Steps the width by 10 pixels, growing only below 140 and shrinking only above 10, then
     * clamps it to the SpreadData bounds and commits it directly with no override. Example: 135
     * becomes 145, then is clamped to max. timescaleChanged and changeComplete both receive the
     * same event.
     */
    public void resizeTimescale(boolean increase)
    {
        int timeWidth = currentTimeWidth();
        if (increase)
        {
            if(timeWidth < 140)
                timeWidth += 10;
        }
        else
        {
            if(timeWidth > 10)
                timeWidth -= 10;
        }
        int max = spreadData.getMaxBound();
        int min = spreadData.getMinBound();
        timeWidth = Math.max(min, Math.min(max, timeWidth));
        spreadData.setTimeUnitWidth(timeWidth);
        getRootPane().getParent().invalidate();
        getRootPane().getParent().repaint();
        TimescaleEvent te = new TimescaleEvent(this, timeWidth);
        fireTimescaleChanged(te);
        fireChangeComplete(te);
    }
    /**
     * A received width is clamped and held as the override until changeComplete clears it, so this
     * header can redraw at a width that SpreadData does not hold yet.
     */
    public void timescaleChanged(TimescaleEvent te)
    {
        int min = spreadData.getMinBound();
        int max = spreadData.getMaxBound();
        overrideWidth = Math.min(max, Math.max(min, te.getValue()));
        revalidate();
    }

    public void changeComplete(TimescaleEvent te)
    {
        overrideWidth = -1;
        revalidate();
    }
    /**
     * Scroll events need only a relayout here, and dragComplete needs nothing.
     */
    public void timescaleDragged(TimescaleEvent te)
    {
        revalidate();
    }
    public void dragComplete(TimescaleEvent te)
    {
    }
}
