/*
 * Presents one table row per counter reference held by PerfFrame, reading and writing each
 * counter's settings on the server it points to. rowOrder maps each displayed row to an index in
 * the frame's counter list. getValueAt, setValueAt and isRowVisible go through that map, while
 * compareRows uses list indexes directly. A header click picks a column and direction, and
 * sortByColumn rebuilds rowOrder through sortRows and notifies the table. When the counter list
 * changes size, resetRowOrder must run so rowOrder holds exactly one entry per row.
 */
package com.pelsavia.perfmon;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class CounterTableModel extends AbstractTableModel {

	private PerfFrame frame;
	ResourceBundle bundle;
	int[] rowOrder;
	int sortColumn;
	boolean sortAscending = true;
	final String[] columnNames;
	/**
	 * Only counter name, color, scale and visibility can be edited; the host name and the three
	 * value columns are read-only.
	 */
	final boolean[] columnEditable = new boolean[] { false, true, true, true, true, false, false, false };
	/**
	 * Sample values fix each column's class for renderers, editors and compareRows: String,
	 * String, Color, Float, Boolean, then Integer for the last three.
	 */
	final Object[] columnSamples = new Object[] { "", "", new Color(0, 0, 0), new Float(0.0f), Boolean.TRUE, 0, 0, 0 };

	public CounterTableModel(PerfFrame pf) {
		frame = pf;
		bundle = ResourceBundle.getBundle("com.pelsavia.perfmon.PerfBundle");
		columnNames = new String[] { bundle.getString("CAPTION_SERVER"), bundle.getString("CAPTION_COUNTER"), bundle.getString("CAPTION_COLOR"),
				bundle.getString("CAPTION_SCALE"), bundle.getString("CAPTION_VISIBLE"), bundle.getString("CAPTION_CURRENT"), bundle.getString("CAPTION_MINIMUM"),
				bundle.getString("CAPTION_MAXIMUM") };
		rowOrder = new int[50];
		for (int i = 0; i < 50; i++) {
			rowOrder[i] = i;
		}
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	public int getSlotCount() {
		return 4;
	}

	@Override
	public String getColumnName(int iCol) {
		return columnNames[iCol];
	}

	@Override
	public int getRowCount() {
		return (frame.getCounterRefs().size());
	}

	@Override
	public Object getValueAt(int iRow, int iCol) {
		return getCellValue(iRow, iCol, false);
	}

	public boolean isRowVisible(int iRow) {
		iRow = rowOrder[iRow];
		CounterLocation ri = frame.getCounterRefs().get(iRow);
		return frame.getServers().get(ri.serverIndex).isVisible(ri.counter);
	}

	/**
	 * Setting bAbsoluteRow skips the rowOrder lookup, for callers that already hold a counter-list
	 * index; an index past the end of the list yields null.
	 */
	public Object getCellValue(int iRow, int iCol, boolean bAbsoluteRow) {
		if (!bAbsoluteRow)
			iRow = rowOrder[iRow];
		if (iRow >= frame.getCounterRefs().size())
			return null;
		CounterLocation ri = frame.getCounterRefs().get(iRow);
		switch (iCol) {
		case 0:
			if (frame.isCsvUseLabels())
				return frame.getServers().get(ri.serverIndex).getDisplayName();
			else
				return frame.getServers().get(ri.serverIndex).getHostName();
		case 1:
			return frame.getServers().get(ri.serverIndex).getCounterName(ri.counter);
		case 2:
			return frame.getServers().get(ri.serverIndex).getColor(ri.counter);
		case 3:
			return new Float(frame.getServers().get(ri.serverIndex).getScaleFactor(ri.counter));
		case 4:
			return frame.getServers().get(ri.serverIndex).isVisible(ri.counter);
		case 5:
			int i = frame.getServers().get(ri.serverIndex)
					.getLatestValue(ri.counter);
			// A value of -1 means no sample yet, and the minimum uses Integer.MAX_VALUE the same
			// way; null leaves the cell blank and makes it sort before any number.
			if (i == -1)
				return null;
			else
				return i;
		case 6:
			i = frame.getServers().get(ri.serverIndex).getMinValue(ri.counter);
			if (i == Integer.MAX_VALUE)
				return null;
			else
				return i;
		case 7:
			i = frame.getServers().get(ri.serverIndex).getMaxValue(ri.counter);
			if (i == -1)
				return null;
			else
				return i;
		}
		return null;
	}

	@Override
	public Class<?> getColumnClass(int c) {
		return columnSamples[c].getClass();
	}

	@Override
	public boolean isCellEditable(int iRow, int iCol) {
		return columnEditable[iCol];
	}

	public void resetRowOrder() {
		int iRow;
		int rowCount = getRowCount();
		rowOrder = new int[rowCount];
		for (iRow = 0; iRow < rowCount; iRow++) {
			rowOrder[iRow] = iRow;
		}
	}

	@Override
	public void setValueAt(Object value, int iRow, int iCol) {
		// The displayed row is mapped to its counter-list index before the server setting changes.
		// Values arrive typed as getColumnClass says, for example a Float for the scale.
		iRow = rowOrder[iRow];
		CounterLocation ri = frame.getCounterRefs().get(iRow);
		if (iCol == 4)
			frame.getServers().get(ri.serverIndex).setVisible(ri.counter, (Boolean) value);
		else if (iCol == 3)
			frame.getServers().get(ri.serverIndex).setScaleFactor(ri.counter, (Float) value);
		else if (iCol == 2)
			frame.getServers().get(ri.serverIndex).setColor(ri.counter, (Color) value);
		else if (iCol == 1)
			frame.getServers().get(ri.serverIndex).setCounterName(ri.counter, (String) value);
		fireTableCellUpdated(iRow, iCol);
		frame.refreshViews();
	}

	/**
	 * Insertion sort over rowOrder. The first entry seeds the result list. Each remaining entry is
	 * placed before the first entry it should precede, or appended if there is none. Ties on the
	 * sort column are broken by the other columns from left to right, and rows that are still
	 * equal keep their previous relative order.
	 */
	public void sortRows() {
		int i;
		List<Integer> alTemp = new ArrayList<Integer>();
		List<Integer> alNew = new ArrayList<Integer>();

		alNew.add(rowOrder[0]);
		for (i = 0; i < rowOrder.length - 1; i++) {
			// Adding each entry at the front and later removing from the end feeds the rows in
			// their original order.
			alTemp.add(0, rowOrder[i + 1]);
		}

		while (alTemp.size() != 0) {
			Integer index = alTemp.remove(alTemp.size() - 1);
			boolean bInserted = false;

			for (i = 0; i < alNew.size(); i++) {
				Integer index2 = alNew.get(i);
				int iResult = this.compareRows(index.intValue(), index2.intValue(), sortColumn);
				if (iResult == 0)
					for (int j = 0; j < getColumnCount() && iResult == 0; j++) {
						if (j != sortColumn)
							iResult = this.compareRows(index.intValue(), index2.intValue(), j);
					}
				// compareRows gives -1 when the new row is smaller; negating it for ascending
				// order makes it positive, so with values 1 and 3 the 1 is inserted before the 3.
				if (sortAscending)
					iResult = -iResult;
				if (iResult > 0) {
					alNew.add(i, index);
					bInserted = true;
					break;
				}
			}

			if (!bInserted) {
				alNew.add(index);
			}
		}

		for (i = 0; i < alNew.size(); i++) {
			rowOrder[i] = alNew.get(i).intValue();
		}
	}

	public void sortByColumn(int iColumn, boolean bAscending) {
		sortAscending = bAscending;
		sortColumn = iColumn;
		sortRows();
		fireTableChanged(new TableModelEvent(this));
	}

	/**
	 * Compares two counter-list indexes according to the column's class. Null sorts below any
	 * value, numbers compare by double value, strings lexically, false before true, and other
	 * classes such as Color by their toString text. The result is always -1, 0 or 1.
	 */
	public int compareRows(int row1, int row2, int column) {
		Class columnClass = getColumnClass(column);
		Object o = getCellValue(row1, column, true);
		Object o1 = getCellValue(row2, column, true);

		if ((o == null) && (o1 == null)) {
			return 0;
		} else if (o == null) {
			return -1;
		} else if (o1 == null) {
			return 1;
		}

		// Float and Integer both have Number as their direct superclass, so the scale and value
		// columns take this branch.
		if (columnClass.getSuperclass() == Number.class) {
			double doubleValue = ((Number) o).doubleValue();
			double doubleValue1 = ((Number) o1).doubleValue();

			if (doubleValue < doubleValue1)
				return -1;
			else if (doubleValue > doubleValue1)
				return 1;
			else
				return 0;
		} else if (columnClass == Date.class) {
			long time = ((Date) o).getTime();
			long time1 = ((Date) o1).getTime();

			if (time < time1)
				return -1;
			else if (time > time1)
				return 1;
			else
				return 0;
		} else if (columnClass == String.class) {
			int iResult = ((String) o).compareTo((String) o1);

			if (iResult < 0)
				return -1;
			else if (iResult > 0)
				return 1;
			else
				return 0;
		} else if (columnClass == Boolean.class) {
			boolean b = ((Boolean) o).booleanValue();
			boolean b1 = ((Boolean) o1).booleanValue();

			if (b == b1)
				return 0;
			else if (b)
				return 1;
			else
				return -1;
		} else {
			int iResult = o.toString().compareTo(o1.toString());
			if (iResult < 0)
				return -1;
			else if (iResult > 0)
				return 1;
			else
				return 0;
		}
	}

	public void installHeaderSortListener(JTable table) {
		JTable tempTable = table;
		tempTable.setColumnSelectionAllowed(false);
		MouseAdapter listMouseListener = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				TableColumnModel columnModel = tempTable.getColumnModel();
				int iColumn = tempTable.convertColumnIndexToModel(columnModel.getColumnIndexAtX(e.getX()));

				if ((e.getClickCount() == 1) && (iColumn != -1)) {
					int iShiftPressed = e.getModifiers() & InputEvent.SHIFT_MASK;
					boolean bAscending = (iShiftPressed == 0);

					// A plain click on the column already sorted ascending flips it to descending;
					// a Shift-click always sorts descending.
					if (bAscending && sortAscending && (sortColumn == iColumn))
						bAscending = false;

					sortByColumn(iColumn, bAscending);
				}
			}
		};

		tempTable.getTableHeader().addMouseListener(listMouseListener);
	}
}
