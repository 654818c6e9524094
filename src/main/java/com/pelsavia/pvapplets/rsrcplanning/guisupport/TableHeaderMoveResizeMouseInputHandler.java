package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.MouseInputListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This is a special Mouse Adapter that adapts the behavior of mouse events
 * for a tableHeader on the GridTable to cater for panning ( scrolling ) and
 * resizing columns. Typically, the bahavior is the following:
 * <pre>
 * <ul>
 *  <li>Hovering over the portion of the column that delineates the columns is
 *   to show a modified Resize cursor.</li>
 *  <li>Mouse Drag operations that begin while you hover over the column
 *   delineation will cause the column boundary to move if the user drags
 *   the mouse while the mouse button is pressed.
 *  </li>
 *  <li>Mouse Drag operations that begin while you hover over anywhere else
 *   but the delineation of a column will cause that tableHeader to scroll
 *   left or right depending on the position the mouse is dragged to.
 *  </li>
 *  <li>As we expect columns to be resized to accomodate for the available
 *   viewport width, we alsoo implicitly control the horizontal scrollbar
 *   maximum value. However, this code does not take into account the
 *   possibility that some columns are not visible simply because the
 *   existing viewPort width does not allow it. We rather treat it as if all
 *   columns are always visible.
 *  </li>
 * </ul>
 * </pre>
 */
