/*
 * Adapts a timesheet business object to a tree-table row, changing how some fields display and
 * sort before falling back to the base node. getValue turns the notes field into an icon marker,
 * wraps the start and end dates in a medium-format date object, shows RM-routed submission
 * statuses under their plain labels, and renders rolled-up hours through ResourceHourRollupHelper.
 * getComparableValue maps status values to letters so the status column sorts by workflow stage,
 * and it sorts rollup fields by pending hours. The rollup arrays only hold what setRollupHours has
 * added to them before the table reads them.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;
import com.pelsavia.pvapplets.timesheetapproval.details.ResourceHourRollupHelper;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * TimesheetNode
 * 
 * Wraps timesheet Business Objects. Extends the default BOTreeTableNodeImpl to
 * format the date and provide special sort ordering for timesheet status.
 * 
 */

public class TimesheetNode extends BOTreeTableNodeImpl {
	
	// Similar to the resource hour rollup helper class
	// [0] is pending hours
	// [1] is overtime hours
	private final Map<String, double[]> m_rollupHours = new HashMap<String, double[]>();
	
	// sort order needed to make sure the timesheet status column sorts correctly
	private static final Map<String, String> m_timesheetComparableOrderMap = new HashMap<String, String>();	
	static {
		// Sorting compares these single letters alphabetically, so only their relative order
		// matters. Statuses that share a letter, such as SUBMITTED and SUBMITTEDRM, sort as one
		// group. A status missing from this map gives null from getComparableValue.
		m_timesheetComparableOrderMap.put(TimesheetStatus.NOTSTARTED.toString(), "A");
		m_timesheetComparableOrderMap.put(TimesheetStatus.ACTIVE.toString(), "B");
		m_timesheetComparableOrderMap.put(TimesheetStatus.REACTIVE.toString(), "B");
		
		m_timesheetComparableOrderMap.put(TimesheetStatus.SUBMITTED.toString(), "D");
		m_timesheetComparableOrderMap.put(TimesheetStatus.SUBMITTEDRM.toString(), "D");

		m_timesheetComparableOrderMap.put(TimesheetStatus.RESUBMITTED.toString(), "E");
		m_timesheetComparableOrderMap.put(TimesheetStatus.RESUBMITTEDRM.toString(), "E");
		
		m_timesheetComparableOrderMap.put(TimesheetStatus.PM_APPROVED.toString(), "F");
		
		m_timesheetComparableOrderMap.put(TimesheetStatus.RM_APPROVED.toString(), "H");
		m_timesheetComparableOrderMap.put(TimesheetStatus.APPROVED.toString(), "I");
		m_timesheetComparableOrderMap.put(TimesheetStatus.REJECTED.toString(), "J");
	}
	
	public TimesheetNode() {
		// Only these three fields are treated as rollup fields by getValue and getComparableValue;
		// each starts as a zero-filled pair, indexed as described on m_rollupHours.
		m_rollupHours.put(ResourceHourDef.FLD_PendingHourCount, new double[2]);
		m_rollupHours.put(ResourceHourDef.FLD_OverheadPendingHourCount, new double[2]);
		m_rollupHours.put(ResourceHourDef.FLD_TotalHourCount, new double[2]);
	}
	
	@Override
	public Comparable<?> getComparableValue(String fieldName) {
		Comparable<?> value = super.getComparableValue(fieldName);
        if(TimesheetDef.FLD_TimesheetStatus.equals(fieldName)) {
        	try {
				BusinessObject bo = getBusinessObject(); 
				// A timesheet without a status field sorts as Z, after every mapped letter.
				if (!bo.fieldExists(fieldName)) {
					return "Z";
				}
				Object ts = bo.getRawValue(fieldName);
				return m_timesheetComparableOrderMap.get(ts.toString());
			} catch (PhoenixException e1) {
				e1.printStackTrace();
				// When the status cannot be read, the ACTIVE status string is returned as the sort
				// key instead of a mapped letter.
				return TimesheetStatus.ACTIVE.toString();
			}
        	
        	
        }
        
        // Rollup columns sort by index 0, the pending hours, boxed as a Double; the overtime value
        // plays no part in the ordering.
        if (m_rollupHours.containsKey(fieldName)) {
        
        	// return the first value
        	return m_rollupHours.get(fieldName)[0];
        }
        
		return value;
	}

