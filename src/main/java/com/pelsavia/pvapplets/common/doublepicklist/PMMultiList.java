/*
 * Provides a sortable table list that reports single clicks to ItemListeners and double clicks to
 * ActionListeners. Callers set headings and column sizes, add cells into the m_data row lists with
 * addCell or addRow, then call initTable. initTable builds a SortableTableModel over m_data and
 * the headings, installs the header and column-0 renderers, and applies m_colSizes as preferred
 * widths. Row numbers passed in are display positions, and they are mapped through the model's
 * indexes to m_data positions so they address the data row actually shown after a header click
 * re-sorts the model. Selection changes reach valueChanged, which turns them into ItemEvents for
 * the item listeners.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A user settable sortable table control that implements ItemSelectable
 * Default table mode is single column, single selection
 * 
 */

public class PMMultiList extends JTable implements ItemSelectable
{
	private static final long serialVersionUID = 3107318243008069370L;
	/**
	 * Created by initTable and null until then, so refreshData, removeRow, removeRows and
	 * setCellImage need initTable to have run first.
	 */
	private SortableTableModel datamodel = null; //base data model
	private final java.util.List<ActionListener> actionListeners = new Vector<ActionListener>(); // for doubleclicks in list
	private final java.util.List<ItemListener> itemListeners = new Vector<ItemListener>(); // for single clicks in list
	/**
	 * Rows in data order rather than display order, each a list of cell objects indexed by column;
	 * initTable passes it to the model as its data vector.
	 */
	private final Vector<java.util.List<Object>> m_data = new Vector<java.util.List<Object>>(1, 5); // list of the data
	private final Vector<String> m_headings = new Vector<String>(3, 1); // list of the column headings
	/**
	 * Per-column classes, sized by setHeadings and overwritten by setColClass with the class of
	 * the last object added to each column; the model built in initTable reads this field on every
	 * getColumnClass call.
	 */
	Class<?>[] columnClasses = null;
	/**
	 * Preferred column widths, applied only in initTable; setHeadings fills it with 100 per column
	 * when nothing was set earlier.
	 */
	private int[] m_colSizes = null; // array of column sizes
	private int m_selMode = ListSelectionModel.SINGLE_SELECTION;

	/**
	 * Sets a gridless single-selection look and hooks the double-click listener; the
	 * SortableTableModel and its columns only exist once setHeadings and initTable have run.
	 */
	public PMMultiList()
	{
		super();
		setIntercellSpacing(new java.awt.Dimension(0, 0));
		setShowVerticalLines(false);
		setShowHorizontalLines(false);
		setSelectionMode(m_selMode);
		getSelectionModel().setValueIsAdjusting(false);
		setRowHeight(18);
		setRowMargin(0);
		getTableHeader().setReorderingAllowed(false);
		addMouseListener(new TableMouseListener());
		setSize(200, 200);
	}

	/**
	 * Only cells holding IconData get the new icon, and the model must exist because the cell
	 * update event that makes the row repaint is fired on it.
	 */
	public void setCellImage(final int iRow, final int iCol, final ImageIcon ico)
	{
		Object obj = getCellObject(iRow, iCol);
		if (obj != null && obj instanceof IconData)
		{
			((IconData) obj).m_icon = ico;
			datamodel.fireTableCellUpdated(iRow, iCol);
		}
	}

	public void setCellObject(final int iRow, final int iCol, final Object obj)
	{
		// The row is a display position, so it is mapped to the m_data row. Positions outside
		// m_data or the row's cells are ignored, and no change event is fired, so refreshData is
		// needed to repaint.
		int iBackRow = iRow;
		if (getModel() instanceof SortableTableModel)
		{
			iBackRow = ((SortableTableModel) getModel()).getRowIndex(iRow);
		}
		if (m_data.size() > iBackRow && m_data.get(iBackRow).size() > iCol)
		{
			m_data.get(iBackRow).set(iCol, obj);
		}
	}

	public Object getCellObject(final int iRow, final int iCol)
	{
		// Once a model exists, the read goes through its getValueAt, which applies the sort
		// mapping; before initTable the row indexes m_data directly.
		if (datamodel != null && iRow >= 0)
		{
			return datamodel.getValueAt(iRow, iCol);
		}
		else if (m_data != null && m_data.size() > iRow && m_data.get(iRow).size() > iCol)
		{
			return m_data.get(iRow).get(iCol);
		}
		return null;
	}