public class TableHeaderMoveResizeMouseInputHandler 
                                    implements MouseInputListener
{
  /**
   * Configure this Handler for the TableHeader coming from the passed table.
   * @param   table The table whose TableHeader is to be configured
   *          with this handler.
   */
  public TableHeaderMoveResizeMouseInputHandler(JTable table)
  {
    super();
    
    m_tableHeader = table.getTableHeader();
    m_tableHeader.addMouseListener(this);
    m_tableHeader.addMouseMotionListener(this);
    
    // Set all the default properties we use while processing the column
    // Resize and Move operations.
    m_tableHeader.setReorderingAllowed(false); // No reordering allowed.
    // The built-in resize drag is switched off so that only mouseDragged below changes column
    // widths; leaving it on would resize twice per drag.
    m_tableHeader.setResizingAllowed(false); // No long drag for resize.
    // With automatic resizing off, column widths add up to the table width, which the scrollbar
    // maximum below depends on.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // No automatic resize.
    
    if(   table.getParent() != null 
       && table.getParent().getParent() != null)
    {
      // The grandparent is assumed to be the enclosing JScrollPane (table, viewport, scroll pane);
      // the casts below throw ClassCastException otherwise.
      m_container = table.getParent().getParent();
    }
    
    if(m_container != null)
    {
      m_viewport = ( (JScrollPane)m_container).getViewport();
      
      if( table.getColumnCount()> 0 )
      {
        // All columns are treated as sharing the last column's width, so with 10 columns of 75
        // pixels the scrollbar maximum becomes 750.
        m_lastColumnWidth = m_tableHeader.getColumnModel().getColumn(
                                table.getColumnCount() - 1).getPreferredWidth();
        JScrollBar hScrollBar
                    = ( (JScrollPane)m_container).getHorizontalScrollBar();
        hScrollBar.setMaximum(table.getColumnCount() * m_lastColumnWidth );
      }
    }
  }
  
  /**
   * Computes whether the passed in location p is over a column delineation
   * and sets the TableHeader's cursor accordingly (Resize or Hand). Store
   * this status in m_bIsResizing.
   * @param   p The mouse location whose status is to be computed.
   * @param   iColumn The column at location p. This parameter might be -1,
   *          in which case the location is treated as resizing.
   */
  private void calcResizingStatus(Point p, int iColumn )
  {
    // A location outside every column (iColumn of -1) counts as resizing.
    m_bIsResizing = true;
    if(iColumn >= 0)
    {
      Rectangle r = m_tableHeader.getHeaderRect(iColumn);
      // Shrinking the header rectangle by 3 pixels on each side makes the outer 3 pixels of every
      // column the resize zone; a point in that band is not contained.
      r.grow(-3, 0);
      m_bIsResizing = !r.contains(p);
    }
    
    if(m_bIsResizing)
    {
      m_tableHeader.setCursor( Cursor.getPredefinedCursor(
                  Cursor.E_RESIZE_CURSOR));
    }
    else
    {
      m_tableHeader.setCursor( Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
    }
  }
  
  /**
   * This method is called while a mouse button is held.
   * @param   e mouse event that caused this to be called.
   */
  public void mouseDragged(MouseEvent e)
  {
    // Check if we are dragging the cursor with some amount away from the
    // mouseViewOffset value. By definition, offset means the distance
    // between the left edge of the viewport and the mouse horizontal
    // position. As tableHeader is the one that's being scrolled all over the
    // place, this is a pretty nifty way to use it.
    int mouseX = e.getX();
    // The offset is measured from the viewport's left edge, so the difference between two events
    // gives the drag distance even while the view itself scrolls.
    int iOldOffset = mouseViewOffset;
    calcMouseViewOffset(mouseX);
    int iNewDelta = mouseViewOffset - iOldOffset;
    
    if(!m_bIsResizing)
    {
      if(m_viewport == null) return;
      Point p = m_viewport.getViewPosition();
      // The view position is clamped between 0 and header width minus viewport width, so panning
      // never scrolls past either end.
      p.x = Math.min( m_tableHeader.getWidth()
                      - m_viewport.getWidth(),
                      p.x - iNewDelta);
      p.x = Math.max(0, p.x);
      m_viewport.setViewPosition(p);
      
      return;
    }
    
    // The resizing column is only set by mousePressed when the press landed on a boundary; without
    // it a resize drag does nothing.
    TableColumn resizingColumn = m_tableHeader.getResizingColumn();
    boolean headerLeftToRight =
    m_tableHeader.getComponentOrientation().isLeftToRight();
    if (resizingColumn != null) 
    {
      // Deltas increase as we move to the right. So, must adjust signs.
      if (!headerLeftToRight) 
      {
        iNewDelta = - iNewDelta;
      }
      // Every column gets the same width, so the new width is the running width plus this event's
      // delta.
      m_lastColumnWidth += iNewDelta;
      
      // Make all other columns the same length as this item.
      JTable table = m_tableHeader.getTable();
      TableColumnModel cm = m_tableHeader.getColumnModel();
      int iDelta = 0;
      int iResizingColumnIndex 
                  = cm.getColumnIndex(resizingColumn.getIdentifier());
      for( int i = 0;
           i < cm.getColumnCount();
           i++ )
      {
        TableColumn tc = cm.getColumn(i);
        tc.setWidth(m_lastColumnWidth);
        tc.setPreferredWidth(m_lastColumnWidth);
        
        // Each column to the left of the resized one adds the delta to iDelta, so the view can
        // shift by the total growth before the resized column and keep that column under the
        // mouse.
        if( iResizingColumnIndex > i )
        {
          iDelta+=iNewDelta;
        }
      }
      
      // Modify the view properties to reflect the difference from
      // before and after the column has been resized.
      int iTotalDiff = iNewDelta * cm.getColumnCount();
      
      // When there is no scroll pane there is no viewport or scrollbar to update, so the column
      // widths alone are changed.
      if( m_container == null ) return;
      
      if( table != null )
      {
        int viewportWidth = m_viewport.getWidth();
        int newHeaderWidth = table.getWidth() + iTotalDiff;

        Dimension tableSize = table.getSize();
        tableSize.width += iTotalDiff;

        table.setSize(tableSize);

        JScrollBar hScrollBar
                      = ( (JScrollPane)m_container).getHorizontalScrollBar();
        // One scrollbar unit is one column width, so unit scrolling moves a whole column.
        hScrollBar.setUnitIncrement(m_lastColumnWidth);
        hScrollBar.setMaximum(tableSize.width);

        // The view position is only moved when the table is at least as wide as the viewport;
        // otherwise there is nothing to scroll.
        if(newHeaderWidth >= viewportWidth )
        {
          Point p = m_viewport.getViewPosition();
          p.x = Math.max(0, p.x + iDelta);
          m_viewport.setViewPosition(p);
        }
      }
    }
  }

  /**
   * Implements the mouseMoved() of the MouseInputListener interface
   * @param   e mouse event that caused this to be called.
   */
  public void mouseMoved(MouseEvent e)
  {
    Point p = e.getPoint();
    int iColumn = m_tableHeader.columnAtPoint(p);
    calcResizingStatus(p, iColumn);
  }
  
  private void calcMouseViewOffset( int x )
  {
    if(m_viewport != null )
    {
      mouseViewOffset = x - m_viewport.getViewPosition().x;
    }
  }

  /**
   * This method is called when a mouse button is pressed down.
   * @param   e mouse event that caused this to be called.
   */
  public void mousePressed(MouseEvent e)
  {
    m_tableHeader.setDraggedColumn(null);
    m_tableHeader.setResizingColumn(null);
    m_tableHeader.setDraggedDistance(0);
    // The width is reset so a drag that starts outside a boundary does not resize from a stale
    // width.
    m_lastColumnWidth = 0;
    
    Point p = e.getPoint();
        
    // First find which header cell was hit
    int index = m_tableHeader.columnAtPoint(p);
    
    calcResizingStatus(p, index);
    
    // A resize column is only recorded for a real column; a press beyond the last column sets the
    // resize cursor but leaves no column to resize.
    if (index >= 0 && m_bIsResizing) 
    {
      // The last 3 pixels + 3 pixels of next column are for resizing
      TableColumnModel columnModel =  m_tableHeader.getColumnModel();
      TableColumn resizingColumn = columnModel.getColumn(index);
      m_tableHeader.setResizingColumn(resizingColumn);
      m_lastColumnWidth = resizingColumn.getWidth();
    } 
    
    // The starting offset is recorded so the first mouseDragged computes its delta from the press
    // point.
    calcMouseViewOffset(p.x);
  }

  /**
   * This method is called when a mouse button is released.
   * @param   e mouse event that caused this to be called.
   */
  public void mouseReleased(MouseEvent e)
  {
    m_tableHeader.setCursor(Cursor.getDefaultCursor());
    m_tableHeader.setResizingColumn(null);
    m_tableHeader.setDraggedColumn(null);
    // Resetting to true makes the next press re-evaluate the location before any drag pans the
    // view.
    m_bIsResizing = true;
  }  // mouseReleased(MouseEvent e)
  
  public void mouseClicked(MouseEvent e)
  {
  }

  public void mouseEntered (MouseEvent e)
  {
  }

  public void mouseExited (MouseEvent e)
  {
  }

  /**
   * This starting width is replaced as soon as a table with columns and a scroll pane is
   * configured, or when a press lands on a boundary.
   */
  protected int m_lastColumnWidth = 75;
  protected JTableHeader m_tableHeader = null;
  protected Container m_container;
  protected JViewport m_viewport;
  /**
   * This is a parameter that has the distance in pixels from the left of
   * the current viewport to the mouse position.
   */
  protected int mouseViewOffset;
  protected boolean m_bIsResizing = true;
}
