package com.pelsavia.pvapplets.common.util;

import com.pelsavia.common.StrUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.dialogs.FindDialog;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Provides static utility methods/classes for tables.
 * 
 *
 */
public class TableUtils
{
    /**
     * Auto-resize is turned off so JTable's own resizing does not fight adjustTableColumnWidth
     * over the last column.
     */
    public static TableHeaderMouseListener setTableWidthMouseListener(JTable table)
    {
    	//turn off the auto-resizing because we have our own listener that does resizing instead
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        //add our listener that will resize the columns
        return new TableHeaderMouseListener(table);        
    }
    /**
     * Remembers the name, width and minimum width of a table's last column.
     * Stored as a client property of the table by adjustTableColumnWidth.
     *
     */
    private static class SimpleTableColumnInfo
    {
        /**
         * Name identifies which column the record belongs to; a different last column replaces the
         * record.
         */
        String              name                     = null;
        int                 width                    = 0;
        int                 minWidth                 = 0;

        public SimpleTableColumnInfo(String name, int width)
        {
            // minWidth starts at the width the column had when recorded, which is the floor when
            // the viewport shrinks.
            this.minWidth     = width;
            this.width        = width;
            this.name         = name;
        }
    }

    /**
     * Adjusts the table's column widths when the mouse is released on
     * the table header or when the surrounding JViewport changes width.
     * 
     *
     */
    public static class TableHeaderMouseListener extends MouseAdapter implements ChangeListener
    {
        JTable             table;
        int                lastViewportWidth = 0;

        public TableHeaderMouseListener(JTable table)
        {
            this.table         = table;

            //Remove all the TableHeaderMouseListener's that we can find from 
            //the JTableHeader; we don't want multiple TableHeaderMouseListener's there
            JTableHeader th    = this.table.getTableHeader();
            // Old listeners of this class are removed first so installing again on the same table
            // leaves only one.
            MouseListener[] ml = th.getMouseListeners();
            for (MouseListener mlistener : ml)
            {
                if (mlistener instanceof TableHeaderMouseListener)
                    th.removeMouseListener(mlistener);
            }
            // The listener adds itself to the header in the constructor; the caller does not need
            // to.
            th.addMouseListener(this);

            //If the JTable is the child of a JViewport, then add a change listener to
            //the viewport so the columns are adjusted when the viewport is resized.
            if (this.table.getParent() instanceof JViewport)
            {
                //
                //Remove all the TableHeaderMouseListeners from the JViewport, so that there
                //are never multiple listeners on the viewport.
                //
                JViewport parentViewport           = (JViewport)this.table.getParent();
                // The viewport is checked only at construction; a table added to a viewport later
                // gets no change listener.
                ChangeListener[] cl                = ((JViewport)this.table.getParent()).getChangeListeners();

                for (ChangeListener clistener : cl)
                {
                    if (clistener instanceof TableHeaderMouseListener)
                        parentViewport.removeChangeListener(clistener);
                }

                parentViewport.addChangeListener(this);
            }
        }

        public void mouseReleased(MouseEvent e)
        {
            adjustTableColumnWidth(table);
        }