	public String getCellText(final int iRow, final int iCol)
	{
		return getCellObject(iRow, iCol).toString();
	}

	public void setColumnClasses(final Class<?>[] classes)
	{
		columnClasses = classes;
	}

	public Class<?>[] getColumnClasses()
	{
		return columnClasses;
	}

	public void setColumnSizes(final String[] sizes)
	{
		// Each string must parse as an int; otherwise Integer.parseInt throws and m_colSizes is
		// left as a new, partly filled array.
		m_colSizes = new int[sizes.length];
		for (int i = 0; i < sizes.length; i++)
		{
			m_colSizes[i] = Integer.parseInt(sizes[i]);
		}
	}

	public void setColumnSizes(final int[] sizes)
	{
		m_colSizes = sizes;
	}

	/**
	 * Reports the widths currently shown by the column model rather than the stored sizes, one per
	 * entry of m_colSizes; a column that does not exist yields an empty string.
	 */
	public String[] getColumnSizes()
	{
		if (m_colSizes != null)
		{
			String[] asList = new String[m_colSizes.length];
			for (int iIndex = 0; iIndex < asList.length; iIndex++)
			{
				try
				{
					asList[iIndex] = String.valueOf(getColumnWidth(iIndex));
				}
				catch (Exception e)
				{
					asList[iIndex] = "";
				}
			}
			return asList;
		}
		return null;
	}

	/**
	 * Only updates the stored size, which takes effect at the next initTable; iCol must be below
	 * the length of m_colSizes.
	 */
	public void setColumnWidth(final int iCol, final int iWidth)
	{
		m_colSizes[iCol] = iWidth;
	}

	public int getColumnWidth(final int iCol)
	{
		return super.getColumnModel().getColumn(iCol).getWidth();
	}

	/**
	 * Null leaves everything unchanged. Each call resets columnClasses to all nulls for the new
	 * column count and keeps sizes set earlier with setColumnSizes; otherwise every column gets
	 * 100, e.g. three headings give {100, 100, 100}.
	 */
	public void setHeadings(final String[] headings)
	{
		if (headings == null)
		{
			return;
		}
		columnClasses = new Class[headings.length];

		if (m_colSizes == null)
		{
			m_colSizes = new int[headings.length];
			for (int c = 0; c < m_colSizes.length; c++)
			{
				m_colSizes[c] = 100;
			}
		}

		m_headings.clear();
		for (int i = 0; i < headings.length; i++)
		{
			m_headings.add(headings[i]);
		}
	}

	public String[] getHeadings()
	{
		return m_headings.toArray(new String[m_headings.size()]);
	}

	/**
	 * Switches between single-row and multi-interval selection and remembers the mode in
	 * m_selMode.
	 */
	public void setMultiSelect(final boolean b)
	{
		if (b)
		{
			m_selMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
		}
		else
		{
			m_selMode = ListSelectionModel.SINGLE_SELECTION;
		}
		setSelectionMode(m_selMode);
	}

	public int getNumberOfCols()
	{
		return super.getColumnCount();
	}

	public int getNumberOfRows()
	{
		return super.getRowCount();
	}

	public Object[] getSelectedObjects()
	{
		return null;
	}

	/**
	 * Selects exactly one row, then fires an explicit SELECTED event; because the selection change
	 * also reaches valueChanged, listeners can be notified more than once. Nothing happens on an
	 * empty table.
	 */
	public void setSelectedRow(final int i)
	{
		if (getRowCount() > 0)
		{
			setRowSelectionInterval(i, i);
			ItemEvent evSel = new ItemEvent(this, ItemEvent.SELECTED, this, ItemEvent.SELECTED);
			fireSelectionValueChanged(evSel);
		}
	}

	/**
	 * Returns the user object carried by an IconData cell, or null when the cell is empty or out
	 * of range.
	 */
	public Object getUserData(final int iRow, final int iCol)
	{
		Object obj = getCellObject(iRow, iCol);
		if (obj == null)
		{
			return null;
		}
		IconData id = (IconData) obj;
		return id.m_userData;
	}