	@Override
	public Object getValue(String fieldName) {
		try {
			// The date branch below needs a non-null business object and a date-typed start or end
			// date field, and it builds its CustomPVDateType from that object's own formatter.
			BusinessObject bo= getBusinessObject();
			// The notes field gives the marker string showNotesIcon, which TimesheetNotesColumn
			// renders as an icon, for every status except NOTSTARTED; it gives an empty string for
			// NOTSTARTED or when the status read throws.
			if (TimesheetDef.FLD_TimeSheetNotes.equals(fieldName)) {
				
				try {
					String timesheetStatus = (String)getBusinessObject().getRawValue(TimesheetDef.FLD_TimesheetStatus);
					if (timesheetStatus.equals(TimesheetStatus.NOTSTARTED.toString())) {
						return "";
					}
					return "showNotesIcon";
				} catch (PhoenixException e) {
					e.printStackTrace();
				}
				return "";
			} else if (bo != null &&
					FieldType.isDateType(bo.getBODef().safeGetFieldType(fieldName)) &&
					(TimesheetDef.FLD_EndDate.equals(fieldName) ||
					 TimesheetDef.FLD_StartDate.equals(fieldName))) {
				
				// Assume the raw value is a DATE type
				Date date = (Date)getBusinessObject().getRawValue(fieldName);
				
				// return an instance of the CustomPVDateType class -- this will 
				// create an object that has the date format and the date string.
				return new CustomPVDateType(bo.getFormatter(), date);
			} else if (TimesheetDef.FLD_TimesheetStatus.equals(fieldName)) {
				// Statuses routed to a resource manager display with the label of their plain
				// counterpart, so SUBMITTEDRM reads as SUBMITTED and RESUBMITTEDRM as RESUBMITTED;
				// any other status falls through to the base node.
				String timesheetStatus = (String)getBusinessObject().getRawValue(TimesheetDef.FLD_TimesheetStatus);
				
				if (TimesheetStatus.SUBMITTEDRM.toString().equals(timesheetStatus)) {
					return getEnumValue(fieldName, TimesheetStatus.SUBMITTED.toString());
				} else if (TimesheetStatus.RESUBMITTEDRM.toString().equals(timesheetStatus)) {
					return getEnumValue(fieldName, TimesheetStatus.RESUBMITTED.toString());
				}
				
				
			}
			if (m_rollupHours.containsKey(fieldName)) {				
				// The whole pending and overtime pair is passed to the helper, which builds the
				// displayed text from it.
				return ResourceHourRollupHelper.getDisplayText(m_rollupHours.get(fieldName));
			}
		} catch (PhoenixException e) {
			e.printStackTrace();
		}
		return super.getValue(fieldName);
	}
	
	/**
	 * Hours keyed by a null or empty string count as overhead and all others as regular, and the
	 * total is rebuilt as their sum. Values are added to what the arrays already hold, so a second
	 * call accumulates rather than replaces. Example: P1 with 8 pending and 2 overtime, plus an
	 * empty key with 3 and 0, gives regular 8/2, overhead 3/0 and total 11/2. A null map changes
	 * nothing.
	 */
	public void setRollupHours(Map<String, ResourceHour> hours) throws PhoenixException {
		if (hours != null) {
			
			double[] regularHours = m_rollupHours.get(ResourceHourDef.FLD_PendingHourCount);
			double[] overheadHours = m_rollupHours.get(ResourceHourDef.FLD_OverheadPendingHourCount);
			double[] totalHours = m_rollupHours.get(ResourceHourDef.FLD_TotalHourCount);
			
			for (Map.Entry<String, ResourceHour>  hour : hours.entrySet()) {
				if (hour.getKey() == null || hour.getKey().length() == 0) {
					addHours(hour, overheadHours);
				} else {
					addHours(hour, regularHours);
				}
				
			}
			totalHours[0] = (regularHours[0] + overheadHours[0]);
			totalHours[1] = (regularHours[1] + overheadHours[1]);
		}
	}
	
	/**
	 * Index 0 takes the entry's summed pending hours and index 1 its summed pending overtime
	 * hours.
	 */
	private void addHours(Map.Entry<String, ResourceHour> hour, double[] hours) throws PhoenixException {
		hours[0] += hour.getValue().getRawDouble(ResourceHourDef.FLD_SumPendingHourCount);
		hours[1] += hour.getValue().getRawDouble(ResourceHourDef.FLD_SumPendingOverTimeHourCount);
	}
	
	/**
	 * CustomPVDateType
	 * 
	 * Provides a custom date display string that is used when visible in the treetable.
	 * 
	 *
	 */
	private class CustomPVDateType extends PVDateType {
		
        private String m_dateString;
		
		/**
		 * If formatting throws, m_dateString stays null, and toString and
		 * getValueAsFormattedDateString then return null.
		 */
		public CustomPVDateType(Formatter formatter, Date date) {
			super(formatter, date);
			
			// Use the medium format to provide for a nicely readable date string
			try {
				m_dateString = formatter.dateToString(date, DateFormat.MEDIUM);
			} catch (PhoenixException e) {
				e.printStackTrace();
			}
		}
		
        public String getValueAsFormattedDateString() {
			return m_dateString;
		}
		
		@Override
		public String toString() {
		    return m_dateString;
		}
		
		
	}
}
