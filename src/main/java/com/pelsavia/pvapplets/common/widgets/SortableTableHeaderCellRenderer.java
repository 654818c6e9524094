package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.preferences.ArrowIcon;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This is a table header cell renderer that allows it's associated columns
 * the be sorted when the header is clicked upon.
 * This handles a simple sorting scheme only involving one column.
 *
 */
public class SortableTableHeaderCellRenderer extends AbstractTableHeaderCellRenderer implements MouseListener
{

	/**
	 * Sort direction is 1 for ascending, -1 for descending and 0 before any sort; 0 shows no arrow
	 * and is reported to listeners as ascending.
	 */
	protected int m_lastSortOrder = 0;
	protected JTable m_lastSortTable = null;
	/**
	 * -1 means no column is sorted yet, so no header cell matches it.
	 */
	protected int m_lastSortColumn = -1;
	protected ArrowIcon m_upicon;
	protected ArrowIcon m_downicon;
	protected Set<TableSortChangedListener> m_changeListeners = new HashSet<TableSortChangedListener>();
    protected SortKeyListener m_sortKeyListener;
    protected boolean m_handleKeyEvents;

    public SortableTableHeaderCellRenderer() 
    {
    	this(true);
    }
    
	public SortableTableHeaderCellRenderer(boolean handleKeyEvents) 
	{
		super();

		int iconSize = 10;
		// The arrows are drawn one point smaller than the header font, for example 11 for a
		// 12-point font; 10 is used when no font is set yet.
		if (getFont() != null)
		    iconSize = getFont().getSize() - 1;
		m_upicon = new ArrowIcon(ArrowIcon.UP_KEY, iconSize);
		m_downicon = new ArrowIcon(ArrowIcon.DOWN_KEY, iconSize);
		m_sortKeyListener = new SortKeyListener();
        m_handleKeyEvents = handleKeyEvents;
	}

	/**
	 * This associates the table with this renderer.
	 * This is done by adding this header renderer to the JTableHeader'
	 * mouse listener.
	 */
	public void setAssocTable(JTable table)
	{
		table.getTableHeader().removeMouseListener(this);
		table.getTableHeader().addMouseListener(this);
        if(m_handleKeyEvents)
        {
            // Removing before adding keeps the key listener registered only once when the same
            // table is associated again.
            table.removeKeyListener(m_sortKeyListener);
            table.addKeyListener(m_sortKeyListener);
        }
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
							boolean isSelected, boolean hasFocus,
							int row, int column)
	{
		// Reset to default state;
		setIcon(null);
		
		// If this header renderer is of interest...
		if (table == m_lastSortTable)
		{
			// Only the sorted column of the last sorted table gets an arrow, so a renderer shared
			// by several tables marks just one of them.
			if (column == m_lastSortColumn)
			{
				// Set the proper icon.
				if (m_lastSortOrder > 0)
					setIcon(m_upicon);
				else
				if (m_lastSortOrder < 0)
					setIcon( m_downicon );
			}
		}

        /*
         * Encode the string because a table header cell may contain HTML characters.
         * Null values are shown as empty text.
         */
        if (value == null)
            setText("");
        else
            setText("<html><p>" + (EncodingUtil.encodeHTML(value.toString())) + "</p></html>");
                
		// A negative column index skips the alignment lookup.
		if (column >= 0)
		{
		    int alignment = getHeaderAlignment(table, column);
            setHorizontalAlignment(alignment);
		}
		return this;
	}

	/**
	 * This sets the column on which rows will be sorted by.
	 * The sort order will be flipped.
	 * The last sort column will be changed and the table repainted.
	 */
	public void setSortColumn(JTable table, int newColumn)
	{
		boolean ascending = true;

		// A new table or column always starts ascending; clicking the same column again flips the
		// order, and from the unsorted state 0 it goes ascending.
		if (m_lastSortTable != table || m_lastSortColumn != newColumn)
		{
			ascending = true;
		}
		else
		{
			ascending = m_lastSortOrder <= 0;
		}

		setSortColumn(table, newColumn, ascending);
	}

	/**
	 * This sets the column on which rows will be sorted by.
	 * This also sets the sort order.
	 * The last sort column will be changed and the table repainted.
	 */
	public void setSortColumn(JTable table, int newColumn, boolean ascending)
	{
		setSortColumn(table, newColumn, ascending, false);
	}
	
	/**
	 * The stored order is a boolean, so restoring saved info always gives +1 or -1, never the
	 * unsorted state.
	 */
	public void setSortColumn(SortTableInfo tableInfo, boolean setIconOnly)
	{
		setSortColumn(tableInfo.m_table, tableInfo.m_sortColumn, tableInfo.m_sortOrder, setIconOnly);
	}
	