	public synchronized void addActionListener(final ActionListener l)
	{
		actionListeners.add(l);
	}

	public void addCell(final int iRow, final int iCol, final java.util.Date dtDate, final String sDate)
	{
		addCell(iRow, iCol, new DateString(dtDate, sDate));
	}

	public void addCell(final int iRow, final int iCol, final java.util.Date dtDate, final String sDate,
			final ImageIcon img, final Object userData)
	{
		DateString dateString = new DateString(dtDate, sDate);
		addCell(iRow, iCol, new IconData(img, dateString, userData));
	}

	public void addCell(final int iRow, final int iCol, final String sData, final ImageIcon img, final Object userData)
	{
		addCell(iRow, iCol, new IconData(img, sData, userData));
	}

	/**
	 * The row is first mapped from display position to m_data position. The column class update is
	 * best effort: its exception, including when setHeadings has not sized columnClasses, is
	 * swallowed and the cell is still stored.
	 */
	public void addCell(int iRow, final int iCol, final Object data)
	{
		if (getModel() instanceof SortableTableModel)
		{
			iRow = ((SortableTableModel) getModel()).getRowIndex(iRow);
		}
		try
		{
			setColClass(iCol, data);
		}
		catch (Exception e)
		{
			// no op
		}
		// A row past the end is appended as a new row with data as its only cell, whatever iCol
		// is; e.g. with two rows, addCell(5, 2, x) creates row 2 holding x in column 0.
		if (m_data.size() - 1 < iRow)
		{
			java.util.List<Object> row = new Vector<Object>();
			row.add(data);
			m_data.add(row);
		}
		else
		{
			java.util.List<Object> curRow = m_data.get(iRow);
			// Likewise, a column past the row's end is appended, so a one-cell row given iCol 3
			// gets the value in column 1; an existing column is replaced.
			if (curRow.size() - 1 < iCol)
			{
				curRow.add(data);
			}
			else
			{
				curRow.set(iCol, data);
			}
		}
	}

	public void addRow(final int iRow, final String sData, final ImageIcon img, final Object userData)
	{
		addRow(iRow, new IconData(img, sData, userData));
	}

	/**
	 * Inserts a new one-cell row at the mapped position, shifting later rows down, or appends it
	 * when the position is past the end; column 0's class follows the new data.
	 */
	public void addRow(int iRow, final Object data)
	{
		TableModel tabelMode = getModel();
		if (tabelMode instanceof SortableTableModel)
		{
			iRow = ((SortableTableModel) tabelMode).getRowIndex(iRow);
		}
		try
		{
			setColClass(0, data);
		}
		catch (Exception e)
		{
			// no op
		}
		java.util.List<Object> row = new Vector<Object>();
		row.add(data);
		if (m_data.size() - 1 < iRow)
		{
			m_data.add(row);
		}
		else
		{
			m_data.add(iRow, row);
		}
	}

	public synchronized void addItemListener(final ItemListener l)
	{
		itemListeners.add(l);
	}

	/**
	 * Empties the data and drops the sort mapping so row positions map to themselves again, then
	 * tells the model to reload.
	 */
	public void clear()
	{
		if (m_data != null)
		{
			m_data.clear();
		}
		if (datamodel != null)
		{
			datamodel.clearIndexes();
		}
		if (datamodel != null)
		{
			datamodel.fireTableDataChanged();
		}
	}

	/**
	 * Listeners are called in the order they were added, on the calling thread, while this table's
	 * lock is held.
	 */
	public synchronized void fireActionEvent(final ActionEvent e)
	{
		for (final ActionListener listener : actionListeners)
		{
			listener.actionPerformed(e);
		}
	}

	public synchronized void fireSelectionValueChanged(final ItemEvent e)
	{
		if(itemListeners == null) return;
		for (final ItemListener l : itemListeners)
		{
			l.itemStateChanged(e);
		}
	}