        public void stateChanged(ChangeEvent e)
        {
        	if (e.getSource() instanceof JViewport)
            {    
        		// Extent size is the visible area, so scrolling alone leaves the width unchanged
        		// and is ignored below.
        		int viewPortWidth = ((JViewport)e.getSource()).getExtentSize().width;
        		//only adjust column width when viewport changes size
        		if (viewPortWidth != lastViewportWidth) {
	        		// Recorded before adjusting so a change caused by the adjustment with the same
	        		// width does not run it again.
	        		lastViewportWidth = viewPortWidth;
	                adjustTableColumnWidth(table);
				}
            }
        }

    }
    /**
     * Resize and adjust the tableWidth for a JTable that resides in a JViewport.
     *
     * When the width of the table is less than the JViewport's width, the
     * additional width is added to the last column.  The last column's name and
     * widths are remembered in the table's "savedLastColumnInfo" client property.
     *
     * @param table
     */
    public static void adjustTableColumnWidth(JTable table)
    {
        int colCount = table.getColumnCount();
        if (colCount <= 0)
            return;

        // Assumes the parent is a JViewport; any other parent throws ClassCastException.
        int viewPortWidth = ((JViewport)table.getParent()).getViewRect().width;
        int tableWidth = 0;

        TableColumnModel columnModel = table.getColumnModel();
        int colMargin = columnModel.getColumnMargin();
        for (int i = 0; i < colCount; i++) {
            TableColumn column = columnModel.getColumn(i);
            // Preferred widths are used, so the total reflects what the columns ask for, not their
            // laid-out widths.
            tableWidth += column.getPreferredWidth() + colMargin;
        }
        // n columns have n - 1 gaps: widths 100 and 50 with margin 1 give 151.
        tableWidth -= colMargin;

        TableColumn column = columnModel.getColumn(colCount - 1);  // get last col
        String lastColName = table.getColumnName(colCount - 1);
        int currentLastColumnPreferredWidth = column.getPreferredWidth();

        //Determine if we have a saved column width record for the last column in the table.
        SimpleTableColumnInfo realLastColInfo = (SimpleTableColumnInfo) table.getClientProperty("savedLastColumnInfo");

        // A renamed or reordered last column counts as new and is measured afresh.
        if (realLastColInfo == null || (realLastColInfo != null && !lastColName.equals(realLastColInfo.name)))
        {
            //No record for this last column yet.  Create one and
            //add the difference between the viewport width and the table width.

            realLastColInfo = new SimpleTableColumnInfo(lastColName,currentLastColumnPreferredWidth);
            table.putClientProperty("savedLastColumnInfo", realLastColInfo);

            // Table 400 in a 500 viewport: the last column grows by 100 and its minWidth stays at
            // the old width.
            if (tableWidth < viewPortWidth)
                realLastColInfo.width += viewPortWidth - tableWidth;
        }
        else if (realLastColInfo != null && lastColName.equals(realLastColInfo.name))
        {
            //We have a record for this last column.
            if (realLastColInfo.width != currentLastColumnPreferredWidth)
            {
                // A preferred width different from the record means the user dragged the column,
                // so that becomes the new floor.
                realLastColInfo.width    = currentLastColumnPreferredWidth;
                realLastColInfo.minWidth = currentLastColumnPreferredWidth;

                //The user has updated the column width.  This updated
                //column width is more important than the requirement to fill up 
                //the entire viewport.  However, if the current column width is still 
                //not enough to fill up the viewport, then do so.
                if (tableWidth < viewPortWidth)
                    realLastColInfo.width += viewPortWidth - tableWidth;
            }
            else
            {
                //There has been no change in column width, so follow the viewport width,
                //but never shrink the column below its last minWidth.
                realLastColInfo.width += viewPortWidth - tableWidth;
                // Table 600 in a 500 viewport with width 200 and minWidth 150: the drop to 100 is
                // clamped to 150.
                if (realLastColInfo.width < realLastColInfo.minWidth)
                    realLastColInfo.width = realLastColInfo.minWidth;
            }
        }

        // Set only on change, so repeated calls with nothing new do not fire column events.
        if (realLastColInfo.width != currentLastColumnPreferredWidth)
            column.setPreferredWidth(realLastColInfo.width);
    }

    /**
     * Method modifies the keyboard logic for JTables such that they act more
     * like a spreadsheet.  That is, the TAB and Shift-TAB keys will
     * move them to the next or previous column.  When they wrap-around
     * on a row, we will select the next or previous row.
     * 
     * @param table
     */
    public static void changeTableTabKeys(JComponent table)
    {
        //Remove TAB and Shift-TAB from the table so that the system will not pass
        //focus from one table component to the next.  Instead, we will
        //bind it the next row handler.
        Set<AWTKeyStroke> forwardKeys = table.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // Copied because the returned set is read-only and must be replaced as a whole.
        Set<AWTKeyStroke> newKeys = new HashSet<AWTKeyStroke>(forwardKeys);
        newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);