	/**
	 * This sets the column on which rows will be sorted by.
	 * This also sets the sort order.
	 * The last sort column will be changed and the table repainted.
	 */
	public void setSortColumn(JTable table, int newColumn, boolean ascending, boolean setIconOnly)
	{
		// Keep track of the last table that performed a sort 
		// so we can get it's JTableHeader to repaint.
		// We have to keep track of the table to ensure that
		// the proper table is repainted.
		// In some cases, there may be multiple JTable's 
		// share the same JTeableHeader.
		JTableHeader lastTableHeader = null;
		// The previous table is captured before the fields are overwritten so its header can be
		// repainted to drop its old arrow.
		if (m_lastSortTable != null)
		{
			if ( !m_lastSortTable.equals(table) )
			{
				// Get the JTableHeader of the table that had it's rows
				// sorted previously in order to repaint it.
				lastTableHeader = m_lastSortTable.getTableHeader();
			}
		}

		m_lastSortOrder = ascending ? 1 : -1;
		m_lastSortTable = table;
		m_lastSortColumn = newColumn;
	
		// With setIconOnly the arrow state changes without notifying listeners, for example when
		// restoring a sort that has already been applied.
		if (!setIconOnly)
		{
			fireTableSortChanged();
		}
		// Repaint the proper JTableHeader.
		table.getTableHeader().repaint();
	
		if (lastTableHeader != null)
		{
			lastTableHeader.repaint();
		}
	}
	
	
	/**
	 * This is called when the column specified is to be sorted.
	 * The table specified has been associated this header cell renderer.
	 * This function simply sets the sort column.
	 * Derived classes may wish to sort rows to skip or apply sort secondary and tertiary 
	 * sorts as well.
	 */
	protected void sortColumn(JTable table, int newColumn)
	{
		// The default action is simply set the sort column.
		setSortColumn(table, newColumn);
	}
	
	/**
	 * This is called when the column specified is to be sorted.
	 * The table specified has been associated this header cell renderer.
	 * This function simply sets the sort column.
	 * Derived classes may wish to sort rows to skip or apply sort secondary and tertiary 
	 * sorts as well.
	 */
	protected void sortColumn(JTable table, int newColumn, boolean ascending)
	{
		// The default action is simply set the sort column.
		setSortColumn(table, newColumn, ascending);
	}

	
	/**
	 * This notifies all listeners that a sort operation has occurred.
	 */
	protected void fireTableSortChanged()
	{
		Iterator<TableSortChangedListener> i = m_changeListeners.iterator();
		while (i.hasNext())
		{
			TableSortChangedListener l = i.next();
			// Passing m_lastSortOrder >= 0 makes the unsorted state 0 arrive as ascending.
			l.tableSortChanged(m_lastSortTable, m_lastSortColumn, m_lastSortOrder >= 0 );
		}
	}
	
	/**
	 * This adds the listener.
	 * Notification will be performed when a sort operation
	 * is performed.
	 */
	public void addTableSortChangedListener(TableSortChangedListener l) 
	{
		// The listeners are held in a set, so adding the same listener twice gives one
		// notification, and the order of notification is not fixed.
		m_changeListeners.add(l);
	}
	
	
	/**
	 * This is the event interface for monitoring table sort operations.
	 */
	public interface TableSortChangedListener extends EventListener
	{
		public void tableSortChanged(JTable table, int sortColumnIndex, boolean ascending);
	}
	
	
	/**
	 * This class stores information gathered about the last table to have a 
	 * sort operation to be performed upon it through it's header cell renderer.
	 */
	public static class SortTableInfo 
	{
		public JTable m_table;
		public int m_sortColumn;
		public boolean m_sortOrder;
	}
	
	/**
	 * This queries the information about the last table to have a sort
	 * operation performed on it.
	 * @return sort info
	 */
	public SortTableInfo getSortTableInfo()
	{
		SortTableInfo tableInfo = new SortTableInfo();
		
		tableInfo.m_table = m_lastSortTable;
		tableInfo.m_sortOrder = m_lastSortOrder >= 0;
		tableInfo.m_sortColumn = m_lastSortColumn;
		
		return tableInfo;
	}
	
    // MouseListener methods
    public void mouseClicked(MouseEvent e)
    {
        // Only the primary button (button 1) sorts.
        if(MouseEvent.BUTTON1 == e.getButton())
        {	
            Point p = e.getPoint();
            JTableHeader h = (JTableHeader)e.getSource();
            int columnIndex = h.columnAtPoint(p);
            if(columnIndex >= 0)
            {
	        	TableColumn tableColumn = h.getColumnModel().getColumn(columnIndex);
                if(null != tableColumn)
                {
		            TableCellRenderer headerCellRenderer = tableColumn.getHeaderRenderer();
		            // Columns with their own renderer of another type are not sorted by clicks,
		            // but the header is still repainted.
		            if(headerCellRenderer == null || headerCellRenderer instanceof SortableTableHeaderCellRenderer)
		            {
			            sortColumn(h.getTable(), columnIndex);
		            }
                    h.repaint();
                }
            }
        }
    }

    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}

    public void addSortKeyListener()
    {
    }

    /**
     * Listens for sort up/down key strokes and sorts the associated table
     */
    protected class SortKeyListener extends KeyAdapter
    {
        public void keyPressed(KeyEvent e)
        {
            if(!(e.getSource() instanceof JTable))
            {
                return;
            }
            JTable table = (JTable)e.getSource();
            // The key code and modifiers are rebuilt as a KeyStroke so they can be compared with
            // the configured sort keys.
            KeyStroke pressedKeyStroke =  KeyStroke.getKeyStroke(e.getKeyCode(), e.getModifiers());
            if(!pressedKeyStroke.equals(UIConstants.SORT_UP_KEY_CODE)
                    && !pressedKeyStroke.equals(UIConstants.SORT_DOWN_KEY_CODE))
            {
                return;
            }

            boolean ascending = pressedKeyStroke.equals(UIConstants.SORT_UP_KEY_CODE);
			int columnIndex = table.getSelectedColumn();
            // With no selected column the first column is sorted.
            if(columnIndex < 0)
            {
                columnIndex = 0;
            }
            sortColumn(table, columnIndex, ascending);
        }
    }
}