	/**
	 * Must follow setHeadings, since each heading needs an entry in m_colSizes. The anonymous
	 * model answers column classes from the live columnClasses field, so it reports classes set by
	 * later addCell calls.
	 */
	public void initTable(final boolean sortable)
	{
		// create new custom table model which sets the col classes and enables sorting
		datamodel = new SortableTableModel()
		{
			private static final long serialVersionUID = 1383136778690590273L;

			public Class<?> getColumnClass(final int col)
			{
				if (columnClasses != null)
				{
					return columnClasses[col];
				}
				return Object.class;
			}
		};
		// The headings become the model's column identifiers.
		datamodel.setDataVector((Vector) m_data, m_headings);
		setModel(datamodel);

		TableCellRenderer headerRenderer = null;

		// With sorting, a header click reports the column and direction to the listener below,
		// which sorts the model; without it, headers are plain bold labels.
		if (sortable)
		{
			SortableTableHeaderCellRenderer sortableHeaderRenderer = new SortableTableHeaderCellRenderer()
			{
				//Return the column's header alignment and appearance.
				protected int getHeaderAlignment(final JTable table, final int column)
				{
					return SwingConstants.CENTER;
				}
			};

			//Set renderer into the association table.
			sortableHeaderRenderer.setAssocTable(this);
			// Set empty border (no left/right margin for text to nav button)
			sortableHeaderRenderer.setBorder(null);
			sortableHeaderRenderer.setBackground(UIManager.getColor("Label.background"));
			sortableHeaderRenderer.setForeground(UIManager.getColor("Label.foreground"));
			sortableHeaderRenderer.addTableSortChangedListener(new SortableTableHeaderCellRenderer.TableSortChangedListener()
			{
				public void tableSortChanged(final JTable table, final int column, final boolean ascending)
				{
					datamodel.sortByColumn(column, ascending);
				}
			});
			headerRenderer = sortableHeaderRenderer;
		}
		else
		{
			headerRenderer = new NonSortableHeaderRenderer();
		}

		DefaultTableCellRenderer renderer = new IconTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.LEFT);

