package com.pelsavia.pvapplets.hogs;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

/**
 * Takes care of the functionality of displaying the time bars
 * on top of the actual spread graph.
 */
//=====================================================================
public class TimescaleDisplay extends ScrollablePanel
  implements TimescaleListener, AdjustmentListener
{

	static final long serialVersionUID = 5905285227391738858L;

// ==================== INSTANCE MEMBERS SECTION ====================

/** Indicates a click and drag event was a scroll invocation **/
public static final int SCROLL_EVENT = 1;
/** Indicates a click and drag event was a resize invocation **/
public static final int RESIZE_EVENT = 2;

/** Spread data model **/
SpreadData m_data;
/** Stores the timescale height value **/
int m_timeScaleHeight;
/** Used to store the width of the timescale time units
 *  above the minimum and below the maximum.  This is
 *  set while the timescale is being resized
 */
int m_overrideWidth = -1;
/** Stores whether the drag operation we're performing
 *  is a scroll or resize operation
 */
int m_dragMode;

/** List of objects listening for timescale events **/
private final List<TimescaleListener> m_timescaleListeners;

// ========================= CONSTRUCTOR ============================

//---------------------------------------------------------------------
// TimescaleDisplay
//---------------------------------------------------------------------
/**
 * Standard constructor
 *  
 */
public TimescaleDisplay(SpreadData data)
{
   // The data model must be non-null; its height is read once here, so later height changes in the
   // model are not picked up.
   m_data = data;
   m_timeScaleHeight = m_data.getTimeScaleHeight();
   m_timescaleListeners = new Vector<TimescaleListener>();
   // One instance serves both press/release and motion callbacks so the drag start point and mode
   // are shared between them.
   TSMouseListener listener = new TSMouseListener();
   addMouseMotionListener(listener);
   addMouseListener(listener);
}

//======================== IMPLEMENTATION ==========================

//---------------------------------------------------------------------
// getPreferredSize
//---------------------------------------------------------------------
@Override
public Dimension getPreferredSize()
{
   // Width follows the model's graph width so the header scrolls in step with the graph below it.
   return new Dimension(m_data.getGraphWidth(), m_timeScaleHeight);
}

//---------------------------------------------------------------------
// paint
//---------------------------------------------------------------------
/**
 * Standard paint method for the timescale display.  Repaints
 * the background, major and minor tick marks and the major and
 * and minor time scales.
 */
@Override
public void paint(Graphics g)
{
   // Everything is drawn only within the clip; each drawing method uses it to skip off-screen
   // units.
   Rectangle r = g.getClipBounds();
   
   // Order matters: background first, otherwise it would paint over the ticks and labels drawn
   // after it.
   drawBackground(g, r);
   drawMajorTicks(g, r);
   drawMajorLabels(g, r);
   drawMinorTicks(g, r);
   drawMinorLabels(g, r);
}

//--------------------------------------------------------------------
// drawBackground
//--------------------------------------------------------------------
/**
 * Paint the background of the timescale region
 * 
 * @param g The graphics context to store gridlines on 
 */
public void drawBackground(Graphics g, Rectangle r)
{    
   // Shade the whole area appropriately
   g.setColor(UIManager.getDefaults().getColor("TableHeader.background"));
   
   // Adjust the starting of the rectangle if we are starting at 0
   int start = Math.max(-1, r.x);
   int width = Math.min(getWidth(), r.width);
   
   g.fillRect(start, 0, width, m_timeScaleHeight);
   
   // separator between the group row and the time unit row
   g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
   // The two shadow lines and one highlight line just below form a three-pixel groove at
   // mid-height separating group titles above from unit labels below.
   g.drawLine(start, m_timeScaleHeight / 2 - 1, 
              start + width, m_timeScaleHeight / 2 - 1);   
   
   g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
   g.drawLine(start, m_timeScaleHeight / 2, 
              start + width, m_timeScaleHeight / 2);   
   
   g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
   g.drawLine(start, m_timeScaleHeight / 2 + 1, 
              start + width, m_timeScaleHeight / 2 + 1);   
   
   g.drawLine(start, 0, start + width, 0);
   
   // This line runs from start at the top to x = 0 at the bottom, so it is diagonal whenever the
   // clip does not begin at zero.
   g.drawLine(start, 0, 0, getHeight());
   
   g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
   g.drawLine(start, m_timeScaleHeight - 1, start + width, m_timeScaleHeight - 1);   
   
   return;
}

//-------------------------------------------------------------------------
// getTimeWidth
//-------------------------------------------------------------------------
/**
 * Ensures the time width is not below or above the minimum/maximum widths.
 *  
 * @return int The width of a single time unit in pixels.
 */
int getTimeWidth()
{
   int ret = m_overrideWidth;
   
   // A negative override means no resize drag is active, so the model's stored width is used.
   if (m_overrideWidth < 0)
   {
      ret = m_data.getTimeUnitWidth();
   }

   int max = m_data.getMaxBound();
   int min = m_data.getMinBound();
   // Clamped to the model bounds; for example with bounds 10 and 140, an override of 200 yields
   // 140.
   ret = Math.max(min, Math.min(max, ret));
   
   return ret;
}

//---------------------------------------------------------------------
// drawMinorTicks
//---------------------------------------------------------------------
/**
 * Displays the minor ticks for each time unit on the time bars.
 * 
 * @param g The graphics context to store gridlines on 
 */
public void drawMinorTicks(Graphics g, Rectangle r)
{
   int timeWidth = getTimeWidth();
   // First unit touching the clip; for example r.x = 95 with width 20 starts at unit 4. A width of
   // zero would throw here.
   int start =  Math.max(0, r.x / timeWidth);
   // Draw the minor ticks 
  for (int i = start; i < m_data.getTimeUnitCount(); i++)
  {
      g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
      // The tick sits at the right edge of unit i, with a highlight line one pixel to its right to
      // give a raised look.
      g.drawLine((i + 1) * timeWidth, m_timeScaleHeight / 2,
                  (i + 1) * timeWidth, m_timeScaleHeight);
      
      g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
      g.drawLine((i + 1) * timeWidth + 1, m_timeScaleHeight / 2,
                  (i + 1) * timeWidth + 1, m_timeScaleHeight);
      
      // One tick past the clip's right edge is still drawn before stopping so the edge never shows
      // a gap.
      if ((i + 1) * timeWidth > r.x + r.width)
      {
        break;
      }
  }
  
  return;
}

//---------------------------------------------------------------------
// drawMajorTicks
//---------------------------------------------------------------------
/**
 * Displays the major ticks for each time group on the time bars.
 * 
 * @param g The graphics context to store gridlines on 
 */
public void drawMajorTicks(Graphics g, Rectangle r)
{
   Iterator<TimescaleGroup> groups = m_data.getTimescaleGroupElements();
   // Draw the major ticks 
   while (groups.hasNext()) 
   {
     TimescaleGroup grp = groups.next();
     // Group offsets are in time units, possibly fractional; for example offset 2.5 at width 20
     // places the tick at x = 50.
     int x = (int) (getTimeWidth() * grp.m_offset);
     
     // Adjust the point if we are less than 0
     int xAdjusted = Math.max(-1, r.x);
     
     // Groups are assumed ordered by offset: earlier ones are skipped and the first one past the
     // clip ends the loop.
     if (x <  xAdjusted)
     {
       continue;
     }
     if (x > xAdjusted + r.width)
     {
       break;
     }
     // Ticks past the graph's own width are not drawn even when they fall inside the clip.
     if (x >= xAdjusted && x <= Math.min(xAdjusted + r.width, m_data.getGraphWidth()))
     {
        g.setColor(UIConstants.HEADER_GRIDLINE_SHADOW_COLOR);
        g.drawLine(x, 0, x, m_timeScaleHeight / 2);
        g.setColor(UIConstants.HEADER_GRIDLINE_HIGHLIGHT_COLOR);
        g.drawLine(x + 1, 0, x + 1, m_timeScaleHeight / 2);
     }
   }
   
   return;
}

//---------------------------------------------------------------------
// drawMinorLabels
//---------------------------------------------------------------------
/**
 * Displays the time units from SpreadData
 * 
 * @param g The graphics context to draw the minor time units on
 */
public void drawMinorLabels(Graphics g, Rectangle r)
{
   int halfHeight = m_timeScaleHeight / 2;
   int timeWidth = getTimeWidth();
   FontMetrics fm = g.getFontMetrics(UIManager.getDefaults().getFont("TableHeader.font"));

   g.setColor(UIManager.getDefaults().getColor("TableHeader.foreground"));
   String label;
   int width, xOffset, yOffset; 
   // Same start unit as the minor ticks so labels and ticks line up.
   int start =  Math.max(0, r.x / timeWidth);
   
   boolean bDoneYet = false;
   
   for (int i = start; i < m_data.getTimeUnitCount(); i++)
   {
      // If the label takes up more than the allowed space,
      // then shorten it as necessary.
      label = m_data.getTimescaleLabel(i);
      label = shrink(label, timeWidth, fm);
      
      width = fm.stringWidth(label);
      // Centres the label in its unit cell; yOffset centres it vertically in the lower half.
      xOffset = (timeWidth - width) / 2;
      yOffset = (halfHeight - fm.getHeight()) / 2;
      g.setFont(UIManager.getDefaults().getFont("TableHeader.font"));
      g.drawString(label, i * timeWidth + xOffset, halfHeight + yOffset + fm.getHeight() - 1);

      // Checked after drawing, so once the flag is set one more label is drawn before the loop
      // stops.
      if (bDoneYet)
      {
        break;
      }
      
      // This piece of logic allows us to loop two times over the loop body
      // so we can have an extra time unit displayed so the user never sees
      // empty space, yet we don't have to worry about writing the piece of
      // computation logic to determine how many time units can fit.
      if (xOffset > start + r.width + timeWidth)
      {
        bDoneYet = true;
      }
   }
   
   return;
}

//-------------------------------------------------------------------------
// drawMajorLabels
//-------------------------------------------------------------------------
/**
 * Displays the titles of the time groups, centered over each group.
 */
public void drawMajorLabels(Graphics g, Rectangle r)
{   
   float startOffset = 0f;
   int timeUnitCount = m_data.getTimeUnitCount();
   int timeWidth = getTimeWidth();
   int totalWidth = 0;
   FontMetrics fm = g.getFontMetrics(UIManager.getDefaults().getFont("TableHeader.font"));
   String title;
   Iterator<TimescaleGroup> groups = m_data.getTimescaleGroupElements();
   int width, xOffset, yOffset;
   
   g.setColor(UIManager.getDefaults().getColor("TableHeader.foreground"));
   
   while (groups.hasNext())
   {
         TimescaleGroup grp = groups.next();
         title = grp.m_title;
          
         // A group whose offset runs past the last time unit is cut off at the end of the graph.
         if (grp.m_offset > timeUnitCount)
         {
           totalWidth = (int)((timeUnitCount - startOffset) * timeWidth);           
         }
         else
         {
           // Each group spans from the previous group's offset to its own; for example offsets 0
           // then 4 at width 20 give an 80-pixel span.
           totalWidth = (int)((grp.m_offset - startOffset) * timeWidth);
         }
                  
      // If the label takes up more than the allowed space,
      // then shorten it as necessary.
      title = shrink(title, totalWidth, fm);

         width = fm.stringWidth(title);
         xOffset = (totalWidth - width) / 2; 
         yOffset = (m_timeScaleHeight / 2 - fm.getHeight()) / 2;
         g.setFont(UIManager.getDefaults().getFont("TableHeader.font"));       
         // Titles are drawn for every group regardless of the clip, centred in the group span in
         // the upper half.
         g.drawString(title, (int)(startOffset*timeWidth+xOffset),
                    yOffset + fm.getHeight() - 1);
         // The next group starts where this one ended.
         startOffset = grp.m_offset;
   }
   
   return;
}

//-------------------------------------------------------------------------
// shrink
//-------------------------------------------------------------------------
/**
 * Truncates a string so that it fits in the allotted space.
 * 
 * @param label The string to shrink
 * 
 * @param totalWidth The width of the space which is allowed
 * 
 * @param fm The FontMetrics of the originating Graphics context
 * 
 * @return String The string which has been properly shortened according
 *                to the maximum space allowed
 */
public String shrink(String label, int totalWidth, FontMetrics fm)
{
   // If the label takes up more than the allowed space,
   // then shorten it as necessary.
   int width = fm.stringWidth(label);
   // Labels that fit are returned unchanged.
   if (width > totalWidth)
   {
      String newString = label;
      String ellipses = "...";
      int ellipsesWidth = fm.stringWidth(ellipses);
      // Removes one character at a time until the text plus the width of "..." is strictly
      // narrower than the space, or nothing is left.
      for(;;)
      {
         if(newString.length() <= 0)
         {
            break;               
         }   
         newString = newString.substring(0, newString.length()-1);
         int newWidth = fm.stringWidth(newString) + ellipsesWidth;
         if (newWidth < totalWidth)
         {
            break;   
         }    
      }
      // When no prefix fits, an empty string is returned rather than just the ellipsis.
      if(newString.length() == 0)
      {
         label = "";   
      }
      else
      {
         // The ellipsis is only used for measuring; the returned text is the bare truncated
         // prefix.
         label = newString;   
      }
   }
   
   return label;
}

//-------------------------------------------------------------------------
// addTimescaleListener
//-------------------------------------------------------------------------
/**
 * Adds an listener to the list that's notified each time an event occurs.
 * 
 * @param tsl The <code>TimescaleListener</code> to add
 */
public void addTimescaleListener(TimescaleListener tsl)
{
   // Null listeners are silently ignored; duplicates are added again and then notified twice.
   if (tsl != null)
   {
      m_timescaleListeners.add(tsl);
   }
}

//-------------------------------------------------------------------------
// removeTimescaleListener
//-------------------------------------------------------------------------
/**
 * Removes an listener from the list that's notified each time an event occurs.
 * 
 * @param tsl The <code>TimescaleListener</code> to remove
 */
public void removeTimescaleListener(TimescaleListener tsl)
{
   if (tsl != null)
   {
      m_timescaleListeners.remove(tsl);
   }
}

//-------------------------------------------------------------------------
// fireTimescaleChanged
//-------------------------------------------------------------------------
/**
 * Notifies each <code>TimescaleListener</code> object that the timescale
 * is being resized with this event object.
 * 
 * @param te The event object to notify listeners with
 */
protected void fireTimescaleChanged(TimescaleEvent te)
{
   Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
   
   while (listeners.hasNext())
   {
      TimescaleListener listener = listeners.next();
      // An exception from one listener is printed and does not stop the remaining listeners from
      // being notified.
      try
      {
         listener.timescaleChanged(te);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   
   return;
}

//-------------------------------------------------------------------------
// fireChangeComplete
//-------------------------------------------------------------------------
/**
 * Notifies each <code>TimescaleListener</code> object that the timescale
 * has been completely resized with this event object.
 * 
 * @param te The event object to notify listeners with
 */
protected void fireChangeComplete(TimescaleEvent te)
{
   Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
   
   while (listeners.hasNext())
   {
      TimescaleListener listener = listeners.next();
      try
      {
         listener.changeComplete(te);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   
   return;
}

//-------------------------------------------------------------------------
// fireTimescaleDragged
//-------------------------------------------------------------------------
/**
 * Notified each <code>TimescaleListener</code> objects that the timescale
 * is being dragged with this event object.
 * 
 * @param te The <code>TimescaleEvent</code> object to notify listeners with
 */
protected void fireTimescaleDragged(TimescaleEvent te)
{
   Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
   
   while (listeners.hasNext())
   {
      TimescaleListener listener = listeners.next();
      try
      {
         listener.timescaleDragged(te);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   
   return;
}

//-------------------------------------------------------------------------
// fireDragComplete
//-------------------------------------------------------------------------
/**
 * Notified each <code>TimescaleListener</code> objects that the timescale
 * has completed being dragged with this event object.
 * 
 * @param te The <code>TimescaleEvent</code> object to notify listeners with
 */
protected void fireDragComplete(TimescaleEvent te)
{
   Iterator<TimescaleListener> listeners = m_timescaleListeners.iterator();
   
   while (listeners.hasNext())
   {
      TimescaleListener listener = listeners.next();
      try
      {
         listener.dragComplete(te);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   
   return;
}

//-------------------------------------------------------------------------
// adjustmentValueChanged
//-------------------------------------------------------------------------
/**
 * Called when a scroll bar value has changed.  Repaints the timebars.
 * 
 * @param e The <code>AdjustmentEvent</code> which describes the state of the
 *        scroll event.
 */
@Override
public void adjustmentValueChanged(AdjustmentEvent e)
{
   repaint();
}

//-------------------------------------------------------------------------
// resizeTimescale
//-------------------------------------------------------------------------
/**
 * Resizes the timescale by one step and notifies the listeners.
 * 
 * @param increase Whether we are increasing or decreasing the size
 *        of the Spread graph's scaling factor
 */
public void resizeTimescale(boolean increase)
{
   int timeWidth = getTimeWidth();
    
   if (increase)
   {
     // Steps of 10 pixels, capped near 140 on the way up and 10 on the way down, then clamped to
     // the model bounds.
     if (timeWidth < 140)
     {
       timeWidth+= 10;
     }
   }
   else if (timeWidth > 10)
               {
       timeWidth-=10;
               }
   
   int max = m_data.getMaxBound();
   int min = m_data.getMinBound();
   timeWidth = Math.max(min, Math.min(max, timeWidth));
   // The new width is stored in the model before listeners are notified so they read the committed
   // value.
   m_data.setTimeUnitWidth(timeWidth);
   
   // Requires the component to be inside a root pane with a parent, otherwise this throws.
   getRootPane().getParent().invalidate();
   getRootPane().getParent().repaint();
   
   TimescaleEvent te = new TimescaleEvent(this, timeWidth);
   
   // Changed then complete are sent together, so listeners see a finished one-step resize.
   fireTimescaleChanged(te);
   fireChangeComplete(te);
   
   return;
}

//-------------------------------------------------------------------------
// timescaleChanged
//-------------------------------------------------------------------------
/**
 * Updates the time unit's width.
 * 
 * @param te The <code>TimescaleEvent</code> which has caused the
 *        change listened for in this method.
 */
@Override
public void timescaleChanged(TimescaleEvent te)
{
   int min = m_data.getMinBound();
   int max = m_data.getMaxBound();
   
   // Holds the width being dragged to, within bounds, until changeComplete clears it.
   m_overrideWidth = 
      Math.max(min, Math.min(max, te.getValue()));
   revalidate();
}

//-------------------------------------------------------------------------
// changeComplete
//-------------------------------------------------------------------------
/**
 * Completes the timescale resizing operation.
 * 
 * @param te The <code>TimescaleEvent</code> which has caused the
 *        change listened for in this method.
 */
@Override
public void changeComplete(TimescaleEvent te)
{
   // Clearing the override makes getTimeWidth fall back to the model's stored width.
   m_overrideWidth = -1;
   revalidate();
}

//-------------------------------------------------------------------------
// timescaleDragged
//-------------------------------------------------------------------------
/**
 * Revalidates the display while the timescale is dragged.
 * 
 * @param te The TimescaleEvent which has caused the change listened for in
 *        this method.
 */
@Override
public void timescaleDragged(TimescaleEvent te)
{
   revalidate();
}

//-------------------------------------------------------------------------
// dragComplete
//-------------------------------------------------------------------------
/**
 * Completes the layer scrolling operation.
 * 
 * @param te The TimescaleEvent which has caused the change listened for in
 *        this method.
 */
@Override
public void dragComplete(TimescaleEvent te){}

//=====================================================================
class TSMouseListener extends MouseInputAdapter 
{  
   private Point prev = null;   
   
   //----------------------------------------------------------------------
   // mouseMoved
   //----------------------------------------------------------------------
   /**
    * Updates the overall display during a mouse move event
    * @param me The <code>MouseEvent</code> generated by the system
    */
   @Override
   public void mouseMoved(MouseEvent me)
   { 
      Point current = me.getPoint();
      
      // The lower half resizes and the upper half scrolls; the cursor matches the action a press
      // there would start.
      if (current.getY() > m_timeScaleHeight / 2d)
      {
        setCursor(Cursor.getDefaultCursor());
      }
      else
      {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      }

      // Only repaints while a drag mode is still set.
      if (m_dragMode == RESIZE_EVENT || m_dragMode == SCROLL_EVENT)
      {
        getRootPane().getParent().invalidate();
        getRootPane().getParent().repaint();
      }
   }
   
   //----------------------------------------------------------------------
   // mousePressed
   //----------------------------------------------------------------------
   /**
    * Stores the press point and decides whether the drag is a resize
    * (lower half) or a scroll (upper half).
    */
   @Override
   public void mousePressed(MouseEvent me)
   {
     prev = me.getPoint();
     
     if (prev.getY() > m_timeScaleHeight / 2d)
     {
       m_dragMode = RESIZE_EVENT;
     }
     else
     {
       m_dragMode = SCROLL_EVENT;
     }
   }
   
   //----------------------------------------------------------------------
   // mouseReleased
   //----------------------------------------------------------------------
   /**
    * Updates the spread graph panel with a new <code>int</code> representing
    * the status of the timegroups
    * 
    * @param me The <code>MouseEvent</code> generated by the system
    */
   @Override
   public void mouseReleased(MouseEvent me)
   {
     if (prev != null)
     {
       if (m_dragMode == RESIZE_EVENT)
       {
         // The event carries the clamped current width, captured before the override is cleared.
         TimescaleEvent te = new TimescaleEvent(TimescaleDisplay.this, getTimeWidth());
         
         // The override is committed to the model only when a resize drag actually set one.
         if (m_overrideWidth > 0)
         {
           m_data.setTimeUnitWidth(m_overrideWidth);
         }
         
         m_overrideWidth = -1;
         fireChangeComplete(te);
       }
       else if (m_dragMode == SCROLL_EVENT)
       {
         // For a scroll the value is the horizontal distance from the last drag point to the
         // release point, not from the press.
         TimescaleEvent te = new TimescaleEvent(TimescaleDisplay.this, me.getPoint().x - prev.x);
         fireDragComplete(te);
       }
     }

     getRootPane().getParent().invalidate();
     getRootPane().getParent().repaint();
     prev = null;
     // Resets the mode so later mouse moves do not trigger repaints.
     m_dragMode = -1;
   }
   
   //----------------------------------------------------------------------
   // mouseDragged
   //----------------------------------------------------------------------
   /**
    * Responds to dragging of the timescale by calling the appropriate
    * method with the appropriate data.  If the event is a scroll none
    * of the panels or their data are invalidated.  If it is a resize,
    * they are.
    *
    * @param me The <code>MouseEvent</code> generated by the system
    * @see TimescaleDisplay
    */
   @Override
   public void mouseDragged(MouseEvent me)
   {
      int timeWidth = getTimeWidth();

      Point current = me.getPoint();

      if (m_dragMode == SCROLL_EVENT)
      {
        if (prev != null)
        {
           // Pixel change since the previous drag event, not since the press.
           int diff = current.x - prev.x;  
           TimescaleEvent te = new TimescaleEvent(TimescaleDisplay.this, diff);
           fireTimescaleDragged(te);
        }
        
           ((JComponent)me.getSource()).repaint();
      }
      else
      {
        if (prev != null)
        {
           int diff = (int)(current.getX() - prev.getX());
              
           // Dragging left of the component freezes the width instead of scaling by a negative
           // or zero position.
           if (current.getX() < 0 || prev.getX() <= 0)
           {
             diff = 0;
           }
              
           // Growth stops at 150 pixels while shrinking is always allowed; the width scales by the
           // ratio of the new and old x, for example 20 * 60 / 40 = 30.
           if ((diff > 0 && timeWidth < 150) || diff < 0)
           {
             timeWidth = (int)Math.round(timeWidth * current.getX() / prev.getX());
           }

           // Floor of 10 pixels so units never collapse.
           if (timeWidth < 10)
           {
             timeWidth = 10;
           }

           m_overrideWidth = timeWidth;
           getRootPane().getParent().invalidate();
           getRootPane().getParent().repaint();
           TimescaleEvent te = new TimescaleEvent(TimescaleDisplay.this, timeWidth);
           fireTimescaleChanged(te);
        }
      }
      
      // Updated on every drag so each step measures from the last point.
      prev = current;
   }
   
}

}