        Set<AWTKeyStroke> backwardKeys = table.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        newKeys = new HashSet<AWTKeyStroke>(backwardKeys);
        newKeys.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
        table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeys);

        //Bind tab to the right arrow key's action and shift-tab
        //to the left arrow key's action.
        addKeyAction(table, true,
                     KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
                     KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        // Shift-Tab is bound to the left-arrow action, so it must be removed from backward
        // traversal above first.
        addKeyAction(table, false,
                     KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),
                     KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
    }

    private static void addKeyAction(JComponent table, boolean selectNext,
                                     KeyStroke key1, KeyStroke key2) {

        // Bindings go into the ancestor map, so the keys work while a cell editor inside the table
        // has focus.
        InputMap im = table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        if (im == null)
            return;

        // Isolate an action associated with the first keystroke
        Object oldActionName = im.get(key1);
        if (oldActionName != null) {
            // If no action is found, Tab is left unbound after being removed from traversal.
            Action realAction = table.getActionMap().get(oldActionName);
            if (realAction != null) {
                // Assign the second keystroke action to the first action
                im.put(key2, oldActionName);
                // Wrap the action so it wraps around at the row ends,
                // and otherwise runs the original action
                table.getActionMap().put(oldActionName, new SelectTableColumnAction(selectNext, realAction));
            }
        }
    }
    private static class SelectTableColumnAction extends AbstractAction
    {
        boolean selectNext = true;
        private final Action m_baseAction;
        private SelectTableColumnAction(boolean selectNext, Action baseAction)
        {
            this.selectNext   = selectNext;
            m_baseAction        = baseAction;
        }

        public void actionPerformed(ActionEvent e)
        {
            Object src = e.getSource();
            if (src instanceof JTable)
            {
                JTable table = (JTable)src;
                int rowCount = table.getRowCount();
                int colCount = table.getColumnCount();
                if (rowCount > 0)
                {
                    int selRow = table.getSelectedRow();
                    if (selectNext)
                    {
                        // Only the last column on moving forward and the first column on moving
                        // back wrap; all else goes to the original action.
                        if (table.getSelectedColumn() == (colCount - 1))
                        {
                            // From the last cell the selection wraps to the first cell of the
                            // table.
                            if (selRow == (rowCount - 1))
                                table.changeSelection(0, 0, false, false);
                            else
                            {
                                if (table.isEditing()){
                                	CellEditor editor = table.getCellEditor();
                                	// The editor is stopped so the typed value is kept before the
                                	// row changes; the wrap to 0,0 above does not stop it.
                                	editor.stopCellEditing();
                                }
                                table.changeSelection(selRow + 1, 0, false, false);
                            }
                            return;
                        }
                    }
                    else if (table.getSelectedColumn() == 0)
                    {
                        // From the first cell moving back, the selection wraps to the last cell of
                        // the table.
                        if (selRow == 0)
                            table.changeSelection(rowCount-1, colCount-1, false, false);
                        else
                            table.changeSelection(selRow - 1, colCount- 1, false, false);
                        return;
                    }
                }
            }
            // Also runs for empty tables and sources that are not JTables, so the key behaves as
            // before there.
            m_baseAction.actionPerformed(e);
        }
    }
    /**
     * Method gives the double height of the given JComponent,
     * taking into account its border and insets.
     * 
     * @param c
     */
    public static int getDoubleHeight(JComponent c) {
        // Preferred height 30 with insets 5 and 5 gives 50: two content areas with one border.
        int newHeight = c.getPreferredSize().height * 2;
        Border defaultBorder = c.getBorder();
        if (defaultBorder != null) {
            Insets insets = defaultBorder.getBorderInsets(c);
            if (insets != null) {
                newHeight -= (insets.top + insets.bottom);
            }
        }
        return newHeight;
    }
    
	/**
	 * Method that sets the column widths of a table later on the event dispatch thread.
	 *
	 * @param table
	 * @param columnWidth
	 *
	 */
	public static void setTableColumnWidthLater(final JTable table, final int[] columnWidth)
	{
		// Deferred so the widths apply after pending layout changes on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run(){
				setTableColumnWidth(table, columnWidth);
			}
		});
	}

	/**
	 * Method that sets the column widths of a table.
	 *
	 * @param table
	 * @param columnWidth [] an array containing all the width values
	 *
	 */
	public static void setTableColumnWidth(JTable table, int[] columnWidth)
	{
		// The array length decides how many columns are set; more widths than columns throws.
		int colCount = columnWidth.length;
		TableColumnModel tcm = table.getColumnModel();
		
		for (int i = 0; i < colCount; i++) {
			int wd = columnWidth[i];
			tcm.getColumn(i).setPreferredWidth(wd);
		}
	}
	/**
	 * Stores the column widths of a JTable.
	 *
	 * @param table
	 * @return an array containing the column widths
	 *
	 */
	public static int[] saveColumnWidths(JTable table)
	{
		int[] columnWidth = new int[table.getColumnCount()];
		TableColumnModel tcm = table.getColumnModel();
		
		for (int i = 0; i < columnWidth.length; i++) 
			columnWidth[i] = tcm.getColumn(i).getWidth();

		return columnWidth;
	}
    
    public static void findNext(JTable table, FindDialog.FindState findState, StringLocalizer sl, 
    		Component parentComponent, int defaultColumn)
    {
    	if (table == null)
    		return;
        int rowCount = table.getRowCount();
        if (rowCount <= 0)
			return;
        int columnCount = table.getColumnCount();
        if (columnCount <= 0)
			return;

        int selectedColumn = table.getSelectedColumn();
        if (selectedColumn < 0)
            selectedColumn = defaultColumn;
        String searchString = findState.m_searchString;
        int currentColumn = selectedColumn;
        // The search starts next to the current row; with no selection, going down starts at row 0
        // and going up finds nothing.
        int row = table.getSelectedRow() + (findState.m_searchDown ? 1 : -1);
        boolean match = false;

        if (!findState.m_matchCase)
            searchString = searchString.toLowerCase(sl.getLocale());

        // The search does not wrap; it stops at the first or last row and then shows the finished
        // message.
        while (findState.m_searchDown ? (row != rowCount) : (row >= 0))
        {
            // check the selected column of each row
            Object valueObject = table.getValueAt(row, currentColumn);
            if (valueObject != null) {
                String value = valueObject.toString();
                if (!findState.m_matchCase)
                    value = value.toLowerCase(sl.getLocale());
                if (findState.m_wholeWords)
                {
                    // Both sides were already lowercased unless match case is on, and
                    // CASE_INSENSITIVE is applied only when match case is off.
                    Pattern p = Pattern.compile("\\b" + StrUtil.regexEscape(searchString) + "\\b",
                                                findState.m_matchCase ? 0 : Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(value);
                    match = m.find();
                }
                else
                {
                    // An empty search string matches only empty cell text, not every cell.
                    match = searchString.length() == 0 ? value.length() == 0 : value.contains(searchString);
                }
                if (match)
                {
                    // The selection is cleared first so only the found cell stays selected.
                    table.clearSelection();
                    table.changeSelection(row, currentColumn, false, false);
                    return;
                }
            }
            row += (findState.m_searchDown ? 1 : -1);
        }
        JOptionPane.showMessageDialog(parentComponent, sl.getLocalString("global.find.finished"), sl.getLocalString("title.primavera"), JOptionPane.INFORMATION_MESSAGE);
    }
}
