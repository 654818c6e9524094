/*
 * A Swing table model whose rows are BOTableRow objects and whose columns are FieldColumn
 * descriptions. Each cell is read and written by asking the row for the value of that column's
 * field name. Row and column changes made through the model fire the matching table events so
 * views refresh, while setRows swaps the list without any event. The optional comparator orders
 * rows only when sortList is called.
 */
package com.pelsavia.pvapplets.common.widgets.table;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class BOTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = -7911256275866186757L;

	private final List<FieldColumn> m_columns;
	
	protected List<BOTableRow> m_rows;
	
	protected Comparator<BOTableRow> m_comparator;

	public BOTableModel(List<FieldColumn> columns)
	{
		this(columns, null);
		
	}

	public BOTableModel(List<FieldColumn> columns, Comparator<BOTableRow> comparator)
	{
		// The columns are copied into the model's own list, so later changes to the caller's list
		// do not reach it; updateColumnsInModel replaces them in place.
		m_columns = new ArrayList<FieldColumn>(columns);
		m_rows = new ArrayList<BOTableRow>();
		m_comparator = comparator;
		
	}

	public FieldColumn getColumn(int column)
	{
		return m_columns.get(column);
	}

	public Class<?> getColumnClass(int column)
	{
		return m_columns.get(column).getColumnClass();
	}

	public int getColumnCount()
	{
		return m_columns.size();
	}

	public String getColumnName(int column)
	{
		return m_columns.get(column).getHeaderValue();
	}
	/**
	 * Returns the field name in the appropriate column
	 * @param column
	 * @return
	 */
	public String getColumnFieldName(int column)
	{
		return m_columns.get(column).getFieldName();
	}
	
	/**
	 * Returns the column's field name whatever the row, so every cell in a column maps to the same
	 * field.
	 */
	public String getColumnFieldName(int column, int row)
	{
		return m_columns.get(column).getFieldName();
	}
	
	/**
	 * Returns the column index for the column where the specified fieldName is shown
	 * @param fieldName	The fieldName whose column index is desired
	 * @return	The column index (in this model) where {@code fieldName} occurs, or -1 (invalid index) if the fieldName doesn't exist in this column
	 */
	public int getColumnFieldNameIndex(String fieldName)
	{
		if(fieldName == null || fieldName.trim().length() == 0)
			return -1;
		
		for(FieldColumn column: m_columns)
		{
			// Matching ignores case and the first matching column wins, so "name" finds a column
			// whose field is "Name".
			if(column.getFieldName().equalsIgnoreCase(fieldName))
				return m_columns.indexOf(column);
		}
		
		return -1;
	}

	public int getRowCount()
	{
		// A null list, possible after setRows(null), reads as zero rows.
		return m_rows != null ? m_rows.size() : 0;
	}
	
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return getTableRow(rowIndex).getValue(getColumnFieldName(columnIndex));
	}
	
	public BOTableRow getTableRow(int rowIndex)
	{
		return  m_rows.get(rowIndex);
	}

	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		BOTableRow tr = getTableRow(rowIndex);
		tr.setValue(value, getColumnFieldName(columnIndex));
		fireTableCellUpdated(rowIndex, columnIndex);
	}
		
	public void addTableRow(BOTableRow row)
	{
		m_rows.add(row);
		// The new row goes at the end, so the inserted range is the last index: with three rows
		// before, the event names row 3.
		fireTableRowsInserted(m_rows.size()-1, m_rows.size()-1 );		
	}
	
	public void removeTableRow(int rowIndex)
	{
		m_rows.remove(rowIndex);
		fireTableRowsDeleted(rowIndex, rowIndex);
	}
	
	public List<BOTableRow> getAllRows()
	{
		return m_rows;
	}
	
	public void setRows(List<BOTableRow> tableRows)
	{
		// Keeps the given list itself, not a copy, and fires no event, so views see the new rows
		// only after a later change event.
		m_rows = tableRows;
	}
	
	public Integer getIdForRow(int row)
	{
		try {
			// Any failure, such as a bad index or a missing object id, is printed and turns into
			// -1.
			return m_rows.get(row).getBusinessObject().getObjectId().getPrimaryKeyValue();
		} catch(Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	public void sortList() 
	{
		// With no comparator this does nothing, not even fire an event.
		if(m_comparator != null) {
			Collections.sort(m_rows, m_comparator);
			this.fireTableDataChanged();
		}
	}

	public void removeAllRows()
	{
		m_rows.clear();
		this.fireTableDataChanged();	
	}
	
	public void updateColumnsInModel(List<FieldColumn> columns)
	{
		m_columns.clear();
		m_columns.addAll(columns);
		// The structure event makes the table rebuild its columns from the new list.
		this.fireTableStructureChanged();
	}

	public List<? extends BusinessObject> getAllBusinessObjects() 
	{
		List<BusinessObject> allBos = new ArrayList<BusinessObject>();
		for(BOTableRow tr: m_rows)
			allBos.add(tr.getBusinessObject());
		
		return allBos;
	}

}
