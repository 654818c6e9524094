/*
 * Renders first-column cells as a label with a per-row icon, a focus border and an accessible
 * name, except Boolean values, which are drawn as a checkbox in a fresh panel. Icons are looked up
 * by model row, so they stay with their row after sorting. For the selected row in column 0, the
 * accessible name lists every column's name and value, and it is cached by row index in lastRow
 * and lastAccessibleName. All other cells are named from their own value. Dates get separate
 * display and accessible formats, with ActualDate values marked in both.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.support.ActualDate;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.RelativeDate;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class FirstColumnRenderer extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;
	private IconProvider iconProvider;

	private Border focusBorder;
	
	public FirstColumnRenderer(IconProvider iconProvider)
	{
		this.iconProvider = iconProvider;
	
		// Pairs the look-and-feel focus highlight with the normal cell border; it is used only for
		// focused, unselected cells.
		focusBorder = BorderFactory.createCompoundBorder(
				UIManager.getBorder("Table.focusUnselectedCellHighlightBorder"),
				UIManager.getBorder("TableCell.border"));
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean cellHasFocus,
			int row, int column) 
	{
		super.getTableCellRendererComponent(table, value, isSelected, cellHasFocus, row, column);
		
		if (iconProvider != null) {
			// The cast requires this renderer to sit on a SortableTable; the view row is converted
			// so the icon follows its model row.
			SortableTable tbl = (SortableTable) table;
			int modelRow = tbl.getModelRow(row);
			setIcon(iconProvider.getIcon(modelRow));
		}

		// The identity check avoids setting the same border again when the label already carries
		// it.
		if ( !isSelected && cellHasFocus && focusBorder != null ) 
			if (focusBorder != getBorder()) 
				setBorder(focusBorder);	
		
		synchronized (getAccessibleContext()) {
			// Only the selected row's first cell gets the full-row name, and it is rebuilt only
			// when the selected row changes.
			if (table.getSelectedRow() == row && column == 0) {
				if (lastRow != row) { // never before generated a dense version of this
					lastAccessibleName = getAccessibleName(table.getModel(), row);
					lastRow = row;
				}
				getAccessibleContext().setAccessibleName(lastAccessibleName);
			} else
				getAccessibleContext().setAccessibleName(getAccessibleNameFromObject(value));
		}
		
        //insures there is a checkbox which is selected or unselected instead of a String
		if (value instanceof Boolean) {
			// A new panel is returned for Boolean cells, so the icon and text set on this label
			// are not shown for them.
			JPanel panel;
			panel = new JPanel(new GridLayout(1,1)); 
			panel.setBackground(UIManager.getColor(isSelected ? "MenuItem.selectionBackground" : "Text.background"));
			// Focused cells reuse the label's current border, which may be focusBorder; other
			// cells get the plain cell border.
			panel.setBorder(cellHasFocus ? getBorder() : UIManager.getBorder("TableCell.border") );
			JCheckBox checkBox = new JCheckBox();
			checkBox.setSelected(((Boolean) value).booleanValue());
			checkBox.setBackground(UIManager.getColor(isSelected ? "MenuItem.selectionBackground" : "Text.background"));
			panel.add(checkBox);

			return panel;
		}
		
		setText(getStringRepresentation(value));
		
		// The border the superclass chose, or focusBorder, is wrapped with the cell border on each
		// call.
		setBorder(BorderFactory.createCompoundBorder(getBorder(), UIManager.getBorder("TableCell.border")));
		return this;
	}
	
	/**
	 * Returns the accessible name for a single cell value.
	 * @param value
	 * @return the accessibility name
	 */
	protected String getAccessibleNameFromObject(Object value) {
     	// Null becomes the localized "none" text rather than an empty name.
     	if (value == null)
    		return Messages.getString("ACCNAME_STRING_NONE");
		if (value instanceof Date) {
			String accessName = MessageFormatter.formatAccessibleDate((Date) value);
			// prefix actual dates to avoid generating a separate string
			if (value instanceof ActualDate) {
				StringBuilder sb = new StringBuilder();
				sb.append(Messages.getString("ACCNAME_ACTUAL_DATE"));
				sb.append(' ');
				sb.append(accessName);
				accessName = sb.toString();
			}

			return accessName;
		}
		return value.toString();
	}

	/**
	 * Returns the display text for a cell value.
	 * @param value
	 * @return the display value of the cell
	 */
	protected String getStringRepresentation(Object value) {
    	if (value == null)
    		return ""; // $NON-NLS-1$
		if (value instanceof Date) {
			String retStr;
			retStr = DateFormatter.formatDate((Date)value);
			// ActualDate gets " A" after formatDate, RelativeDate switches to formatDisplayDate,
			// and other Dates keep formatDate.
			if (value instanceof ActualDate) 
				retStr += " A"; // $NON-NLS-1$
			else if (value instanceof RelativeDate)
				retStr = DateFormatter.formatDisplayDate((Date)value);
			return retStr;
		}
		return value.toString();
	}

	/**
	 * -1 means no row name is cached yet; these fields are shared by getTableCellRendererComponent
	 * and getAccessibleName.
	 */
	private int lastRow = -1;
	private String lastAccessibleName = ""; // $NON-NLS-1$

	protected String getAccessibleName(TableModel model, int viewRow) {
		
		// A repeat request for the cached row returns the stored name without reading the model.
		if (lastRow == viewRow) // I've been here before...
			return lastAccessibleName;
		
		List l = getAllValuesInRow(model,viewRow);
		
		StringBuilder sb = new StringBuilder();
		for (Iterator it = l.iterator(); it.hasNext();)
			sb.append(((ColumnValue)it.next()).toString()).append(", "); // separating ", " // $NON-NLS-1$ $NON-NLS-2$
		// With values "a" and "b" the builder holds "a, b, " and this yields "a, b,".
		lastAccessibleName = sb.toString().substring(0,sb.length()-1); // strip the trailing space
		lastRow = viewRow;
		return lastAccessibleName;
	}
	
	/**
	 * Produces one ColumnValue per column, in column order, pairing the column name with the
	 * accessible text of that row's value.
	 */
	protected List getAllValuesInRow(TableModel model, int viewRow)
	{
		List results = new ArrayList();
		for (int i=0;i<model.getColumnCount();i++)
		{
			Object o = model.getValueAt(viewRow, i);
			results.add(new ColumnValue(model.getColumnName(i),getAccessibleNameFromObject(o)) );
		}
        return results;
	}

}