		TableColumnModel colModel = getColumnModel();
		int n = m_headings.size();
		for (int i = 0; i < n; i++)
		{
			// Only column 0 gets the icon renderer, so IconData and DateString values in other
			// columns render through the default renderer for their column class.
			if (i == 0)
			{
				colModel.getColumn(i).setCellRenderer(renderer);
			}
			colModel.getColumn(i).setHeaderRenderer(headerRenderer);
			colModel.getColumn(i).setPreferredWidth(m_colSizes[i]);
		}

	}

	public void refreshData()
	{
		datamodel.fireTableDataChanged();
	}

	public synchronized void removeActionListener(final ActionListener l)
	{
		actionListeners.remove(l);
	}

	public synchronized void removeItemListener(final ItemListener l)
	{
		itemListeners.remove(l);
	}

	/**
	 * Removes by display position, then moves the selection to the row above, or to row 0 when the
	 * first row was removed.
	 */
	public void removeRow(final int row)
	{
		datamodel.removeRow(row);
		if (row > 0)
		{
			setSelectedRow(row - 1);
		}
		// if row==0 then select first row (row 0)
		else if (row == 0)
		{
			setSelectedRow(0);
		}
		else
		{
			setSelectedRow(-1);
		}
	}

	public void removeRows(final int[] rows)
	{
		if (rows == null || rows.length == 0)
		{
			return;
		}
		// The model maps the positions itself, so sorting the caller's array afterwards, which
		// reorders it in place, only serves to find the lowest removed position; e.g. {4, 2}
		// selects row 1.
		datamodel.removeRows(rows);

		// ensure rows are sorted ascending
		Arrays.sort(rows);
		// get very first item that was selected
		int i = rows[0];
		if (i > 0)
		{
			setSelectedRow(i - 1);
		}
		// if row==0 then select first row (row 0)
		else if (i == 0)
		{
			setSelectedRow(0);
		}
		else
		{
			setSelectedRow(-1);
		}
	}

	/**
	 * Runs after JTable's own handling: a finished change is sent as SELECTED and one still
	 * adjusting as ITEM_STATE_CHANGED, both with this table as the item.
	 */
	public void valueChanged(final ListSelectionEvent e)
	{
		super.valueChanged(e);
		ItemEvent evSel = null;
		if (!e.getValueIsAdjusting())
		{
			evSel = new ItemEvent(this, ItemEvent.SELECTED, this, ItemEvent.SELECTED);
		}
		else
		{
			evSel = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.ITEM_STATE_CHANGED);
		}
		fireSelectionValueChanged(evSel);
	}

	/**
	 * Sets the appropriate column class from the data if possible
	 * 
	 * @param iCol int - zero based column
	 * @param data Object
	 * @throws Exception
	 */
	private void setColClass(final int iCol, final Object data) throws Exception
	{
		// A null cell records String as the column class; otherwise a column beyond columnClasses
		// makes the method throw, which its callers ignore.
		if (data == null)
		{
			columnClasses[iCol] = "".getClass();
			return;
		}
		if (columnClasses.length > iCol)
		{
			columnClasses[iCol] = data.getClass();
		}
		else
		{
			throw new Exception("Col: " + iCol + " could not be created.");
		}
	}

	/**
	 * Greys the cell and selection text with the look and feel's disabled label colour, passes the
	 * state to each header renderer, and repaints the header so the change shows at once.
	 */
	public void setEnabled(final boolean enabled)
	{
		Color fg = enabled ? UIManager.getColor("Table.foreground") : UIManager.getColor("Label.disabledForeground");
		setForeground(fg);
		setSelectionForeground(fg);
		TableColumnModel colModel = this.getColumnModel();

		for(int i = 0; i < colModel.getColumnCount(); i++)
		{
			// Sortable and non-sortable header renderers both receive the enable state.
			final TableCellRenderer colHeaderRenderer = colModel.getColumn(i).getHeaderRenderer();
			if (colHeaderRenderer instanceof SortableTableHeaderCellRenderer)
			{
				((SortableTableHeaderCellRenderer) colHeaderRenderer).setEnabled(enabled);
			}
			else if (colHeaderRenderer instanceof Component)
			{
				((Component) colHeaderRenderer).setEnabled(enabled);
			}
		}
		this.getTableHeader().repaint();

		super.setEnabled(enabled);
	}

	// Nested classes
	static class IconTableCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = 5303733235359680177L;

		/**
		 * IconData shows its icon and the text of its wrapped data, DateString shows its own text,
		 * and anything else falls back to the default handling.
		 */
		public void setValue(final Object value)
		{
			if (value instanceof IconData)
			{
				IconData ivalue = (IconData) value;
				setIcon(ivalue.m_icon);
				setText(ivalue.m_data.toString());
			}
			else if (value instanceof DateString)
			{
				DateString ivalue = (DateString) value;
				setText(ivalue.toString());
			}
			else
			{
				super.setValue(value);
			}
		}
	}

	/**
	 * Renders headers for non-sortable tables.
	 */
	private class NonSortableHeaderRenderer extends JLabel implements TableCellRenderer
	{
		private static final long serialVersionUID = 6465375162934473888L;

		public Component getTableCellRendererComponent(final JTable table, final Object value,
				final boolean isSelected, final boolean hasFocus, final int row, final int column)
		{
			if (value == null)
			{
				setText("");
			}
			else
			{
				// The heading is escaped with EncodingUtil.encodeHTML and wrapped in html tags, so
				// the JLabel renders it as HTML while markup characters in the text display
				// literally.
				setText("<html><p>" + EncodingUtil.encodeHTML(value.toString()) + "</p></html>");
			}
			setOpaque(true);
			setFont(getFont().deriveFont(Font.BOLD));
			setHorizontalAlignment(SwingConstants.CENTER);
			return this;
		}
	}

	/**
	 * Notifies that an Action event occured on an item of this table
	 */
	class TableMouseListener extends java.awt.event.MouseAdapter
	{
		/**
		 * Only a click count of exactly 2 fires, so a triple click sends nothing extra; the action
		 * command is DOUBLECLICK.
		 */
		public void mouseClicked(final java.awt.event.MouseEvent e)
		{
			if (e.getClickCount() == 2) // test for double click
			{
				fireActionEvent(new ActionEvent(PMMultiList.this, ActionEvent.ACTION_PERFORMED, "DOUBLECLICK"));
			}
		}
	}

}
