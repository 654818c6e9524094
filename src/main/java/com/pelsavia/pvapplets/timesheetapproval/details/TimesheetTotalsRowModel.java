package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.PhoenixException;
import com.pelsavia.guisupport.timeapproval.TimesheetDetails;

import javax.swing.table.AbstractTableModel;

/**
 * The one-row table under the hours table: for each day of the period, the regular and overtime
 * hours of all the timesheet's resource hours.
 */
public class TimesheetTotalsRowModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	private final TimesheetDetails m_details;

	public TimesheetTotalsRowModel(TimesheetDetails details)
	{
		m_details = details;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		return String.class;
	}

	public int getColumnCount()
	{
		// One column per period date; the column index is the bucket index passed to
		// getResourceHoursForBucket.
		return m_details.getPeriodDates().size();
	}

	public int getRowCount()
	{
		return 1;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		try
		{
			return ResourceHourRollupHelper.rollupResourceHoursForDisplay(
					m_details.getResourceHoursForBucket(columnIndex), m_details.getStatus());
		}
		catch (PhoenixException e)
		{
			// getValueAt cannot declare PhoenixException, so it is rethrown unchecked with the
			// cause kept.
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
