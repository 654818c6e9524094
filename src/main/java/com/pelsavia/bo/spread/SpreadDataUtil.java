package com.pelsavia.bo.spread;

import java.sql.Date;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Utility class for spread data stored in the database.
 */
public class SpreadDataUtil {
	/**
	 * Parse a BLOB retrieved from the database.
	 */
	public static ResultSet parseSpreadBlob(String blob) {
		// A blob no longer than the header text cannot hold any field, so it is treated like null
		// and returns null.
		if (blob != null && blob.length() > "DATEMGRDATA".length()) {
			List<double[]> vecSpreadData = new ArrayList<double[]>(10);
			List<String> vecFieldNames = new ArrayList<String>(40);

			SpreadReader reader = new SpreadReader(blob.toCharArray());
			String str = reader.readString();
			// Without the header, the result set is still built, but it has no columns and no
			// rows.
			if (str.equals("DATEMGRDATA")) {
				// add implied date and bucket columns
				vecFieldNames.add("Date"); //$NON-NLS-1$
				// Columns 0 and 1 of every row are the implied Date and Bucket. A stored field
				// index n lands at row position n+1, so stored indices start at 1.
				vecFieldNames.add("Bucket"); //$NON-NLS-1$
				
				
				// loop through field names
				while (true) {
					String strFieldName = reader.readString();
					if (strFieldName != null && strFieldName.length() > 0)
						vecFieldNames.add(strFieldName);
					else
						break;
				}

				// loop through date values
				while (true) {
					double date = reader.readDouble();
					// A date below 0.01 ends the date list. This covers the 0.0 that readDouble
					// returns once input runs out.
					if (date < 0.01)
						break;
					
					double[] dFieldValues = new double[vecFieldNames.size()];
					dFieldValues[0] = date;		// date value
					dFieldValues[1] = 0.0;		// dummy bucket value
					
					// loop through spread values in current date range
					while (true) {
						char lField = reader.readChar();
						if (lField != 0 && lField != '|') {
							double dVal = reader.readDouble();
							// Indices past the known columns are dropped. Because the write goes
							// to lField+1, an index equal to length-1 still overruns the array.
							if (lField < dFieldValues.length) 
								dFieldValues[lField+1] = dVal;
						}
						else 
							break;
					}
					
					vecSpreadData.add(dFieldValues);
				}
			}

			// create new spread result set
			if (vecFieldNames.size() > 0) {
				return new SpreadResultSet(vecFieldNames, vecSpreadData);
			}
			else {
				return null;
			}
		}
		else {
			return null;
		}
	}
	
	/**
	 * Roll up detailed spread data (e.g., daily or weekly) into monthly,
	 * quarterly, and yearly data.
	 */
	public static ResultSet rollupSpread(ResultSet rs) {
		if (rs == null) {
			return null;
		}
		
		
		SpreadResultSet srs = (SpreadResultSet) rs;
		List<double[]> data = srs.getRows();
		List<double[]> rollupData = new ArrayList<double[]>(10);
		
		Date curDate = null;
		double[] newMonthRow = null;
		double[] newQtrRow = null;
		double[] newYearRow = null;
		double[] row;	
		Date date;		
		
		Calendar cal = new GregorianCalendar();
		
		for (int i=0; true; i++) {
			row = null;
			
			if (i < data.size()) {
				row = data.get(i);
				date = SpreadDates.toDate(row[0]);
			}
			else {
				// A 0.0 sentinel date after the last row forces the final month, quarter and year
				// rows to be flushed. The year check below then stops the loop.
				date = SpreadDates.toDate(0.0);
			}
			
			if (curDate != null) {
				if (!SpreadDates.isSameMonth(curDate, date)) {
					// add month row to list
					newMonthRow[0] = SpreadDates.toDouble(SpreadDates.startOfMonth(curDate));
					
					// set fixed nominal period bucket value
					newMonthRow[1] = 30.0;
					
					rollupData.add(newMonthRow);
				
					// update quarterly / yearly fields
					if (newQtrRow == null) {
						newQtrRow = new double[newMonthRow.length];
						System.arraycopy(newMonthRow, 0, newQtrRow, 0, newMonthRow.length);
					}
					else {
						// Columns 0 and 1 are skipped because the date and bucket are set only
						// when the row is emitted.
						System.arraycopy(newMonthRow, 2, newQtrRow, 2, newMonthRow.length-2);
					}
					
					if (!SpreadDates.isSameQuarter(curDate, date)) {
						// add quarter row to list
						newQtrRow[0] = SpreadDates.toDouble(SpreadDates.startOfQuarter(curDate));
						newQtrRow[1] = 90.0;	// set fixed nominal period bucket value
						rollupData.add(newQtrRow);
						
						// update yearly fields
						if (newYearRow == null) {
							newYearRow = new double[newQtrRow.length];
							System.arraycopy(newQtrRow, 0, newYearRow, 0, newQtrRow.length);
						}
						else {
							System.arraycopy(newQtrRow, 2, newYearRow, 2, newQtrRow.length-2);
						}
							
						
						if (!SpreadDates.isSameYear(curDate, date)) {
							// add year row to list
							newYearRow[0] = SpreadDates.toDouble(SpreadDates.startOfYear(curDate));
							newYearRow[1] = 365.0;
							rollupData.add(newYearRow);
							newYearRow = null;
						}
							
						newQtrRow = null;
					}

					newMonthRow = null;
					// Holds the first date of the new month, so the later quarter and year tests
					// compare against this period.
					curDate = new Date(date.getTime());	//clone
				}
			}
		
			cal.setTime(date);
			// Dates in 1900 or earlier, including the sentinel, end the loop. A real row with such
			// a date would cut the rollup short.
			if (cal.get(Calendar.YEAR) > 1900) {
				if (curDate == null) {
					// initialize current date
					curDate = new Date(date.getTime());
				}

				// update monthly fields
				if (newMonthRow == null) {
					newMonthRow = new double[row.length];
					System.arraycopy(row, 0, newMonthRow, 0, row.length);
				}
				else {
					System.arraycopy(row, 2, newMonthRow, 2, row.length-2);
				}
			}
			else {
				break;
			}
		}
		
		return new SpreadResultSet(srs.getMetaData(), rollupData);
	}
}
