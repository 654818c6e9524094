/*
 * Serves timesheet detail rows to a Swing table with one column per header label. Each cell shows
 * a node's regular and overtime hours for that column's index, formatted by
 * ResourceHourRollupHelper. Every insert or remove changes the row list first and then fires the
 * matching table event.
 */
package com.pelsavia.pvapplets.timesheetapproval.details;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for timesheet hours.
 */
public class TimesheetHoursTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = -187080713365307985L;

	private List<TimesheetDetailsNode> m_rows = new ArrayList<TimesheetDetailsNode>();
	private List<String> m_headerLabels = new ArrayList<String>();
	
	
	public TimesheetHoursTableModel() {
	}
	
	public TimesheetHoursTableModel(List<String> headerLabels) {
		this();
		// The list is stored by reference, not copied, and the column count is its size.
		m_headerLabels = headerLabels;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	@Override
	public int getColumnCount() {
		return m_headerLabels.size();
	}

	@Override
	public int getRowCount() {
		return m_rows.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// The column index is passed straight to the node as its hour slot, so column 0 reads the
		// node's first hour count.
		Double hours = m_rows.get(rowIndex).getHourCount(columnIndex);
		Double otHours = m_rows.get(rowIndex).getOTHourCount(columnIndex);
		
		// A cell with neither value is blank. If only one value is present, the other counts as
		// zero, so 8.0 regular and no overtime becomes {8.0, 0.0}.
		if (hours == null && otHours == null) return "";
		double[] hoursColumn = { getDouble(hours), getDouble(otHours) };
		
		return ResourceHourRollupHelper.getDisplayText(hoursColumn);
	}

	private double getDouble(Double hours) {
		return hours != null ? hours.doubleValue()  : 0.0;
	}
	
	@Override
	public String getColumnName(int column) {
		// Columns past the label list fall back to AbstractTableModel's default letter names.
		if(column<m_headerLabels.size())
			return m_headerLabels.get(column);
		else
			return super.getColumnName(column);
	}
	
	public void insertRow(TimesheetDetailsNode newRow)
	{
		insertRow(newRow, m_rows.size());
	}

	public TimesheetDetailsNode getRow(int i) throws IndexOutOfBoundsException {
		return m_rows.get(i);
	}

	public void insertRow(TimesheetDetailsNode node, int index)
	{
		m_rows.add(index, node);
		fireTableRowsInserted(index, index);
	}
	
	public void removeRow(int index) throws IndexOutOfBoundsException
	{
		m_rows.remove(index);
		fireTableRowsDeleted(index, index);
	}
	
	public boolean removeRow(TimesheetDetailsNode node)
	{
		// Matches by equals and removes only the first occurrence. It returns false and fires no
		// event when the node is absent.
		int index = m_rows.indexOf(node);
		if (index >= 0) {
			removeRow(index);
			return true;
		}
		return false;
	}
	
	protected final void setHeaderLabels(List<String> headerLabels) {
		m_headerLabels = headerLabels;
	}

}
