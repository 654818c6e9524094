/*
 * Shows a DefaultTableModel's rows in sorted order through indexes, whose entry at each display
 * position holds the data row shown there. getValueAt, setValueAt and the remove methods translate
 * display rows through it, and getRowIndex and getIndexedRowPosition expose the mapping both ways.
 * sortByColumn hands sorting to a TableSorter created on first use, then fires a full data change.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

public class SortableTableModel extends DefaultTableModel
{
	private static final long serialVersionUID = -7470041657427990836L;
	TableSorter sorter;
	int[] indexes;

	public SortableTableModel()
	{
		super();
	}

	/**
	 * Only column 1 is editable, for every row.
	 */
	public boolean isCellEditable(final int row, final int col)
	{
		// Note that the data/cell address is constant,
		// no matter where the cell appears onscreen.
		if (col == 1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * The inverse of getRowIndex, found by linear search: with indexes {2, 0, 1}, data row 2 is
	 * shown at position 0.
	 */
	public int getIndexedRowPosition(final int iRow)
	{
		if (indexes == null || indexes.length <= iRow || iRow <= -1)
		{
			return iRow;
		}
		for (int i = 0; i < indexes.length; i++)
		{
			if(indexes[i] == iRow)
			{
				return i;
			}
		}
		return iRow;
	}
	
	/**
	 * Rebuilds an identity mapping whenever the array is missing or its length differs from the
	 * row count, which after any removal discards the sort order.
	 */
	public int[] getIndexes()
	{
		int n = getRowCount();
		if (indexes == null || indexes.length != n)
		{
			indexes = new int[n];
			for (int i = 0; i < n; i++)
			{
				indexes[i] = i;
			}
		}
		return indexes;
	}
	
	public int getRowIndex(final int iRow)
	{
		if (indexes == null || indexes.length <= iRow || iRow <= -1)
		{
			return iRow;
		}
		return indexes[iRow];
	}
	
	public void setValueAt(final Object value, final int row, final int col)
	{
		int rowIndex = row;
		if(indexes != null && row < indexes.length)
		{
			// Like getValueAt, a row past indexes.length is used as is.
			rowIndex = indexes[row];
		}
		super.setValueAt(value, rowIndex, col);
	}

	public Object getValueAt(final int row, final int col)
	{
		int rowIndex = row;
		if (indexes != null && row < indexes.length)
		{
			rowIndex = indexes[row];
		}
		if(getDataVector().size() <= rowIndex)
		{
			return null;
		}
		return super.getValueAt(rowIndex, col);
	}

	public void clearIndexes()
	{
		indexes = null;
	}

	/**
	 * The row is a display position; the getIndexes call after removal resets the mapping to
	 * identity because the row count shrank.
	 */
	public void removeRow(final int row)
	{
		getIndexes();
		if(row < 0)
		{
			return;
		}

		int rowIndex = row;
		if(indexes != null && row < indexes.length)
		{
			rowIndex = indexes[row];
		}
		super.removeRow(rowIndex);
		getIndexes();
	}

	/**
	 * Display rows are mapped to data rows and removed from highest to lowest so lower targets do
	 * not shift; e.g. rows {0, 2} with indexes {2, 0, 1} remove data rows 2 then 1.
	 */
	public void removeRows(final int[] rows)
	{
		getIndexes();
		// reassign to the rows parameter, the indexes of the rows in the original unsorted table
		int[] rowIndexs = new int[rows.length];

		for (int j = 0; j < rows.length; j++)
		{
			if (indexes != null && rows[j] < indexes.length)
			{
				rowIndexs[j] = indexes[rows[j]];
			}
		}

		// ensure rows are sorted ascending
		Arrays.sort(rowIndexs);

		// traverse backward - lowest index left
		for (int i = rows.length - 1; i >= 0; i--)
		{
			super.removeRow(rowIndexs[i]);
			getIndexes();
		}

	}
	
	public void sortByColumn(final int column, final boolean isAscent)
	{
		if (sorter == null)
		{
			sorter = new TableSorter(this);
		}
		sorter.sort(column, isAscent);
		fireTableDataChanged();
	}
}
