/*
 * Shows a single column, labelled by the constructor argument, that holds each row's total regular
 * and overtime hours across all of its hour slots. Group rows stay blank.
 */
package com.pelsavia.pvapplets.timesheetapproval.details;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TimesheetTotalsColumnModel extends TimesheetHoursTableModel {
	
	private static final long serialVersionUID = 2094256423144996165L;

	public TimesheetTotalsColumnModel(String totalColumnLabel) {
		super();
		
		List<String> labels = new ArrayList<String>();
		labels.add(totalColumnLabel);
		setHeaderLabels(labels);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		TimesheetDetailsNode node = getRow(rowIndex);
		if(node.isGroup())
			return "";
		
		// Sums every entry of each collection, and a null collection counts as zero. For example,
		// hours {8, 4} and overtime {1} give {12.0, 1.0}, whatever column index is asked for.
		double totalHours = rollupValues(node.getAllHours());
		double otTotalHours = rollupValues(node.getAllOTHours());
		
		double[] hoursColumn = new double[2];
		hoursColumn[0] = totalHours;
		hoursColumn[1] = otTotalHours;
		
		return ResourceHourRollupHelper.getDisplayText(hoursColumn);
	}
	
	private double rollupValues(Collection<Double> col) {
		double result = 0.0;
		
		if(col!=null) {
			for(Double val : col) {
				result += val.doubleValue();
			}
		}
		
		return result;
	}

}
